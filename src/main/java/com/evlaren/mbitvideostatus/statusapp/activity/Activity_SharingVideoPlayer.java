/*
 * A player is built in onStart and released in onStop, so each return to the screen gets a new
 * ExoPlayer, while onResume and onPause only switch playWhenReady on the current one. This order
 * matters: onResume and onPause use the player field, and onStart has always set it by then. The
 * two static helpers can be called from other screens; the image screen uses shareToWhatsApp.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.activity.listeners.SharingPlayerEventListener;
import app.common.StorageUtils;
import app.ui.binding.ActivitySharingVideoPlayerBinding;

import java.io.File;

/**
 * Plays a saved video (extra StorageUtils.savedFilePathExtra) in a loop and shares it, to WhatsApp
 * or any app.
 */
public class Activity_SharingVideoPlayer extends AppCompatActivity {
    public String videoPath;
    public PlayerView playerView;
    public ProgressBar loadingBar;
    public SimpleExoPlayer player;
    public ActivitySharingVideoPlayerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sharing_video_player);
        videoPath = getIntent().getStringExtra(StorageUtils.savedFilePathExtra);
        playerView = binding.playerView;
        loadingBar = binding.loadingBar;
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.whatsappLayout.setOnClickListener(v -> shareToWhatsApp(this, new File(videoPath), "video/*"));
        // The general share goes through StorageUtils.shareFile rather than a chooser built here.
        binding.shareLayout.setOnClickListener(v -> StorageUtils.shareFile(videoPath, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The returned player replaces the one released in the last onStop, because a released
        // ExoPlayer cannot be prepared again.
        player = startLoopingPlayer(this, playerView, videoPath, new SharingPlayerEventListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here frees the decoder while the screen is hidden; the next onStart builds a
        // new player.
        player.release();
    }

    /** Plays the file in a loop on the view, its controller hidden; the listener hears every state from the first. */
    public static SimpleExoPlayer startLoopingPlayer(Context context, PlayerView playerView, String videoPath, Player.EventListener listener) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(listener);
        playerView.setPlayer(player);
        // DefaultDataSourceFactory can read file URIs; the user-agent string matters only for HTTP
        // sources.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "mediaPlayerSample"));
        // A progressive source reads the file as a single container, with no adaptive streaming.
        player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(videoPath)))));
        player.prepare();
        player.setPlayWhenReady(true);
        // REPEAT_MODE_ALL with a single item replays that item without end.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        playerView.hideController();
        return player;
    }

    /** Sends the file to WhatsApp, else to WhatsApp Business; a message when neither takes it. */
    public static void shareToWhatsApp(Activity activity, File file, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        // This flag lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        for (String packageName : new String[] {"com.whatsapp", "com.whatsapp.w4b"}) {
            // A non-null launch intent is the installed check. The first match wins, so WhatsApp
            // is chosen over WhatsApp Business, and setPackage sends the intent straight to that
            // app with no chooser.
            if (activity.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                activity.startActivity(intent.setPackage(packageName));
                return;
            }
        }
        // Reached only when neither package has a launch intent.
        Toast.makeText(activity, R.string.whatsapp_not_installed, Toast.LENGTH_SHORT).show();
    }
}
