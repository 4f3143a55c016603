/*
 * Sends a tap on the full image screen's back control to that activity's onBackPressed, so it acts
 * like the system Back key.
 */
package app.ui.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_Fullimage;

public class FullImageBackListener implements View.OnClickListener {
    public final Activity_Fullimage activity;

    public FullImageBackListener(Activity_Fullimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
