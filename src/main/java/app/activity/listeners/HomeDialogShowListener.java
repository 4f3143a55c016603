/*
 * Home screen click handler that only shows the activity's sortDialog, the dialog the HomeSort
 * listeners dismiss after choosing a mode.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;

public class HomeDialogShowListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeDialogShowListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sortDialog.show();
    }
}
