/*
 * Launches the app named by the activity's packageName, falling back to businessPackageName. If
 * neither package has a launch intent, a toast asks the user to install WhatsApp.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evlaren.mbitvideostatus.utilities.MyApplication;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_WhatsApp;

public class OpenWhatsAppListener implements View.OnClickListener {
    public final Activity_WhatsApp activity;

    public OpenWhatsAppListener(Activity_WhatsApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent launchApp = null;
            // The activity is started from the application context rather than an activity. That
            // is why FLAG_ACTIVITY_NEW_TASK is added, since starting from a non-activity context
            // needs it.
            if (MyApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage(activity.packageName) != null) {
                launchApp = MyApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage(activity.packageName);
                launchApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (MyApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage(activity.businessPackageName) != null) {
                launchApp = MyApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage(activity.businessPackageName);
                launchApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                Toast.makeText(activity, "Please Install Whatsapp", Toast.LENGTH_SHORT).show();
            }
            // launchApp is null only in the toast branch, so nothing is started then. Any
            // exception from the lookups or the start is only printed.
            if (launchApp != null) MyApplication.instance.getApplicationContext().startActivity(launchApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
