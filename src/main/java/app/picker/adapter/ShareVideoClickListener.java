/*
 * Opens the sharing video player for the tapped saved video, passing its path under
 * StorageUtils.savedFilePathExtra.
 */
package app.picker.adapter;

import android.content.Intent;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SharingVideoPlayer;

import app.common.StorageUtils;

public class ShareVideoClickListener implements View.OnClickListener {

    public final MyVideoAdapter adapter;
    public final int position;

    public ShareVideoClickListener(MyVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each tap sets the shared StorageUtils.scanEnabled flag before the player screen opens.
        StorageUtils.scanEnabled = true;
        // String.valueOf turns a null path into the text "null" rather than passing null on.
        adapter.selectedFilePath = String.valueOf(adapter.items.get(position).filePath);
        Intent videoPlayerIntent = new Intent(adapter.context, Activity_SharingVideoPlayer.class);
        videoPlayerIntent.putExtra(StorageUtils.savedFilePathExtra, adapter.selectedFilePath);
        adapter.context.startActivity(videoPlayerIntent);
    }
}
