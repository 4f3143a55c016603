package app.activity.listeners;

import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;

import java.io.File;
import java.io.IOException;

import app.common.StorageUtils;

public class SaveVideoClickListener implements View.OnClickListener {
    public final Activity_VideoPlayer player;

    public SaveVideoClickListener(Activity_VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // A copy that fails is removed and the user is told; nothing is shared.
        try {
            // The saved path is recomputed from fileName on every click.
            player.localPath = StorageUtils.getStatusFilePath(player, player.fileName);
            // An already saved copy is shared as it is, without copying again.
            if (new File(player.localPath).exists()) {
                StorageUtils.shareFile(player.localPath, player);
            } else {
                // copy the played video to its saved location
                StorageUtils.copyFile(player.videoPathBuilder.toString(), player.localPath);
                // The new copy is scanned before it is shared.
                StorageUtils.scanMediaFile(player, new File(player.localPath));
                StorageUtils.shareFile(player.localPath, player);
            }
        } catch (IOException e) {
            new File(player.localPath).delete();
            player.showMessage("Download Failed. Try Again.");
        }
    }
}
