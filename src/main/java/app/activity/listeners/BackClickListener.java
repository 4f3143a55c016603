/*
 * Click listener that sends a tap on the add-music screen's back control to
 * Activity_AddMusic.onBackPressed, so it matches the system back key.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

public class BackClickListener implements View.OnClickListener {
    public final Activity_AddMusic activity;

    public BackClickListener(Activity_AddMusic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
