/*
 * On click, copies the crafted video from outputVideoPath to a fresh path from StorageUtils and
 * has the media scanner index the copy. It then points both path fields at the copy and calls
 * onVideoSaved. An IOException instead shows a toast with its message.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.Toast;

import app.common.StorageUtils;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

import java.io.File;
import java.io.IOException;

/**
 * Saves the crafted video of Activity_VideoCrafting to a new file when clicked.
 *
 * @see Activity_VideoCrafting
 */
public class CraftingSaveListener implements View.OnClickListener {
    public final Activity_VideoCrafting activity;

    public CraftingSaveListener(Activity_VideoCrafting act) {
        activity = act;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.savePathExtra = StorageUtils.newVideoFilePath(activity);
            StorageUtils.copyFile(activity.outputVideoPath, activity.savePathExtra);

            StorageUtils.scanMediaFile(activity, new File(activity.savePathExtra));

            // The paths are moved only after the copy and scan succeed. savePathExtra, though,
            // already holds the new path even when the copy fails.
            activity.outputVideoPath = activity.savePathExtra;
            activity.videoPath = activity.savePathExtra;
            activity.onVideoSaved();
        } catch (IOException e) {
            Toast.makeText(activity, "Video not saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
