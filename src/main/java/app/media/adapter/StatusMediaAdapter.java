/*
 * Binds status files to a two-type RecyclerView grid: onCreateViewHolder inflates a data-binding
 * layout for each view type, and onBindViewHolder loads the file's thumbnail with Glide, shows its
 * name and wires a tap to the matching full-screen activity with the absolute path as an extra.
 * Both branches read items at the bound position, so the list and the adapter's change
 * notifications must stay in step. Holders keep direct references to their binding's views rather
 * than the binding itself.
 */
package app.media.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_FullVideo;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_Fullimage;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.media.model.MediaItem;
import app.ui.binding.ShareItemBinding;
import app.ui.binding.VideoItemBaseBinding;

import java.util.ArrayList;

/**
 * Grid adapter for status files. Each item's type picks the row: 0 is a video and 1 is an image.
 * The list is held by reference, so the owning fragment refills it in place and the adapter reads
 * the new contents.
 */
public class StatusMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, not copied; changes made to it elsewhere show up only after a notify
     * call.
     */
    public ArrayList<MediaItem> items;
    /**
     * Serves as the Glide lifecycle owner and as the context that starts the full-screen
     * activities.
     */
    public Activity activity;

    public StatusMediaAdapter(ArrayList<MediaItem> items, Activity activity ) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports NO_ID, so RecyclerView has no stable identity to match rows across
        // changes.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {

        // The returned type must be 0 or 1, because onCreateViewHolder and onBindViewHolder handle
        // no other value.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Videos and images both load with the same HIGH priority.
        Priority priority = Priority.HIGH;
        switch (items.get(position).type) {
            case 0:
                // This cast holds because onCreateViewHolder builds a VideoHolder for type 0.
                VideoHolder videoHolder = (VideoHolder) holder;

                // These defaults are set on the activity's request manager on every bind; the
                // request below still overrides the disk strategy with RESOURCE, caching only the
                // transformed result.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(priority);
                RequestManager imageLoader = Glide.with(activity);
                imageLoader.setDefaultRequestOptions(requestOptions);
                // The placeholder is shown while the file loads and again if it fails to decode.
                imageLoader.load(items.get(position).file).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(videoHolder.thumbnail);
                videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.preventTwoClick(v);
                        Intent intent = new Intent(activity, Activity_FullVideo.class);
                        // The absolute path is passed so the full-screen activity opens this exact
                        // file, whatever the working directory.
                        intent.putExtra("statusvideo", items.get(position).file.getAbsolutePath());
                        activity.startActivity(intent);
                    }
                });
                // getName shows only the last path segment, so /dir/clip.mp4 is shown as
                // "clip.mp4".
                videoHolder.titleText.setText(items.get(position).file.getName());
                // Rows in this list never show the action layout, for either type.
                videoHolder.infoLayout.setVisibility(View.GONE);
                break;
            case 1:
                // This cast holds because onCreateViewHolder builds an ImageHolder for type 1.
                ImageHolder imageHolder = (ImageHolder) holder;

                // The variables declared in case 0 are reused here because all cases of a switch
                // share one scope.
                requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(priority);
                imageLoader = Glide.with(activity);
                imageLoader.setDefaultRequestOptions(requestOptions);
                imageLoader.load(items.get(position).file).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageHolder.thumbnail);
                imageHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApplication.preventTwoClick(v);
                        Intent i = new Intent(activity, Activity_Fullimage.class);
                        // Images use the "statusimage" key, while videos use "statusvideo".
                        i.putExtra("statusimage", items.get(position).file.getAbsolutePath());
                        activity.startActivity(i);
                    }
                });

                imageHolder.titleText.setText(items.get(position).file.getName());
                // Hidden exactly as in the video branch.
                imageHolder.infoLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 leaves holder null, so getItemViewType must keep to
        // those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                LayoutInflater videoInflater = LayoutInflater.from(parent.getContext());
                // Inflating with a null parent and attachToParent false returns an unattached root
                // that RecyclerView adds itself; the XML root's layout params are not resolved
                // against a parent here.
                VideoItemBaseBinding videoItemBinding = DataBindingUtil.inflate(videoInflater, R.layout.item_myvideo, null, false);
                holder = new VideoHolder(videoItemBinding);
                break;
            case 1:
                LayoutInflater imageInflater = LayoutInflater.from(parent.getContext());
                ShareItemBinding shareItemBinding = DataBindingUtil.inflate(imageInflater, R.layout.item_myimage, null, false);
                holder = new ImageHolder(shareItemBinding);
                break;
        }
        return holder;
    }

    /**
     * Keeps the three video-row views taken from VideoItemBaseBinding; the binding object itself
     * is not kept.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout infoLayout;
        public TextView titleText;

        public VideoHolder(VideoItemBaseBinding binding) {
            // The binding's root view becomes the item view that RecyclerView recycles.
            super(binding.getRoot());
            this.thumbnail = binding.thumbImage;
            // llAction becomes infoLayout, which onBindViewHolder always hides.
            this.infoLayout = binding.llAction;
            this.titleText = binding.nameText;
            // The selected state lets a marquee-ellipsized title scroll without needing focus.
            titleText.setSelected(true);

        }
    }

    /**
     * Image-row counterpart with the same three fields, so both branches of onBindViewHolder set
     * them the same way.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout infoLayout;
        public TextView titleText;


        public ImageHolder(ShareItemBinding binding) {
            super(binding.getRoot());
            // Image rows reuse the share layout: its icon slot shows the thumbnail and its caption
            // slot shows the file name.
            this.thumbnail = binding.thumbImage;
            this.infoLayout = binding.buttonsLayout;
            this.titleText = binding.captionText;
            titleText.setSelected(true);
        }

    }
}
