/*
 * Click listener that sends a tap on the player's back control to
 * Activity_VideoPlayer.onBackPressed, so it matches the system back key.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

public class PlayerBackListener implements View.OnClickListener {

    public final Activity_VideoPlayer player;

    public PlayerBackListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.onBackPressed();
    }
}
