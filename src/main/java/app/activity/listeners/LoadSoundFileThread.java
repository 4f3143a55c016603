/*
 * Background thread that decodes the add-music activity's chosen audio file with
 * SoundFileUtils.create, passing the progress listener, and stores the result in the activity's
 * soundFile field. On success it dismisses the progress dialog. If the activity is still ready, it
 * posts to the UI handler a reset of the waveform and scroll state with a default selection of the
 * first 15 seconds; if not ready but a song was selected, it finishes the activity. A null result
 * or an exception leads to an error dialog posted to the UI thread.
 */
package app.activity.listeners;

import android.annotation.SuppressLint;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

import app.audio.soundfile.SoundFileUtils;

public class LoadSoundFileThread extends Thread {
    public final Activity_AddMusic activity;
    public final SoundFileUtils.SoundFileProgressListener listener;

    public LoadSoundFileThread(Activity_AddMusic activity, SoundFileUtils.SoundFileProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void run() {
        try {
            activity.soundFile = SoundFileUtils.create(activity.sourceFile.getAbsolutePath(), listener);

            // A null sound file is reported as an unsupported format, and the message names the
            // lower-cased extension, e.g. Song.MP3 gives mp3.
            if (activity.soundFile == null) {
                activity.progressDialog.dismiss();
                String[] components = activity.sourceFile.getName().toLowerCase().split("\\.");
                String errorMessage;

                // A name with no dot splits into a single component, so the no-extension message
                // is used.
                if (components.length < 2) {
                    errorMessage = activity.getResources().getString(R.string.no_extension_error);
                } else {
                    errorMessage = activity.getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                }
                // Dialogs have to be shown on the UI thread, so the error is posted through
                // uiHandler; the Exception passed is a new one with no cause.
                activity.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Activity_AddMusic.showErrorDialog(activity,
                                new Exception(), errorMessage);
                    }
                });
                return;
            }
            activity.progressDialog.dismiss();
            // isReady is read only after decoding finishes, so its value at that moment decides
            // between showing the waveform and finishing.
            if (activity.isReady) {
                activity.uiHandler.post(new Runnable() {
                    public void run() {
                        activity.waveform.setSoundFile(activity.soundFile);
                        activity.waveform.applyDensity(activity.density);
                        // maxPosition is read after the density is applied, so it is in the same
                        // pixel units as the markers; the scroll and label state is reset so
                        // nothing from a previous file carries over.
                        activity.maxPosition = activity.waveform.maxPos();
                        activity.lastStartLabel = -1;
                        activity.lastEndLabel = -1;
                        activity.isScrubbing = false;
                        activity.scrollOffset = 0;
                        activity.targetScroll = 0;
                        activity.scrollVelocity = 0;
                        activity.startPosition = activity.waveform.secondsToPixels(0.0);
                        // The end marker defaults to 15 seconds and is clamped to the waveform
                        // length, so for a 10-second file it ends at maxPosition.
                        activity.endPosition = activity.waveform.secondsToPixels(15);
                        if (activity.endPosition > activity.maxPosition)
                            activity.endPosition = activity.maxPosition;
                        activity.updateWaveformAndMarkers();
                        if (activity.isTrimmed)
                            activity.startPlayback(activity.startPosition);
                    }
                });
            } else if (activity.isSongSelected) {
                activity.finish();
            }

        } catch (final Exception e) {
            // The dialog is dismissed before the error dialog is posted, and the read_error string
            // is the message for any exception.
            activity.progressDialog.dismiss();
            e.printStackTrace();
            e.toString();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
            activity.uiHandler.post(new Runnable() {
                public void run() {
                    Activity_AddMusic.showErrorDialog(activity, e, activity.getResources().getText(R.string.read_error));
                }
            });
        }
    }
}
