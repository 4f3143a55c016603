package app.ui.listeners;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_FullVideo;

import f.h.a.a.a0;
import f.h.a.a.h1.g_2;
import f.h.a.a.m0;
import f.h.a.a.p0;
import f.h.a.a.w0;

/**
 * Only errors and the progress bar are acted on; every other callback is left empty.
 */
public class PlayerEventListener implements p0.a {
    public final Activity_FullVideo activity;

    public PlayerEventListener(Activity_FullVideo activity) {
        this.activity = activity;
    }

    @Override
    public void h(a0 error) {
        // Each part is null-checked first. The player view is touched only for errors whose
        // message contains "Unable to connect".
        if (error != null && error.getMessage() != null && error.getMessage().contains("Unable to connect")) {
            activity.playerView.i();
        }
    }

    @Override
    public void n(boolean b, int playbackState) {
        // The bar is visible only for state 2. INVISIBLE rather than GONE keeps its space in the
        // layout.
        activity.progressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void l(boolean b) { }

    @Override
    public void j(m0 playbackParameters) { }

    @Override
    public void i(int i) { }

    @Override
    public void o(boolean b) { }

    @Override
    public void g(int i) { }

    @Override
    public void d() { }

    @Override
    public void e(TrackGroupArray trackGroups, g_2 trackSelections) { }

    @Override
    public void E(w0 timeline, Object obj, int i) { }
}
