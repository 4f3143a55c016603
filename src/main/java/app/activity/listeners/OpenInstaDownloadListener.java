/*
 * Click listener on the home screen that opens Activity_Instadownload with an explicit intent.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;

public class OpenInstaDownloadListener implements View.OnClickListener {
    public final Activity_Home activity;

    public OpenInstaDownloadListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Activity_Instadownload.class);
        // Activity_Home is not finished here, so pressing back from the new screen returns to it.
        activity.startActivity(intent);
    }
}
