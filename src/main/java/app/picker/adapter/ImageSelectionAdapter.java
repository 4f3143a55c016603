package app.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.models.Album_File;

import app.ui.binding.CardItemBinding;

import java.util.ArrayList;

/**
 * Grid of images in the current folder. FolderClickListener replaces albums when the user picks
 * another folder.
 */
public class ImageSelectionAdapter extends RecyclerView.Adapter<ImageSelectionAdapter.ImageSelectionHolder> {

    public ArrayList<Album_File> albums = new ArrayList<>();
    public f.d.a.j_2 requestManager;
    public Context context;

    public class ImageSelectionHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ImageSelectionHolder(CardItemBinding imageBinding) {
            super(imageBinding.getRoot());
            thumbnail = imageBinding.thumbnailImage;
        }
    }

    public ImageSelectionAdapter(Context context) {
        this.context = context;
        this.requestManager = f.d.a.b.f(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public void onBindViewHolder(ImageSelectionHolder holder, int position) {
        f.d.a.r.f_2 options = new f.d.a.r.f_2()
                .e(f.d.a.n.u.k_2.a_4)
                .k(f.d.a.f_2.HIGH);
        requestManager.o(options);
        // Time-based signature so the image is loaded fresh on every bind
        requestManager.l(albums.get(position).path)
        .a(f.d.a.r.f_2.t().n(new f.d.a.s.b(String.valueOf(System.currentTimeMillis()))))
        .z(holder.thumbnail);
        // The listener keeps the bind-time position. After albums is replaced,
        // notifyDataSetChanged rebinds every row, so positions refer to the new list.
        holder.thumbnail.setOnClickListener(new ImageClickListener(this, position));
    }

    @Override
    public ImageSelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context, not the parent's. attachToRoot is false because
        // RecyclerView attaches the view.
        return new ImageSelectionHolder((CardItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_imageselection, parent, false));
    }
}
