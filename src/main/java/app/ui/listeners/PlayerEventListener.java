/*
 * Reacts to ExoPlayer events for the full video screen. It shows the activity's progress bar while
 * buffering and hides the player controls after an error whose message mentions a failed
 * connection. Every other callback is implemented empty.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_FullVideo;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerEventListener implements Player.EventListener {
    public final Activity_FullVideo activity;

    public PlayerEventListener(Activity_FullVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The check is a substring match on the message text. An error with a null message, or
        // with any other text, leaves the controls as they are.
        if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
            activity.playerView.hideController();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The bar is visible only while buffering. INVISIBLE rather than GONE keeps its space in the
        // layout.
        activity.progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The remaining callbacks are ignored, so loading, seek, track, timeline and playback mode
     * changes have no effect on this screen.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) { }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }

    @Override
    public void onPositionDiscontinuity(int reason) { }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) { }

    @Override
    public void onRepeatModeChanged(int repeatMode) { }

    @Override
    public void onSeekProcessed() { }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) { }
}
