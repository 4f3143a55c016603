package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

public class StartDownloadListener implements View.OnClickListener {

    public final Activity_VideoPlayer player;

    public StartDownloadListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // Each click creates and executes a new DownloadVideoTask bound to this player.
        player.new DownloadVideoTask(null).execute();
    }
}
