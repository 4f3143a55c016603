/*
 * Click handler that only dismisses the crafting screen's exit dialog, leaving the activity open;
 * the null and isShowing checks make a click harmless when the dialog is absent or already closed.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

public class VideoCraftingDialogClickListener implements View.OnClickListener {
    public final Activity_VideoCrafting activity;

    public VideoCraftingDialogClickListener(Activity_VideoCrafting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
            activity.exitDialog.dismiss();
        }
    }
}
