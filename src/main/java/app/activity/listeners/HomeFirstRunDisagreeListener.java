/*
 * Click handler that stores firstrun as true, dismisses the activity's privacyDialog and then
 * finishes the activity's task stack, in that order.
 */
package app.activity.listeners;

import android.content.Context;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;

public class HomeFirstRunDisagreeListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeFirstRunDisagreeListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Disagreeing stores firstrun as true. finishAffinity then closes this activity and those
        // below it in the task.
        activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("firstrun", true).commit();
        activity.privacyDialog.dismiss();
        // The flag is committed synchronously before this call, so the stored value is written
        // even as the activities close.
        activity.finishAffinity();
    }
}
