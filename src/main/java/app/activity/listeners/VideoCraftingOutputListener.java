/*
 * Shell callback for the video crafting command that tracks success and turns time= output lines
 * into a percentage in the activity's status text. onStart clears commandSucceeded, onSuccess sets
 * it and closes the progress dialog, and onFinish acts only when it is set, recording the output
 * path and preparing the player if the activity is resumed. The callbacks share the activity's
 * fields, so onStart has to run before the others for an earlier success flag not to carry into a
 * new run.
 */
package app.activity.listeners;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

import app.ffmpeg.NoOpShellCallback;

import java.util.Scanner;
import java.util.regex.Pattern;

public class VideoCraftingOutputListener extends NoOpShellCallback {

    public final Activity_VideoCrafting activity;

    public VideoCraftingOutputListener(Activity_VideoCrafting activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.commandSucceeded = false;
    }

    @Override
    public void onSuccess(String out) {
        activity.commandSucceeded = true;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(String out) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onOutputLine(String line) {
        // Looks for the time=HH:MM:SS.ss value in each output line; lines without it (or with
        // time=N/A) produce null.
        Scanner scanner = new Scanner(line);
        Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]+");

        String time = scanner.findWithinHorizon(pattern, 0);
        Activity_VideoCrafting.selectedImagePath = time;

        if (time != null) {

            String[] timeArr = time.split(":");

            // Skips the update while videoDuration is 0.
            if (activity.videoDuration != 0) {

                // Converts HH:MM:SS.ss to seconds, e.g. 00:01:30.50 gives 0*3600 + 1*60 + 30.5 =
                // 90.5.
                float progress = (Integer.parseInt(timeArr[0]) * 3600)
                        + (Integer.parseInt(timeArr[1]) * 60) + (Float.parseFloat(timeArr[2]));

                // Divides by videoDuration and caps the result at 100, e.g. 90.5 / 181 gives 50%.
                progress = progress / activity.videoDuration * 100;

                if (progress > 100) {
                    progress = 100;
                }
                activity.statusText.setText((int) progress + "%");
            }
        }
    }

    @Override
    public void onFinish() {
        if (activity.commandSucceeded) {
            // The status text goes back to 0% once the command finishes successfully.
            activity.statusText.setText("0%");

            activity.outputVideoPath = activity.outputPath;
            if (activity.resumed) {
                activity.preparePlayer(activity.outputPath);
            }
            // pendingPlayback is set whether or not the player was prepared here.
            activity.pendingPlayback = true;
        }
    }

}
