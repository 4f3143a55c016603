/*
 * Shows the chosen image paths as a reorderable strip, each row with replace, edit and remove
 * frames. Dragging works through the ItemTouchAdapter and ItemTouchHolder methods: onItemMove
 * swaps entries in imagePaths as one row passes another, and the holder greys its row while it is
 * held. Each bind loads the thumbnail, chooses which frames show based on the host type, and
 * attaches new listeners to the frames and a long-press listener to the thumbnail.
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

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageHolder> implements ItemTouchAdapter {

    /**
     * Paths in display order; onItemMove rearranges this list, so after a drag it holds the new
     * order.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public RequestManager requestManager;
    public Context context;
    public final SharePlayerListener moveListener;

    public class SelectedImageHolder extends RecyclerView.ViewHolder implements ItemTouchHolder {
        public ImageView thumbnail;
        public FrameLayout removeFrame, replaceFrame, editFrame;

        /**
         * Each frame is named for its label: replaceFrame is selectImageLayout, editFrame is
         * editImageLayout and removeFrame is deleteImageLayout.
         */
        public SelectedImageHolder(SelectedImageBinding binding) {
            super(binding.getRoot());
            thumbnail = binding.selectedImage;
            replaceFrame = binding.selectImageLayout;
            editFrame = binding.editImageLayout;
            removeFrame = binding.deleteImageLayout;
        }

        @Override
        public void onItemSelected() {
            // LTGRAY marks the row while it is held; onItemClear then sets the background to
            // transparent, which replaces any background the row root had before.
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            this.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public SelectedImageAdapter(Context activity, SharePlayerListener listener) {
        requestManager = Glide.with(activity);
        context = activity;
        moveListener = listener;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges only the two slots. A move from 0 to 1 on [a, b, c] gives [b,
        // a, c], but a single move from 0 to 2 gives [c, b, a]. A drag across several rows must
        // therefore arrive as adjacent steps to keep the other items in order.
        Collections.swap(this.imagePaths, fromPosition, toPosition);
        // notifyItemMoved moves the row without calling onBindViewHolder again, so values captured
        // at bind time, such as the position, are not refreshed by a drag.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        // A null imagePaths counts as zero rows.
        return imagePaths != null ? imagePaths.size() : 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(SelectedImageHolder holder, int position) {
        RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH);
            // Sets the defaults of the request manager shared by all binds, so this cache strategy
            // and priority apply to every later load through it.
            requestManager.applyDefaultRequestOptions(options);
            // Time-based signature so the image is loaded fresh on every bind
            requestManager.load(imagePaths.get(position))
            .apply(RequestOptions.signatureOf(new ObjectKey(String.valueOf(System.currentTimeMillis()))))
            .into(holder.thumbnail);
        // The path is captured so the replace listener follows the item itself. The edit and
        // remove listeners read the row's position when tapped.
        final String path = imagePaths.get(position);

        // The host decides which frames appear. In Activity_SelectImage only removeFrame shows;
        // anywhere else replace and edit show and removeFrame is hidden. The context never
        // changes, so every bind hides the same frames.
        if (context instanceof Activity_SelectImage) {
            holder.replaceFrame.setVisibility(View.GONE);
            holder.editFrame.setVisibility(View.GONE);
        } else holder.removeFrame.setVisibility(View.GONE);

        // Every bind attaches new listeners, which replace any that a reused holder's views still
        // carry.
        holder.replaceFrame.setOnClickListener(new CraftingItemClickListener(this, path));
        holder.editFrame.setOnClickListener(new CraftingPositionClickListener(this, holder));
        holder.thumbnail.setOnLongClickListener(new ItemLongClickListener(this, holder));
        holder.removeFrame.setOnClickListener(new SelectImageClickListener(this, holder));
    }

    @Override
    public SelectedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedImageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_image_selected, parent, false));
    }
}
