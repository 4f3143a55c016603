/*
 * Sends a tap on the full video screen's back control to that activity's onBackPressed, so it acts
 * like the system Back key.
 */
package app.ui.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_FullVideo;

public class FullVideoBackListener implements View.OnClickListener {
    public final Activity_FullVideo activity;

    public FullVideoBackListener(Activity_FullVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
