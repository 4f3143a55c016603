package app.activity.listeners;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SharingVideoPlayer;

/**
 * Player listener for the sharing screen. It acts only on errors and state changes; the other
 * callbacks are empty or forwarded to f.h.a.a.o0.
 */
public class SharingPlayerEventListener implements f.h.a.a.p0.a {
    public final Activity_SharingVideoPlayer activity;

    public SharingPlayerEventListener(Activity_SharingVideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void h(f.h.a.a.a0 error) {
        // Only errors whose message contains "Unable to connect" reach the player view. A null
        // error, an error with no message, or any other message is ignored.
        if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
            activity.playerView.i();
        }
    }

    @Override
    public void n(boolean playWhenReady, int playbackState) {
        // the loading bar is shown only while the player state is 2 (buffering)
        activity.loadingBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void E(f.h.a.a.w0 timeline, Object manifest, int reason) {}

    @Override
    public void G(boolean flag) {
        f.h.a.a.o0.a(this, flag);
    }

    @Override
    public void H(int value) {
        f.h.a.a.o0.d(this, value);
    }

    @Override
    public void d() {}

    @Override
    public void e(TrackGroupArray trackGroups, f.h.a.a.h1.g_2 trackSelections) {}

    @Override
    public void g(int value) {}

    @Override
    public void i(int value) {}

    @Override
    public void j(f.h.a.a.m0 parameters) {}

    @Override
    public void l(boolean flag) {}

    @Override
    public void m(f.h.a.a.w0 timeline, int reason) {
        f.h.a.a.o0.j(this, timeline, reason);
    }

    @Override
    public void o(boolean flag) {}
}
