/*
 * ExoPlayer event listener for the video player screen. It acts on two events: a state change
 * shows or hides the player's progress bar, and a playback error whose message says the connection
 * failed hides the playback controller. All the other callbacks of Player.EventListener have empty
 * bodies and have no effect.
 */
package app.activity.listeners;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerEventListener implements Player.EventListener {
    public final Activity_VideoPlayer player;

    public PlayerEventListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // the bar shows while the player is buffering
        if (playbackState == Player.STATE_BUFFERING) {
            player.progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the bar's layout space, so the views around it do not
            // shift as buffering starts and stops.
            player.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Null checks come first; only a message containing "Unable to connect" calls
        // playerView.hideController().
        if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
            player.playerView.hideController();
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }
}
