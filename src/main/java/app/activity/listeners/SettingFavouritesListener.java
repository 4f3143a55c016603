/*
 * Settings click handler that opens the favourites screen, Activity_Videofavourite, with a plain
 * intent carrying no extras and no result request.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Setting;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Videofavourite;

public class SettingFavouritesListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingFavouritesListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_Videofavourite.class));
    }
}
