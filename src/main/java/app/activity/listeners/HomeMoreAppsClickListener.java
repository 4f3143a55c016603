/*
 * Click handler on the home screen that launches the more-apps activity, gated by the
 * application-wide MyApplication.isDownloading flag.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Moreapps;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class HomeMoreAppsClickListener implements View.OnClickListener {
    public final Activity_Home home;

    public HomeMoreAppsClickListener(Activity_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // Opens the more-apps screen only when isDownloading is false; otherwise only a toast is
        // shown.
        if (!MyApplication.isDownloading) {
            // The intent is built only on this branch, so a click made while isDownloading is true
            // has no lasting effect and must be repeated after the flag clears.
            Intent intent = new Intent(home, Activity_Moreapps.class);
            home.startActivity(intent);
        } else {
            Toast.makeText(home, "Please Wait while another Download is complete", Toast.LENGTH_SHORT).show();

        }
    }
}
