/*
 * Plays the rendered video at MyApplication.selectedPath plus "/output.mp4" on a looping
 * ExoPlayer, and lets the user save a copy, mark it as a favourite, and open or share the saved
 * copy through separate listener classes. onCreate builds that path, rebuilds the shared liked-id
 * set from the VideoStore, and shows either the download layout or the open layout depending on
 * whether the saved file exists. The player is created in onStart and released in onStop,
 * onDestroy and onBackPressed. onPause and onResume only switch playWhenReady, so they rely on
 * onStart having set the player field. DownloadVideoTask copies the file off the UI thread and
 * then updates the layouts, and messages appear in messageLayout until HideViewTask runs.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.like.LikeButton;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import app.ui.binding.PlayerBinding;
import app.ui.binding.LikeItemBinding;
import app.activity.listeners.VideoPlayerClickListener;
import app.activity.listeners.SaveVideoClickListener;
import app.activity.listeners.StartDownloadListener;
import app.activity.listeners.AlreadyDownloadedListener;
import app.activity.listeners.LikeListener;
import app.activity.listeners.PlayerBackListener;
import app.activity.listeners.HideViewTask;
import app.activity.listeners.PlayerEventListener;
import app.common.BaseStatusActivity;
import app.common.StorageUtils;
import app.status.core.screen.storage.VideoStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Activity_VideoPlayer extends BaseStatusActivity {
    public SimpleExoPlayer player;
    public LikeButton likeButton;
    public ImageView backButton;
    public PlayerBinding binding;
    public PlayerView playerView;
    public LinearLayout messageLayout;
    public TextView messageText;
    public TextView actionText;
    public LinearLayout openLayout;
    public LinearLayout downloadLayout;
    public LinearLayout shareLayout;
    public StringBuilder videoPathBuilder;
    public DataSource.Factory dataSourceFactory;
    public LikeItemBinding layoutBinding;
    public String fileName;
    public String localPath;
    public ProgressBar progressBar;

    public VideoStore videoStore;

    /**
     * The task reads fileName and videoPathBuilder from the activity and writes localPath, which
     * onPostExecute reads afterwards on the UI thread.
     */
    public class DownloadVideoTask
            extends AsyncTask<Void, Integer, Void> {

        public DownloadVideoTask(VideoPlayerClickListener videoPlayerClickListener) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // A file already at this path counts as downloaded and is not copied over.
                localPath = StorageUtils.getStatusFilePath(Activity_VideoPlayer.this, fileName);
                File file = new File(localPath);
                if (file.exists()) {
                    getResources().getColor(R.color.app_theme_color);

                    // showMessage changes views, so from the worker thread it has to be posted to
                    // the UI thread.
                    runOnUiThread(() -> Activity_VideoPlayer.this.showMessage("Already Downloaded!"));
                } else {
                    // The source is the output.mp4 path built in onCreate, the same one the player
                    // streams.
                    StorageUtils.copyFile(videoPathBuilder.toString(), localPath);
                    StorageUtils.scanMediaFile(Activity_VideoPlayer.this, file);
                }
            } catch (IOException ex) {
                // A copy that failed is removed, so it is neither kept nor shared as complete.
                new File(localPath).delete();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            // Only the target file's existence decides the outcome, so a file that was already
            // present also takes the success branch.
            if (!new File(localPath).exists()) {
                Activity_VideoPlayer.this.showMessage("Download Failed. Try Again.");
                return;
            }
            // Once a copy is on disk, the open action replaces the download action, matching the
            // check done in onCreate.
            Activity_VideoPlayer.this.openLayout.setVisibility(View.VISIBLE);
            downloadLayout.setVisibility(View.GONE);
            getResources().getColor(R.color.ad_saperater);

            Activity_VideoPlayer.this.showMessage("Video Downloaded Sucessfully !");
        }
    }

    // The colour argument is not applied to the message.
    public static void displayMessage(Activity_VideoPlayer player, int color, String message) {
        player.showMessage(message);
    }

    @Override
    public void openImagePicker() {
        // In single-image mode the picker is not opened. Otherwise its result returns under
        // request code 1001.
        if (this.singleImageMode) {
            return;
        }
        Intent intent = new Intent(this, Activity_SelectImage.class);
        intent.putExtra(StorageUtils.singleImageExtra, this.singleImageMode);
        startActivityForResult(intent, 1001);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    /**
     * Favourites are matched by id. If the selected video is stored, every entry with that id is
     * removed. Otherwise a field-by-field copy of it is appended and the list is saved. A null
     * stored list counts as empty. The shared liked-id set follows the store.
     */
    public void toggleFavourite() {

        VideoStore store = new VideoStore(Activity_VideoPlayer.this);
        ArrayList<ModelVideoList> favVideos = store.loadVideos();

        if (favVideos == null) {
            favVideos = new ArrayList<>();
        }
        Boolean videoExist = false;
        for (int i = 0; i < favVideos.size(); i++) {
            if (favVideos.get(i).getId() == MyApplication.selectedVideo.getId()) {
                videoExist = true;
            }
        }

        if (videoExist) {
            ArrayList<ModelVideoList> Favourites = new ArrayList<>();
            for (int j = 0; j < favVideos.size(); j++) {
                if (favVideos.get(j).getId() != MyApplication.selectedVideo.getId()) {
                    Favourites.add(favVideos.get(j));
                }
            }
            store.saveVideos(Favourites);
            // The id is boxed so that it is removed as a value, not taken as a position.
            StorageUtils.likedIds.remove(Integer.valueOf(MyApplication.selectedVideo.getId()));
            return;
        }
        // The stored entries are copied in their original order, so the new favourite ends up
        // last.
        ArrayList<ModelVideoList> favourites = new ArrayList<>();
        int i = 0;
        while (i < favVideos.size()) {
            favourites.add(favVideos.get(i));
            i++;
        }

        // The saved entry is a new object built from selectedVideo, not the shared instance
        // itself.
        ModelVideoList video = new ModelVideoList();
        video.setId(MyApplication.selectedVideo.getId());
        video.setCreated(MyApplication.selectedVideo.getCreated());
        video.setHeight(MyApplication.selectedVideo.getHeight());
        video.setHot(MyApplication.selectedVideo.getIsHot());
        video.setNew(MyApplication.selectedVideo.getIsNew());
        video.setWidth(MyApplication.selectedVideo.getWidth());
        video.setTitle(MyApplication.selectedVideo.getTitle());
        video.setThumbUrl(MyApplication.selectedVideo.getThumbUrl());
        video.setZip(MyApplication.selectedVideo.getZip());
        video.setVideoUrl(MyApplication.selectedVideo.getVideoUrl());
        video.setZipUrl(MyApplication.selectedVideo.getZipUrl());


        favourites.add(video);
        store.saveVideos(favourites);
        StorageUtils.likedIds.add(video.getId());
    }

    public final void showMessage(String message) {
        this.messageLayout.setVisibility(View.VISIBLE);
        this.messageText.setText(message);
        // Each call schedules its own HideViewTask 2000 ms later, independently of earlier calls.
        new Handler().postDelayed(new HideViewTask(this), 2000);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.release();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        this.layoutBinding = this.binding.downloadLayout;

        videoStore = new VideoStore(Activity_VideoPlayer.this);
        ArrayList<ModelVideoList> videos = videoStore.loadVideos();

        // The set is cleared and refilled from the store each time, so it mirrors the saved
        // favourites. The contains check skips duplicate ids.
        StorageUtils.likedIds.clear();
        if (videos != null) {
            for (int i = 0; i < videos.size(); i++) {
                if (!StorageUtils.likedIds.contains(Integer.valueOf(videos.get(i).getId()))) {
                    StorageUtils.likedIds.add(Integer.valueOf(videos.get(i).getId()));
                }
            }
        }

        videoPathBuilder = new StringBuilder();
        videoPathBuilder.append(MyApplication.selectedPath);
        videoPathBuilder.append("/output.mp4");
        videoPathBuilder.toString();

        this.playerView = this.binding.playerView;
        this.progressBar = this.binding.progressBar;
        this.playerView.requestFocus();
        this.backButton = this.binding.backButton;
        this.actionText = this.binding.createText;

        ImageView iv_like = this.layoutBinding.ivFavourite;
        this.openLayout = this.layoutBinding.llLeft;
        this.shareLayout = this.layoutBinding.llRight;
        this.downloadLayout = this.layoutBinding.llAction;
        this.likeButton = this.layoutBinding.likeButton;
        // The initial like state comes from the set rebuilt above.
        if (StorageUtils.likedIds.contains(MyApplication.selectedVideo.getId())) {
            this.likeButton.setLiked(true);
        } else {
            this.likeButton.setLiked(false);
        }

        this.messageLayout = this.binding.notifyLayout;
        this.messageText = this.binding.proText;
        try {
            // Drops the last character of downloadPath, so "clip1/" becomes "clip1". An empty or
            // null downloadPath throws, is caught here, and leaves fileName null.
            this.fileName = MyApplication.downloadPath.substring(0, MyApplication.downloadPath.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder savedPath = new StringBuilder();
        savedPath.append(StorageUtils.getExternalAppDir(this));
        savedPath.append(File.separator);
        savedPath.append(getResources().getString(R.string.status_directory));
        savedPath.append(File.separator);
        // mkdir creates only the final directory level, under the external app directory.
        File file = new File(savedPath.toString());
        if (!file.exists()) {
            file.mkdir();
        }
        // The saved copy is expected at <app dir>/<status_directory>/<fileName>.mp4. Whether it
        // exists decides which of the two layouts is shown.
        savedPath.append(this.fileName + ".mp4");
        if (!new File(savedPath.toString()).exists()) {
            this.downloadLayout.setVisibility(View.VISIBLE);
            this.openLayout.setVisibility(View.GONE);
        } else {
            this.openLayout.setVisibility(View.VISIBLE);
            this.downloadLayout.setVisibility(View.GONE);
        }

        this.actionText.setOnClickListener(new VideoPlayerClickListener(this));
        this.shareLayout.setOnClickListener(new SaveVideoClickListener(this));
        this.downloadLayout.setOnClickListener(new StartDownloadListener(this));
        this.openLayout.setOnClickListener(new AlreadyDownloadedListener(this));
        this.likeButton.setOnLikeListener(new LikeListener(this));
        this.backButton.setOnClickListener(new PlayerBackListener(this));


    }

    @Override
    public void onDestroy() {
        this.player.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only stops playback. The player stays prepared until onStop releases it.
        this.player.setPlayWhenReady(false);
        this.player.getPlaybackState();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.player.setPlayWhenReady(true);
        this.player.getPlaybackState();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player is built on every start, because onStop releases the previous one.
        this.player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(getApplicationContext())).setTrackSelector(new DefaultTrackSelector()).build();
        this.playerView.setPlayer(this.player);

        try {
            if (this.videoPathBuilder.toString() != null) {
                this.dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
                // The plain file path is parsed as a Uri and read progressively through the
                // default data source.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(this.dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(Uri.parse(this.videoPathBuilder.toString()));
                this.player.prepare(mediaSource);
                this.player.setPlayWhenReady(true);
                // REPEAT_MODE_ALL loops the single video without end.
                this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
                this.playerView.hideController();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers the player event listener.
        PlayerEventListener eventListener = new PlayerEventListener(this);
        this.player.addListener(eventListener);
        // Calling the listener once with the current state brings the UI in line before any real
        // state change arrives.
        eventListener.onPlayerStateChanged(this.player.getPlayWhenReady(), this.player.getPlaybackState());
    }

    @Override
    public void onStop() {
        super.onStop();
        this.player.release();
    }
}
