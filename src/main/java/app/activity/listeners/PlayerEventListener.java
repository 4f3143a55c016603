package app.activity.listeners;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

import f.h.a.a.a0;
import f.h.a.a.h1.g_2;
import f.h.a.a.m0;
import f.h.a.a.p0;
import f.h.a.a.w0;

/**
 * Only playback-state and error events are handled; all other callbacks are empty.
 */
public class PlayerEventListener implements p0.a {
    public final Activity_VideoPlayer player;

    public PlayerEventListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void n(boolean playWhenReady, int playbackState) {
        // 2 is the buffering state
        if (playbackState == 2) {
            player.progressBar.setVisibility(View.VISIBLE);
        } else {
            // Any other state hides the bar with INVISIBLE, so its layout space is kept.
            player.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void d() {

    }

    @Override
    public void h(a0 error) {
        // Null checks come first; only a message containing "Unable to connect" calls
        // playerView.i().
        if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
            player.playerView.i();
        }
    }

    @Override
    public void l(boolean isLoading) {
    }

    @Override
    public void g(int playbackState) {
    }

    @Override
    public void j(m0 parameters) {
    }

    @Override
    public void o(boolean shuffleModeEnabled) {

    }

    @Override
    public void e(TrackGroupArray trackGroupArray, g_2 trackSelectionArray) {

    }

    @Override
    public void i(int reason) {

    }

    @Override
    public void E(w0 timeline, Object manifest, int reason) {

    }
}
