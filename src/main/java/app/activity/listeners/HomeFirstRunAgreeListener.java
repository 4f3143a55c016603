/*
 * Click handler that sets firstrun to false in the PREFERENCE preferences and then dismisses the
 * activity's privacyDialog. Because commit runs first, the flag is on disk before the dialog goes
 * away.
 */
package app.activity.listeners;

import android.content.Context;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;

public class HomeFirstRunAgreeListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeFirstRunAgreeListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Agreeing stores firstrun as false with a synchronous commit and leaves the app running.
        activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
        activity.privacyDialog.dismiss();
    }
}
