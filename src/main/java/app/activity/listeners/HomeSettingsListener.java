package app.activity.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Setting;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class HomeSettingsListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeSettingsListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Settings open only while isDownloading is false. Otherwise a toast about a running download
        // is shown and nothing opens.
        if (!MyApplication.isDownloading) {
            activity.startActivity(new Intent(activity, Activity_Setting.class));
        } else {
            Toast.makeText(activity, "Please Wait while another Download is complete", Toast.LENGTH_SHORT).show();
        }
    }
}
