/*
 * Shows image paths as a reorderable list, each row with a thumbnail and replace, edit and remove
 * frames, for two host screens. onItemMove swaps entries in paths during a drag, and the holder
 * greys its row while it is held. A bind loads the thumbnail, chooses frames by host and attaches
 * listeners. Replace calls pickImageAt with the path's current index. Edit calls onImageSelected
 * and remove calls removeImage, both with the tap-time position. updateItems swaps in a new list
 * and redraws every row.
 */
package app.picker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;

import app.picker.helper.ItemTouchAdapter;
import app.picker.helper.ItemTouchHolder;
import app.picker.helper.SharePlayerListener;
import app.ui.binding.SelectedImageBinding;

import java.util.ArrayList;
import java.util.Collections;

public class VideoCraftingAdapter extends RecyclerView.Adapter<VideoCraftingAdapter.VideoCraftingHolder> implements ItemTouchAdapter {

    /**
     * Row order; onItemMove and updateItems are the methods here that change it.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public final SharePlayerListener listener;
    public RequestManager requestManager;
    public Context context;

    public class VideoCraftingHolder extends RecyclerView.ViewHolder implements ItemTouchHolder {
        public ImageView thumbnail;
        public FrameLayout removeFrame, replaceFrame, editFrame;

        /**
         * Each frame is named for its label: replaceFrame is selectImageLayout, editFrame is
         * editImageLayout and removeFrame is deleteImageLayout.
         */
        public VideoCraftingHolder(SelectedImageBinding binding) {
            super(binding.getRoot());
            thumbnail = binding.selectedImage;
            replaceFrame = binding.selectImageLayout;
            editFrame = binding.editImageLayout;
            removeFrame = binding.deleteImageLayout;
        }

        @Override
        public void onItemSelected() {
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            this.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public VideoCraftingAdapter(Context activity, SharePlayerListener listener) {
        context = activity;
        this.listener = listener;
        requestManager = Glide.with(activity);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps only the two slots: a move from 0 to 1 on [a, b, c] gives [b, a, c], but one call
        // from 0 to 2 gives [c, b, a]. A drag must therefore arrive as adjacent steps to keep
        // other items in order.
        Collections.swap(this.paths, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        // A null paths list counts as zero rows.
        return paths != null ? paths.size() : 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(VideoCraftingHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
            // Sets the defaults of the request manager shared by all binds, so they apply to every
            // later load through it.
            requestManager.applyDefaultRequestOptions(options);
            // Time-based signature so the image is loaded fresh on every bind
            requestManager.load(paths.get(position))
            .apply(RequestOptions.signatureOf(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
            .into(holder.thumbnail);
        // The replace listener keys on this path and the others read the row's position when
        // tapped, so all of them survive reordering.
        final String path = paths.get(position);

        // In Activity_SelectImage only removeFrame shows. Elsewhere the replace and edit frames
        // show, and their listeners cast the context to Activity_VideoCrafting.
        if (context instanceof Activity_SelectImage) {
            // The remove frame stays visible only in this host, which matches
            // ImageRemoveClickListener casting the context to Activity_SelectImage.
            holder.replaceFrame.setVisibility(View.GONE);
            holder.editFrame.setVisibility(View.GONE);
        } else holder.removeFrame.setVisibility(View.GONE);

        holder.replaceFrame.setOnClickListener(new SelectedPathClickListener(this, path));
        holder.editFrame.setOnClickListener(new VideoItemClickListener(this, holder));
        holder.thumbnail.setOnLongClickListener(new VideoCraftingLongClickListener(this, holder));
        holder.removeFrame.setOnClickListener(new ImageRemoveClickListener(this, holder));
    }

    @Override
    public VideoCraftingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCraftingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_image_selected, parent, false));
    }

    public void updateItems(ArrayList<String> paths) {
        // The list is kept by reference, so the caller's list and paths are one object, and drags
        // reorder the caller's list too.
        this.paths = paths;
        // A full refresh is used because the new list may differ from the old one in size and
        // content.
        notifyDataSetChanged();
    }
}
