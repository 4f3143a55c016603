package app.activity.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;

import java.io.File;

import app.common.StorageUtils;

public class SaveClickListener implements View.OnClickListener {

    public final Activity_AddMusic.MusicListAdapter holder;

    public SaveClickListener(Activity_AddMusic.MusicListAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.songName = holder.activity.selectedSong.title;
        // Playback is paused before the trim starts.
        if (this.holder.activity.isPlaying) {
            this.holder.activity.stopPlayback();
        }
        String extension = holder.activity.fileExtension;
        StorageUtils.tempAudioDir.mkdirs();
        // Every save reuses one name, "temp" plus the source extension, so any earlier temp file
        // is deleted first.
        File outFile = new File(StorageUtils.tempAudioDir, "temp" + extension);
        if (outFile.exists()) {
            StorageUtils.deleteRecursively(outFile);
        }
        String outPath = outFile.getAbsolutePath();
        if (outPath == null) {
            this.holder.activity.showResultDialog(new Exception(), this.holder.activity.getResources().getText(R.string.no_unique_filename));
        } else {
            // Handle positions go from pixels to seconds to frames, since the task works in
            // frames.
            double startSeconds = this.holder.activity.waveform.pixelsToSeconds(this.holder.activity.startPosition);
            double endSeconds = this.holder.activity.waveform.pixelsToSeconds(this.holder.activity.endPosition);
            int startFrame = this.holder.activity.waveform.secondsToFrames(startSeconds);
            int endFrame = this.holder.activity.waveform.secondsToFrames(endSeconds);
            this.holder.activity.progressDialog = new ProgressDialog(this.holder.activity, R.style.Theme_MovieMaker_AlertDialog);
            this.holder.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.holder.activity.progressDialog.setMessage(this.holder.activity.getString(R.string.please_wait_));
            this.holder.activity.progressDialog.setIndeterminate(true);
            // Not cancelable, so only TrimVideoTask's dismiss closes it.
            this.holder.activity.progressDialog.setCancelable(false);
            this.holder.activity.progressDialog.show();

            // The index is the length in seconds, rounded: 12.4 gives 12, 12.6 gives 13.
            new TrimVideoTask(holder.activity, outPath, startFrame, endFrame, (int) (endSeconds - startSeconds + 0.5), "temp").start();
        }
        // Set on every click, including the branch that shows the error dialog.
        Activity_AddMusic.sessionActive = true;
    }
}
