package app.picker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.picker.model.VideoFile;
import app.ui.binding.VideoItemBaseBinding;

import java.util.ArrayList;

/**
 * Adapter for saved videos. The thumbnail opens the sharing player, and the other two buttons
 * delete or share.
 */
public class MyVideoAdapter extends RecyclerView.Adapter {
    public ArrayList<VideoFile> items = new ArrayList<>();
    public Context context;
    public f.d.a.j_2 glide;
    /**
     * The click listeners cast this to MyVideoFragment, so only that type works here.
     */
    public MyVideoActionListener listener;
    public String selectedFilePath;

    public MyVideoAdapter(Activity context, MyVideoActionListener listener, ArrayList<VideoFile> list) {
        this.listener = listener;
        this.context = context;
        // The passed list replaces the initial empty list and is kept by reference.
        this.items = list;
        LayoutInflater.from(context);
        glide = f.d.a.b.e(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyVideoViewHolder myHolder = (MyVideoViewHolder) holder;

        f.d.a.r.f_2 options = new f.d.a.r.f_2()
                .e(f.d.a.n.u.k_2.a_4)
                .k(f.d.a.f_2.HIGH);
        glide.o(options);
        // The thumbnail is loaded from the local file path.
        glide.l(this.items.get(position).filePath).a(new f.d.a.r.f_2()).z(myHolder.thumbnail);

        myHolder.title.setText(this.items.get(position).fileName);

        // Each listener captures the position at bind time.
        myHolder.thumbnail.setOnClickListener(new ShareVideoClickListener(this, position));

        myHolder.deleteButton.setOnClickListener(new DeleteVideoClickListener(this, position));

        myHolder.shareButton.setOnClickListener(new ShareImageClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoItemBaseBinding itemBinding = (VideoItemBaseBinding) e.k.e_2.c(LayoutInflater.from(parent.getContext()), R.layout.item_myvideo, parent, false);
        return new MyVideoViewHolder(itemBinding);
    }

    /**
     * Holds the row views; the roles follow these assignments, not the binding field names.
     */
    public static class MyVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView deleteButton;
        public ImageView shareButton;
        public TextView title;

        public MyVideoViewHolder(VideoItemBaseBinding itemBinding) {
            super(itemBinding.a_10);
            // finding views
            thumbnail = itemBinding.downloadImage;
            deleteButton = itemBinding.thumbImage;
            shareButton = itemBinding.shareImage;
            title = itemBinding.nameText;
            // Selection lets a marquee-ellipsized title scroll.
            title.setSelected(true);
        }
    }

    /**
     * A marker type with no methods. The implementation is used through a cast to MyVideoFragment.
     */
    public interface MyVideoActionListener {
    }
}
