/*
 * Cancel listener for the add-music progress dialog that sets the activity's isReady flag to false
 * when the dialog is cancelled.
 */
package app.activity.listeners;

import android.content.DialogInterface;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

public class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final Activity_AddMusic activity;

    public ProgressCancelListener(Activity_AddMusic activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.isReady = false;
    }
}
