package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import app.common.StorageUtils;

public class SaveVideoClickListener implements View.OnClickListener {
    public final Activity_VideoPlayer player;

    public SaveVideoClickListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // Any IOException from the copy or the share ends the click with no message to the user.
        try {
            // The saved path is recomputed from videoName on every click.
            player.savedPath = StorageUtils.getSavedFilePath(player, player.videoName);
            // An already saved copy is shared as it is, without copying again.
            if (new File(player.savedPath).exists()) {
                StorageUtils.shareFile(player.savedPath.toString(), player);
            } else {
                // copy the played video to its saved location
                FileInputStream inputStream = new FileInputStream(player.sourceVideo.toString());
                FileOutputStream outputStream = new FileOutputStream(player.savedPath);
                FileChannel channel = inputStream.getChannel();
                // Copies the whole source, from offset 0 up to its current size, in one call.
                channel.transferTo(0L, channel.size(), outputStream.getChannel());
                inputStream.close();
                outputStream.close();
                // The new copy is scanned before it is shared.
                StorageUtils.scanMediaFile(player, new File(player.savedPath));
                StorageUtils.shareFile(player.savedPath, player);
            }
        } catch (IOException e) {
        }
    }
}
