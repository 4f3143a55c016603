/*
 * Copies the video shown in the full video screen into the activity's savePath folder, under the
 * same file name, and reports the result with a long toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_FullVideo;

import java.io.File;

public class SaveVideoListener implements View.OnClickListener {
    public final Activity_FullVideo activity;

    public SaveVideoListener(Activity_FullVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The saved icon is set before the copy runs, so it shows even when the file already
        // exists or the copy fails.
        activity.saveButton.setImageResource(R.drawable.ic_saved);

        String videoPath = activity.videoPath;
        File source = new File(videoPath);
        try {
            // savePath is joined by plain concatenation, so it must end in a separator. For
            // example, a folder ending in /Saved/ plus a.mp4 gives /Saved/a.mp4.
            File destFile = new File(activity.savePath + source.getName());
            if (!destFile.exists()) {
                activity.copyFile(source, destFile);
                Toast.makeText(activity, activity.getResources().getString(R.string.save_successful_message), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "File is already exist....", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            Toast.makeText(activity, activity.getResources().getString(R.string.save_error_message), Toast.LENGTH_LONG).show();
        }
    }
}
