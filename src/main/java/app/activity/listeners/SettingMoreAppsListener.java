/*
 * Settings click handler that opens the more-apps screen, Activity_Moreapps, with a plain intent
 * carrying no extras and no result request.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Moreapps;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Setting;

public class SettingMoreAppsListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingMoreAppsListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Moreapps.class));
    }
}
