/*
 * Lists the user's saved videos, each row showing a Glide thumbnail loaded from the file path and
 * the file name. Each row action goes to a separate listener built from the adapter and the bound
 * position. A thumbnail tap opens the sharing player, the delete icon opens a confirm dialog, and
 * the share icon sends the file. Those listeners read the adapter's public context, items,
 * listener and selectedFilePath fields.
 */
package app.picker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.picker.model.VideoFile;
import app.ui.binding.VideoItemBaseBinding;

import java.util.ArrayList;

public class MyVideoAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, which is the caller's own object, so the caller's
     * changes show after a notify call.
     */
    public ArrayList<VideoFile> items = new ArrayList<>();
    public Context context;
    public RequestManager glide;
    /**
     * Cast to MyVideoFragment by the delete and share listeners, so it has to be that fragment.
     */
    public MyVideoActionListener listener;
    /**
     * Set by a thumbnail tap to the chosen file's path just before the player is opened.
     */
    public String selectedFilePath;

    public MyVideoAdapter(Activity context, MyVideoActionListener listener, ArrayList<VideoFile> list) {
        this.listener = listener;
        this.context = context;
        this.items = list;
        LayoutInflater.from(context);
        glide = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyVideoViewHolder myHolder = (MyVideoViewHolder) holder;

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // Defaults set on the shared RequestManager apply to its later loads: full disk caching
        // and high priority.
        glide.setDefaultRequestOptions(options);
        glide.load(this.items.get(position).filePath).apply(new RequestOptions()).into(myHolder.thumbnail);

        myHolder.title.setText(this.items.get(position).fileName);

        // All three listeners capture position at bind time, so after items shift a row has to be
        // rebound or its taps act on the old index.
        myHolder.thumbnail.setOnClickListener(new ShareVideoClickListener(this, position));

        myHolder.deleteButton.setOnClickListener(new DeleteVideoClickListener(this, position));

        myHolder.shareButton.setOnClickListener(new ShareImageClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoItemBaseBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_myvideo, parent, false);
        return new MyVideoViewHolder(itemBinding);
    }

    public static class MyVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView deleteButton;
        public ImageView shareButton;
        public TextView title;

        public MyVideoViewHolder(VideoItemBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            // finding views
            thumbnail = itemBinding.thumbImage;
            deleteButton = itemBinding.deleteImage;
            shareButton = itemBinding.shareImage;
            title = itemBinding.nameText;
            // Selecting the TextView lets a marquee ellipsize scroll a long name, if the layout
            // turns it on.
            title.setSelected(true);
        }
    }

    /**
     * Has no methods; it only carries the fragment to the adapter and its listeners.
     */
    public interface MyVideoActionListener {
    }
}
