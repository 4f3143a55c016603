/*
 * Crafting screen click handler that only shows the activity's exitDialog, so that field must hold
 * a built dialog before any click arrives.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

public class CraftingDialogListener implements View.OnClickListener {
    public final Activity_VideoCrafting activity;

    public CraftingDialogListener(Activity_VideoCrafting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.show();
    }
}
