/*
 * Shows saved videos and images in a RecyclerView, each row with a thumbnail, the file name, a
 * share button and a menu button. An item's type value picks both the layout built in
 * onCreateViewHolder and the branch taken in onBindViewHolder, so the two switches must stay in
 * step. Tapping a thumbnail opens a player or image viewer activity with the file path. The menu
 * builds a delete dialog and stores it in the shared dialog field; its buttons,
 * DismissDialogListener and DeleteMediaListener, act on that field and on mediaList.
 */
package app.media.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StorageUtils;
import app.media.model.MediaItem;
import app.ui.binding.DeleteDialogBaseBinding;
import app.ui.binding.ShareItemBinding;
import app.ui.binding.VideoItemBaseBinding;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SharingImageView;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SharingVideoPlayer;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the backing list, and its order is the display order. DeleteMediaListener removes
     * from it directly, and positions index straight into it.
     */
    public ArrayList<MediaItem> mediaList;
    public Activity activity;
    /**
     * Holds the dialog most recently built by showMediaDialog and is null until the first menu
     * tap. The delete and dismiss listeners close whatever it holds when clicked.
     */
    public Dialog dialog;

    public MediaAdapter(ArrayList<MediaItem> mediaList, Activity activity) {
        this.mediaList = mediaList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is video and 1 is image, as the switches below show; for any other value
        // onCreateViewHolder returns a null holder.
        return mediaList.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Each branch casts the holder to the class that onCreateViewHolder built for the same
        // type, so a mismatch would throw ClassCastException.
        switch (mediaList.get(position).type) {
            case 0:
                final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                // For this load, the per-request RESOURCE disk cache strategy overrides the ALL
                // default set on the manager, so the decoded thumbnail is cached rather than the
                // source.
                RequestOptions videoRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
                RequestManager videoRequestManager = Glide.with(activity);
                videoRequestManager.setDefaultRequestOptions(videoRequestOptions);

                // The placeholder drawable shows while the thumbnail loads and stays if loading
                // fails.
                videoRequestManager.load(mediaList.get(position).file).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(videoViewHolder.thumbnail);
                videoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {


                        MyApplication.preventTwoClick(view);

                        StorageUtils.scanEnabled = true;
                        // The path is read at click time, using the position captured when the row
                        // was bound, and is passed to the player as the savedFilePathExtra extra.
                        final String path = mediaList.get(position).file.getAbsolutePath();
                        Intent intent = new Intent(activity, Activity_SharingVideoPlayer.class);
                        intent.putExtra(StorageUtils.savedFilePathExtra, path);
                        activity.startActivity(intent);

                    }
                });
                videoViewHolder.title.setText(mediaList.get(position).file.getName());
                videoViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Share and menu both go through the static helpers, with this adapter and
                        // the bound position.
                        shareMedia(MediaAdapter.this, position);
                    }
                });
                videoViewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMediaDialog(MediaAdapter.this, position);
                    }
                });
                return;
            case 1:
                // Follows the same steps as the video branch, but a tap opens the image viewer and
                // does not set scanEnabled.
                final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
                RequestManager requestManager = Glide.with(activity);
                requestManager.setDefaultRequestOptions(requestOptions);

                requestManager.load(mediaList.get(position).file).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageViewHolder.thumbnail);
                imageViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        MyApplication.preventTwoClick(view);

                        final String path = mediaList.get(position).file.getAbsolutePath();
                        Intent intent = new Intent(activity, Activity_SharingImageView.class);
                        intent.putExtra(StorageUtils.savedFilePathExtra, path);
                        activity.startActivity(intent);
                    }


                });
                imageViewHolder.title.setText(mediaList.get(position).file.getName());
                imageViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareMedia(MediaAdapter.this, position);
                    }
                });
                imageViewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMediaDialog(MediaAdapter.this, position);
                    }
                });
                return;
            default:
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (type) {
            case 0:
                // No parent is passed to inflate, so the row root gets no layout params from the
                // RecyclerView at inflation time.
                VideoItemBaseBinding videoItemBaseBinding =  DataBindingUtil.inflate(inflater, R.layout.item_myvideo, null, false);
                return new VideoViewHolder(videoItemBaseBinding);
            case 1:
                ShareItemBinding imageItemBaseBinding =   DataBindingUtil.inflate(inflater, R.layout.item_myimage, null, false);
                return new ImageViewHolder(imageItemBaseBinding);
            default:
                return holder;
        }
    }

    /**
     * Builds a new dialog on each call and stores it in adapter.dialog, replacing any earlier one,
     * then wires its buttons: No only dismisses, Yes deletes the file at position.
     */
    public static void showMediaDialog(MediaAdapter adapter, final int position) {

        adapter.dialog = new Dialog(adapter.activity);
        adapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DeleteDialogBaseBinding deleteDialogBaseBinding =  DeleteDialogBaseBinding.inflate(LayoutInflater.from(adapter.activity));
        adapter.dialog.setContentView(deleteDialogBaseBinding.getRoot());
        // A transparent window, so only the layout's own background shows.
        adapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window takes its enter and exit animations from the DialogTheme style.
        adapter.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // Taps outside do not close the dialog, but Back still does because it stays cancelable.
        adapter.dialog.setCanceledOnTouchOutside(false);
        adapter.dialog.setCancelable(true);

        FrameLayout btnNo = deleteDialogBaseBinding.btnNo;
        FrameLayout btnYes = deleteDialogBaseBinding.btnYes;

        btnNo.setOnClickListener(new DismissDialogListener(adapter));
        btnYes.setOnClickListener(new DeleteMediaListener(adapter, position));

        adapter.dialog.show();

    }

    public static void shareMedia(MediaAdapter adapter, int position) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(adapter.mediaList.get(position).type == 0 ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_TEXT, adapter.activity.getResources().getString(R.string.app_name) + " " + "Create By : https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName());
        // The file is sent as a content Uri from the FileProvider registered under the package
        // name plus .provider. getUriForFile throws if that provider's paths do not cover the
        // file's directory.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", adapter.mediaList.get(position).file));
        adapter.activity.startActivity(Intent.createChooser(share, "Share Video using"));
    }


    /**
     * The binding field names follow the view ids: the thumbnail is thumbImage, share
     * is shareImage and the menu is deleteImage.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ImageView shareButton;
        public ImageView menuButton;

        /**
         * Copies the image row views out of the share item binding, whose title view is
         * captionText.
         */
        public ImageViewHolder(ShareItemBinding itemView) {
            super(itemView.getRoot());

            thumbnail = itemView.thumbImage;
            title = itemView.captionText;
            shareButton = itemView.shareImage;
            menuButton = itemView.deleteImage;

            // The title is selected so that a marquee ellipsize, if the layout sets one, scrolls a
            // long file name.
            title.setSelected(true);

        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ImageView shareButton;
        public ImageView menuButton;

        /**
         * Fills the same four fields as ImageViewHolder, but from the video item binding, whose
         * title view is nameText.
         */
        public VideoViewHolder(VideoItemBaseBinding itemView) {
            super(itemView.getRoot());

            thumbnail = itemView.thumbImage;
            title = itemView.nameText;
            shareButton = itemView.shareImage;
            menuButton = itemView.deleteImage;

            title.setSelected(true);

        }
    }

}
