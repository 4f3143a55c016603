/*
 * Home screen click handler that opens the WhatsApp saver screen, Activity_WhatsApp, with a plain
 * intent; it passes no extras and does not check whether a download is running.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_WhatsApp;

public class HomeWhatsAppListener implements View.OnClickListener {
    public final Activity_Home activity;

    public HomeWhatsAppListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Activity_WhatsApp.class);
        activity.startActivity(i);
    }
}
