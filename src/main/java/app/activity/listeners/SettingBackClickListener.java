/*
 * Back button handler for the settings screen; a click behaves exactly like the system back key,
 * through onBackPressed.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Setting;

public class SettingBackClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingBackClickListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
