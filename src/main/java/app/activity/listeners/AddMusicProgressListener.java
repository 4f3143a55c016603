/*
 * Feeds decoding progress from SoundFileUtils into the add-music activity's progress dialog,
 * throttled by the activity's own clock, and answers each report with the activity's isReady flag.
 */
package app.activity.listeners;

import android.app.ProgressDialog;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

import app.audio.soundfile.SoundFileUtils;

public class AddMusicProgressListener implements SoundFileUtils.SoundFileProgressListener {

    public final Activity_AddMusic activity;

    public AddMusicProgressListener(Activity_AddMusic activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = Activity_AddMusic.elapsedMillis(activity);
        // The dialog is touched only when more than 100 ms have passed since startTimeMillis,
        // which is then reset to now.
        if (now - activity.startTimeMillis > 100) {
            ProgressDialog dialog = activity.progressDialog;
            // Scales the fraction to the dialog's max, e.g. 0.25 with a max of 100 sets 25.
            dialog.setProgress((int) (dialog.getMax() * fractionComplete));
            activity.startTimeMillis = now;
        }
        return activity.isReady;
    }
}
