/*
 * Click handler that dismisses the crafting screen's exit dialog when it exists and is showing,
 * then finishes the activity; the null check lets it run even when no dialog was ever created.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

public class VideoCraftingCloseListener implements View.OnClickListener {
    public final Activity_VideoCrafting activity;

    public VideoCraftingCloseListener(Activity_VideoCrafting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
            activity.exitDialog.dismiss();
        }
        activity.finish();
    }
}
