/*
 * Click listener for the video player that shows an "Already Downloaded!" message in the app theme
 * colour, using the player's static displayMessage helper.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

public class AlreadyDownloadedListener implements View.OnClickListener {

    public final Activity_VideoPlayer player;

    public AlreadyDownloadedListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        Activity_VideoPlayer.displayMessage(player, player.getResources().getColor(R.color.app_theme_color), "Already Downloaded!");
    }
}
