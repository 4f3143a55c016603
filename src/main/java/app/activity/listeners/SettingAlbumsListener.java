/*
 * Settings click handler that opens Activity_MyAlbums with the boolean extra EXTRA_FROM_VIDEO set
 * to true, which the home screen's albums entry does not add.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_MyAlbums;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Setting;

public class SettingAlbumsListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingAlbumsListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_MyAlbums.class).putExtra("EXTRA_FROM_VIDEO", true));
    }
}
