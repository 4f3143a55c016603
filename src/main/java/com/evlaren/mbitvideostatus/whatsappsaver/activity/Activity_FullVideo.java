/*
 * Shows a status video whose path comes in the "statusvideo" extra, and hands the back, save,
 * WhatsApp repost and share taps to listener objects that each get this activity. onCreate reads
 * the path and the saver folder and wires the views. The player lives only from onStart to onStop:
 * it is built in onStart and released in onStop, while onPause and onResume only stop and restart
 * playback. The fields and helpers are public, so code outside the class, such as those listeners,
 * can reach them.
 */
package com.evlaren.mbitvideostatus.whatsappsaver.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SharingVideoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import app.common.StorageUtils;
import app.media.util.MimeTypes;
import app.ui.binding.VideoPreviewBinding;
import app.ui.listeners.FullVideoBackListener;
import app.ui.listeners.PlayerEventListener;
import app.ui.listeners.SaveVideoListener;
import app.ui.listeners.ShareToWhatsAppVideoListener;
import app.ui.listeners.ShareVideoListener;

import java.io.File;
import java.io.IOException;

/**
 * One status video full screen, looped, with save, repost to WhatsApp and share.
 */
public class Activity_FullVideo extends AppCompatActivity {
    public String videoPath;
    /** The saver folder, ending with a separator. */
    public String savePath;
    public ImageView saveButton;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public SimpleExoPlayer player;
    public VideoPreviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullvideo);
        // The path is read once here, and onStart reuses it each time the activity comes back into
        // view.
        videoPath = getIntent().getStringExtra("statusvideo");
        savePath = StorageUtils.getWaSaverDir(this);
        playerView = binding.playerView;
        progressBar = binding.progressBarExoplayer;
        saveButton = binding.imgSaveVideo;
        binding.imgIconback.setOnClickListener(new FullVideoBackListener(this));
        saveButton.setOnClickListener(new SaveVideoListener(this));
        binding.linearLayoutWhatsappVideo.setOnClickListener(new ShareToWhatsAppVideoListener(this));
        binding.linearLayoutShareVideo.setOnClickListener(new ShareVideoListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player is built on every start, because onStop released the last one. The
        // PlayerEventListener gets this activity, as the click listeners do.
        player = Activity_SharingVideoPlayer.startLoopingPlayer(this, playerView, videoPath, new PlayerEventListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the player and its position, so onResume carries on from there instead of
        // building a new player.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android calls onResume after onStart, so the player built there already exists here.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is released on every stop. The field still holds the released player until
        // the next onStart replaces it.
        player.release();
    }

    public void copyFile(File source, File destination) throws IOException {
        // The copy goes through the path strings of both files. Any IOException from
        // StorageUtils.copyFile goes to the caller.
        StorageUtils.copyFile(source.getPath(), destination.getPath());
    }

    /** The type of a content Uri from its provider; of any other Uri from its file extension. */
    public String getMimeType(Uri uri) {
        // A file Uri ending in .mp4 is typed by MimeTypes from its path. A content Uri instead
        // asks its provider, and ContentResolver.getType returns null when the provider has no
        // type for it.
        if ("content".equals(uri.getScheme()))
            return getContentResolver().getType(uri);
        return MimeTypes.getMimeType(uri.getPath());
    }
}
