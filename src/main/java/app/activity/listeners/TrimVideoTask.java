package app.activity.listeners;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

import java.io.File;

import app.audio.soundfile.SoundFileUtils;

/**
 * A thread that is used for trimming audio file
 */

public class TrimVideoTask extends Thread {
    /**
     * Runs off the UI thread; every view change it causes is posted to uiHandler or made through
     * progressDialog.
     */
    public final Activity_AddMusic activity;
    public final String filePath;
    public final int startOffset;
    public final int endOffset;
    public final int index;
    public final CharSequence label;

    public TrimVideoTask(Activity_AddMusic activity, String filePath, int startOffset, int endOffset, int index, CharSequence label) {
        this.activity = activity;
        this.filePath = filePath;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.index = index;
        this.label = label;
    }

    @Override
    public void run() {
        final int startFrame = startOffset;
        final int endFrame = endOffset;
        final File outFile = new File(filePath);
        try {
            // The third argument is a frame count, not an end frame: for frames 100 to 350 it
            // writes 250 frames.
            activity.soundFile.writeFile(outFile, startFrame, endFrame - startFrame);
            // Reads the written file back; the listener returns true on every call.
            SoundFileUtils.create(filePath, new SoundFileUtils.SoundFileProgressListener() {
                @Override
                public boolean reportProgress(double frac) {
                    return true;
                }
            });
            // The dialog is dismissed on both the success and the failure path.
            activity.progressDialog.dismiss();
            final String outPath = filePath;
            final int finalIndex = index;
            activity.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Activity_AddMusic.saveSongAndFinish(activity, label, outPath, outFile, finalIndex);
                }
            });
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            CharSequence errorMessage;
            Exception finalException;
            // Only this exact message shows no_space_error and passes a null exception; any other
            // failure passes the exception along.
            if ("No space left on device".equals(e.getMessage())) {
                errorMessage = activity.getResources().getText(R.string.no_space_error);
                finalException = null;
            } else {
                errorMessage = activity.getResources().getText(R.string.write_error);
                finalException = e;
            }
            final CharSequence finalErrorMessage = errorMessage;
            final Exception finalFinalException = finalException;
            activity.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Activity_AddMusic.handleLoadError(activity, "WriteError", finalErrorMessage, finalFinalException);
                }
            });
        }
    }
}
