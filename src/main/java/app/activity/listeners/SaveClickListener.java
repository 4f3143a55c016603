/*
 * Click listener for saving the chosen part of a song. It stops playback and prepares a fresh
 * temporary output file. It then turns the waveform start and end markers into frame numbers and
 * shows a progress dialog that cannot be cancelled. Last, it hands the work to a TrimVideoTask
 * thread, which writes the audio and closes the dialog.
 */
package app.activity.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

import java.io.File;

import app.common.StorageUtils;

public class SaveClickListener implements View.OnClickListener {

    public final Activity_AddMusic.MusicListAdapter adapter;

    public SaveClickListener(Activity_AddMusic.MusicListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The song name is taken from the selected song's title before anything else is done.
        adapter.activity.songName = adapter.activity.selectedSong.title;
        // Playback is stopped first, so the preview does not keep playing while the file is
        // written.
        if (this.adapter.activity.isPlaying) {
            this.adapter.activity.stopPlayback();
        }
        String extension = adapter.activity.fileExtension;
        // The temp directory is created if it does not exist, so the new File below has a parent
        // folder.
        StorageUtils.tempAudioDir.mkdirs();
        // The name is "temp" followed directly by fileExtension, with nothing added in between.
        File outFile = new File(StorageUtils.tempAudioDir, "temp" + extension);
        // An earlier temporary file is deleted, so each save writes a new file.
        if (outFile.exists()) {
            StorageUtils.deleteRecursively(outFile);
        }
        String outPath = outFile.getAbsolutePath();
        if (outPath == null) {
            this.adapter.activity.showResultDialog(new Exception(), this.adapter.activity.getResources().getText(R.string.no_unique_filename));
        } else {
            // Marker positions are in waveform pixels; they are converted to seconds and then to
            // frames, the unit the trim thread writes in.
            double startSeconds = this.adapter.activity.waveform.pixelsToSeconds(this.adapter.activity.startPosition);
            double endSeconds = this.adapter.activity.waveform.pixelsToSeconds(this.adapter.activity.endPosition);
            int startFrame = this.adapter.activity.waveform.secondsToFrames(startSeconds);
            int endFrame = this.adapter.activity.waveform.secondsToFrames(endSeconds);
            this.adapter.activity.progressDialog = new ProgressDialog(this.adapter.activity, R.style.Theme_MovieMaker_AlertDialog);
            this.adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.adapter.activity.progressDialog.setMessage(this.adapter.activity.getString(R.string.please_wait_));
            this.adapter.activity.progressDialog.setIndeterminate(true);
            // The dialog cannot be cancelled by the user; TrimVideoTask dismisses it when writing
            // ends or fails.
            this.adapter.activity.progressDialog.setCancelable(false);
            this.adapter.activity.progressDialog.show();

            // The duration is the length in seconds, rounded: 12.4 gives 12, 12.6 gives 13.
            new TrimVideoTask(adapter.activity, outPath, startFrame, endFrame, (int) (endSeconds - startSeconds + 0.5), "temp").start();
        }
        // sessionActive is set true in both branches, right after the trim thread is started or
        // the error dialog is shown.
        Activity_AddMusic.sessionActive = true;
    }
}
