/*
 * Opens this app's store page so the user can rate it. The application context's package name is
 * appended to a Play Store web link.
 */
package app.activity.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Setting;

public class SettingRateAppListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingRateAppListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the web link; the market: scheme is tried instead, and
            // an exception from this second attempt is not caught here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName())));
        }
    }
}
