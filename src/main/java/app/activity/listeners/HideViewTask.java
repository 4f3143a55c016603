/*
 * Runnable that hides the player's message layout.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

public class HideViewTask implements Runnable {

    public final Activity_VideoPlayer player;

    public HideViewTask(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // GONE, not INVISIBLE, also frees the space the layout took up.
        player.messageLayout.setVisibility(View.GONE);
    }
}
