/*
 * Shows the current folder's image files as a thumbnail grid. FolderClickListener swaps the albums
 * list and then refreshes this adapter. Each bind loads the file's path through Glide and attaches
 * an ImageClickListener that carries the position, and the listener uses that position to index
 * the host's currentFiles.
 */
package app.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.models.Album_File;

import app.ui.binding.CardItemBinding;

import java.util.ArrayList;

public class ImageSelectionAdapter extends RecyclerView.Adapter<ImageSelectionAdapter.ImageSelectionHolder> {

    /**
     * getItemCount treats a null list as zero rows.
     */
    public ArrayList<Album_File> albums = new ArrayList<>();
    public RequestManager requestManager;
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
        // The request manager follows this context's lifecycle and is shared by every bind.
        this.requestManager = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return albums != null ? albums.size() : 0;
    }

    @Override
    public void onBindViewHolder(ImageSelectionHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // This changes the defaults of the shared request manager, so they cover every later load
        // made through it, not only this one.
        requestManager.applyDefaultRequestOptions(options);
        // Time-based signature so the image is loaded fresh on every bind
        requestManager.load(albums.get(position).path)
        .apply(RequestOptions.signatureOf(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
        .into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new ImageClickListener(this, position));
    }

    @Override
    public ImageSelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        return new ImageSelectionHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_imageselection, parent, false));
    }
}
