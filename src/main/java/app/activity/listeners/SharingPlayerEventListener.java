/*
 * ExoPlayer event listener for the sharing screen's video player. Only two callbacks change the
 * activity's views. A playback error whose message contains "Unable to connect" hides the player
 * view's controller, and each state change sets the loading bar from the playback state. Every
 * other callback is either empty or passes the call to the Player.EventListener default method.
 */
package app.activity.listeners;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SharingVideoPlayer;

/**
 * Player listener for the sharing screen. It acts only on errors and state changes; the other
 * callbacks are empty or forwarded to the interface defaults.
 */
public class SharingPlayerEventListener implements Player.EventListener {
    public final Activity_SharingVideoPlayer activity;

    public SharingPlayerEventListener(Activity_SharingVideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The null checks let an error without a message pass with no effect. For example, "Unable
        // to connect to host" hides the controller, while an error with any other message does
        // nothing.
        if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
            // Only the controller overlay is hidden; the player itself is not stopped or released
            // here.
            activity.playerView.hideController();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // the loading bar is shown only while the player is buffering
        activity.loadingBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Calling the interface default keeps the library's behaviour, so this override adds
        // nothing of its own.
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        // Forwards to the interface default, like onIsPlayingChanged, so suppression changes have
        // no effect on the screen.
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onSeekProcessed() {}

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    @Override
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Forwards to the interface default, unlike the empty three-argument overload above.
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
}
