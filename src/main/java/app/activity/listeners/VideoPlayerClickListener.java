/*
 * Click handler that sends the video player screen to image picking through the player activity it
 * was built with; it keeps no state of its own beyond that reference.
 */
package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

public class VideoPlayerClickListener implements View.OnClickListener {
    public final Activity_VideoPlayer player;

    public VideoPlayerClickListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // playerView.hideController() runs and waitingForResult is reset before openImagePicker is called.
        player.playerView.hideController();
        player.waitingForResult = false;
        player.openImagePicker();
    }
}
