/*
 * Builds and prepares a MediaPlayer for the activity's sourceFile on its own thread, then swaps it
 * into activity.mediaPlayer and releases the player it replaces.
 */
package app.activity.listeners;

import android.media.MediaPlayer;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

/**
 * Prepares a MediaPlayer for the activity's sourceFile and hands it to the activity in place of
 * the previous one, which is released.
 */
public class CleanupThread extends Thread {
    public final Activity_AddMusic activity;

    public CleanupThread(Activity_AddMusic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(activity.sourceFile.getAbsolutePath());
            player.prepare();
            // The swap and the release happen while holding the activity's monitor, so other code
            // that locks the activity sees either the old player or the new one, never a released
            // one.
            synchronized (activity) {
                MediaPlayer old = activity.mediaPlayer;
                activity.mediaPlayer = player;
                if (old != null) {
                    old.release();
                }
            }
        } catch (Exception e) {
            // Without a player the waveform and the trim still work; playback stays off.
            e.printStackTrace();
        }
    }
}
