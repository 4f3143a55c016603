/*
 * Worker thread that writes the chosen part of the loaded sound file to disk and opens the written
 * file again through SoundFileUtils. On success it closes the progress dialog and posts
 * saveSongAndFinish to the UI handler. On failure it closes the dialog and posts handleLoadError
 * with a message based on the error.
 */
package app.activity.listeners;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

import java.io.File;

import app.audio.soundfile.SoundFileUtils;

/**
 * A thread that is used for trimming audio file
 */

public class TrimVideoTask extends Thread {
    public final Activity_AddMusic activity;
    public final String filePath;
    /**
     * startFrame and endFrame are a frame range from the waveform; endFrame must not be smaller
     * than startFrame.
     */
    public final int startFrame;
    public final int endFrame;
    /**
     * Passed unchanged to saveSongAndFinish as the length of the clip in whole seconds.
     */
    public final int durationSeconds;
    public final CharSequence title;

    public TrimVideoTask(Activity_AddMusic activity, String filePath, int startFrame, int endFrame, int durationSeconds, CharSequence title) {
        this.activity = activity;
        this.filePath = filePath;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.durationSeconds = durationSeconds;
        this.title = title;
    }

    @Override
    public void run() {
        final File outFile = new File(filePath);
        try {
            // The third argument is a frame count, not an end frame: frames 100 to 340 write 240
            // frames starting at frame 100.
            activity.soundFile.writeFile(outFile, startFrame, endFrame - startFrame);
            SoundFileUtils.create(filePath, new SoundFileUtils.SoundFileProgressListener() {
                @Override
                public boolean reportProgress(double frac) {
                    return true;
                }
            });
            activity.progressDialog.dismiss();
            // saveSongAndFinish is posted to uiHandler, so it runs on that handler's thread and
            // not on this worker thread.
            activity.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Activity_AddMusic.saveSongAndFinish(activity, title, filePath, outFile, durationSeconds);
                }
            });
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            CharSequence errorMessage;
            Exception errorCause;
            // Only this exact message gives the no-space text, and then with no cause attached;
            // any other error gives write_error and passes the exception on.
            if ("No space left on device".equals(e.getMessage())) {
                errorMessage = activity.getResources().getText(R.string.no_space_error);
                errorCause = null;
            } else {
                errorMessage = activity.getResources().getText(R.string.write_error);
                errorCause = e;
            }
            // The final copies exist because the anonymous Runnable below can only capture
            // variables that are effectively final.
            final CharSequence finalErrorMessage = errorMessage;
            final Exception finalErrorCause = errorCause;
            activity.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Activity_AddMusic.handleLoadError(activity, "WriteError", finalErrorMessage, finalErrorCause);
                }
            });
        }
    }
}
