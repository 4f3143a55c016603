/*
 * Sends a tap on the WhatsApp screen's back control to that activity's onBackPressed, so it acts
 * like the system Back key.
 */
package app.ui.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_WhatsApp;

public class WhatsAppBackListener implements View.OnClickListener {
    public final Activity_WhatsApp activity;

    public WhatsAppBackListener(Activity_WhatsApp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
