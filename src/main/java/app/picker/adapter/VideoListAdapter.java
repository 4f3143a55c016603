/*
 * Lists downloadable video templates and keeps each row's state. A template counts as downloaded
 * when a folder named after its zip, minus the last four characters, exists in the data directory;
 * the row then shows play instead of download. The download button starts a PRDownloader job whose
 * listeners update the same row. The shared MyApplication.isDownloading flag is set here and
 * cleared by DownloadCallback, so only one download runs at a time. Likes are stored through
 * VideoStore and mirrored in StorageUtils.likedIds. Play stores the chosen video and its paths in
 * MyApplication, shows an interstitial ad, then opens Activity_VideoPlayer.
 */
package app.picker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.downloader.PRDownloader;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.common.ClickTarget;
import app.common.DismissCallback;
import app.common.InterstitialAdCallback;
import app.common.StorageUtils;
import app.status.core.screen.storage.VideoStore;
import app.ui.binding.ThemeItemBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list object; the constructor also publishes it as MyApplication.videoList.
     */
    public ArrayList<ModelVideoList> videos;
    public Context context;
    /**
     * Scratch value shared by binding and play taps. Each use recomputes it from a zip name, but
     * if getZip throws it keeps the value from the previous row.
     */
    public String folderName;
    /**
     * Overwritten with the row being bound on every bind, so it holds the last bound row, not the
     * user's choice; the play tap stores its choice in MyApplication.selectedVideo.
     */
    public ModelVideoList selectedVideo;
    public RequestManager requestManager;
    public VideoStore likeStore;
    /**
     * Highest position that has already run the entry animation; it starts at -1 so position 0
     * animates too.
     */
    public int lastAnimatedPosition = -1;

    public VideoListAdapter(Context context, ArrayList<ModelVideoList> videos) {
        this.context = context;
        this.videos = videos;

        MyApplication.videoList = videos;
        selectedVideo = new ModelVideoList();
        requestManager = Glide.with(context);
        likeStore = new VideoStore(context);
        ArrayList<ModelVideoList> list = likeStore.loadVideos();
        // Rebuilds the shared liked-id list from the store whenever an adapter is built, skipping
        // repeated ids; a null result from the store leaves it empty.
        StorageUtils.likedIds.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++)
                if (!StorageUtils.likedIds.contains(list.get(i).getId()))
                    StorageUtils.likedIds.add(list.get(i).getId());
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VideoListAdapter.VideoViewHolder myHolder = (VideoListAdapter.VideoViewHolder) holder;

        myHolder.title.setText(this.videos.get(position).getTitle());
        // Everything below that reads selectedVideo (thumbnail, like state) gets this row's item.
        this.selectedVideo = this.videos.get(position);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Options set as defaults on the shared RequestManager apply to this load and to later
        // ones; the launcher icon shows until the thumbnail arrives.
        requestManager.setDefaultRequestOptions(options);
        requestManager
                .load(selectedVideo.getThumbUrl())
                .placeholder(R.mipmap.ic_launcher)
                .into(myHolder.thumbnail);

        try {
            String zipname = videos.get(position).getZip();
            // Drops the last four characters, e.g. "party.zip" gives "party". A null zip, or one
            // shorter than four characters, throws; the error is logged and folderName keeps its
            // previous value.
            folderName = zipname.substring(0, zipname.length() - 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The directory string and folder name are joined with no separator added, so
        // getDataDirectory has to end with one to match the folder that DownloadCallback creates
        // with new File(dir, name).
        String path = StorageUtils.getDataDirectory(context) + folderName;
        File file = new File(path);
        // Only the folder's existence decides the state; its contents are not checked.
        if (!file.exists()) {
            myHolder.downloadButton.setVisibility(View.VISIBLE);
            myHolder.playView.setVisibility(View.GONE);
        } else {
            myHolder.downloadButton.setVisibility(View.GONE);
            myHolder.playView.setVisibility(View.VISIBLE);
        }

        // Rows are recycled, so the liked state is set on both branches; otherwise a row could
        // show another row's heart.
        if (StorageUtils.likedIds.contains(selectedVideo.getId()))
            myHolder.likeButton.setLiked(Boolean.TRUE);
        else
            myHolder.likeButton.setLiked(Boolean.FALSE);

        // Both callbacks call toggleLike, which decides from the store, not from the button's
        // state, whether to add or remove.
        myHolder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                toggleLike(position);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                toggleLike(position);
            }
        });

        myHolder.playView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyApplication.preventTwoClick(v);
                // Play is refused while any download is running, including one started from
                // another row.
                if (!MyApplication.isDownloading) {
                    ModelVideoList video = videos.get(position);
                    MyApplication.selectedVideo = video;
                    // A null video or a null video URL shows the network message instead of
                    // opening the player.
                    if (video != null && video.getVideoUrl() != null) {
                        try {
                            String zipname = videos.get(position).getZip();
                            folderName = zipname.substring(0, zipname.length() - 4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // selectedPath is absolute and ends with a slash; downloadPath is the same
                        // folder relative to the data directory.
                        MyApplication.selectedPath = StorageUtils.getDataDirectory(context) + folderName + "/";
                        MyApplication.downloadPath = folderName + "/";
                        // The player opens only from the dismiss callback, once the ad flow ends.
                        InterstitialAdCallback.showAd(context, ClickTarget.ATTR_ON_ITEM_CLICKS_VIEW, new DismissCallback() {
                            @Override
                            public void onDismissed() {
                                context.startActivity(new Intent(context, Activity_VideoPlayer.class));
                            }
                        });
                    } else {
                        Toast.makeText(context, "Slow Network Connection. Try Again.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Please wait till download complete.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        View mainView = holder.itemView;
        // Only positions beyond the highest one already animated get the scale-in, so scrolling
        // back up does not replay it.
        if (position > lastAnimatedPosition) {
            // Grows from zero to full size around the view's own center (pivot 0.5 of its width
            // and height).
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // nextInt(501) gives a random duration from 0 to 500 ms inclusive for each row.
            anim.setDuration(new Random().nextInt(501));
            mainView.startAnimation(anim);
            lastAnimatedPosition = position;
        }

        ((VideoListAdapter.VideoViewHolder) holder).downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Network is checked first, then the shared flag. The flag is set before
                    // startDownload, so a second tap during setup gets the wait message.
                    if (MyApplication.isNetworkConnected()) {
                        if (MyApplication.isDownloading) {
                            Toast.makeText(context, "Please Wait while another Download is complete", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                MyApplication.isDownloading = true;
                                startDownload(VideoListAdapter.this, position, (VideoViewHolder) holder);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
    }

    /**
     * Static, so it takes the adapter as a parameter. It switches the row to its progress view,
     * then hands start, pause, progress and completion to listener objects tied to this holder.
     */
    public static void startDownload(final VideoListAdapter adapter, int position, VideoViewHolder holder) {
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.downloadButton.setVisibility(View.GONE);
        Toast.makeText(adapter.context, "Download is Starting", Toast.LENGTH_SHORT).show();

        // Creates the data directory if it is missing, since the downloader writes the zip
        // directly into it.
        String folderPath = StorageUtils.getDataDirectory(adapter.context);
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String zipname = adapter.videos.get(position).getZip();
        String url = adapter.videos.get(position).getZipUrl();

        // Same directory as folderPath; the zip is saved as downloadPath/zipname, where
        // DownloadCallback opens it.
        String downloadPath = StorageUtils.getDataDirectory(adapter.context);
        // dataDir is the data directory, not the zip file.
        PRDownloader.download(url, downloadPath, zipname).build()
                .setOnStartOrResumeListener(new DownloadCompleteListener(adapter))
                .setOnPauseListener(new DownloadErrorListener(adapter, holder))
                .setOnProgressListener(new DownloadProgressListener(adapter, holder))
                .start(new DownloadCallback(adapter, holder, zipname, file));
    }

    /**
     * Reads favorites fresh from the store. If any entry has this video's id, all such entries are
     * removed; otherwise a field-by-field copy is appended. The shared liked-id set follows the store.
     */
    public void toggleLike(int position) {
        // Uses a fresh store instance rather than the likeStore field, and reads the currently
        // saved list.
        VideoStore likeStore = new VideoStore(context);
        List<ModelVideoList> videoList = likeStore.loadVideos();
        Boolean alreadyLiked = Boolean.FALSE;
        ArrayList<ModelVideoList> newlist = new ArrayList<>();
        if (videoList == null)
            videoList = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            // Scans the whole list without stopping early; alreadyLiked ends true if any entry has
            // this id.
            if (videoList.get(i).getId() == videos.get(position).getId())
                alreadyLiked = Boolean.TRUE;
        }

        if (alreadyLiked) {
            for (int i = 0; i < videoList.size(); i++) {
                // Keeps every entry whose id differs, so all copies of this id are dropped at
                // once.
                if (videoList.get(i).getId() != videos.get(position).getId()) {
                    newlist.add(videoList.get(i));
                }
            }
            likeStore.saveVideos(newlist);
            // Boxing with Integer.valueOf makes the id be removed as a value; on a List, a bare
            // int would pick remove(int index) instead, e.g. id 5 would remove the sixth element.
            StorageUtils.likedIds.remove(Integer.valueOf(videos.get(position).getId()));
        } else {
            newlist = new ArrayList<>();
            for (int i = 0; i < videoList.size(); i++) {
                newlist.add(videoList.get(i));
            }
            // A new model with the listed fields copied in, so the saved favorite is a separate
            // object from the adapter's item; fields not copied keep their defaults.
            ModelVideoList model = new ModelVideoList();
            model.setId(videos.get(position).getId());
            model.setCreated(videos.get(position).getCreated());
            model.setHeight(videos.get(position).getHeight());
            model.setHot(videos.get(position).getIsHot());
            model.setNew(videos.get(position).getIsNew());
            model.setWidth(videos.get(position).getWidth());

            model.setTitle(videos.get(position).getTitle());
            model.setThumbUrl(videos.get(position).getThumbUrl());
            model.setZip(videos.get(position).getZip());
            model.setVideoUrl(videos.get(position).getVideoUrl());
            model.setZipUrl(videos.get(position).getZipUrl());
            newlist.add(model);
            likeStore.saveVideos(newlist);
            // Keeps the shared liked-id list in step with the store, so a rebind shows the heart
            // as liked.
            StorageUtils.likedIds.add(model.getId());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ThemeItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_video_item, parent, false);
        return new VideoListAdapter.VideoViewHolder(itemBinding);
    }

    @Override
    public long getItemId(int position) {
        // Returns NO_ID for every row, so items have no stable ids.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the same position
        // and each index gets its own inflated view.
        return position;
    }


    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView downloadButton;
        public TextView title; // video title
        /**
         * A TextView used as the play ("use") button; DownloadCallback shows it after extraction.
         */
        public TextView playView;
        public TextView subtitle;
        public LikeButton likeButton;
        /**
         * Holds the percent text; it is shown in place of the download button while a download
         * runs.
         */
        public LinearLayout progressLayout;

        public VideoViewHolder(ThemeItemBinding itemBinding) {
            super(itemBinding.getRoot());
            // finding views
            thumbnail = itemBinding.thumbImage;
            title = itemBinding.videoNameText;
            playView = itemBinding.useThemeText;
            downloadButton = itemBinding.thumbDownload;
            likeButton = itemBinding.favouriteButton;
            subtitle = itemBinding.progressText;
            progressLayout = itemBinding.progressView;

            // Selecting the title lets a marquee ellipsize scroll a long name, if the layout turns
            // it on.
            title.setSelected(true);
        }
    }
}
