/*
 * Media scanner client used after the crop screen writes its image. Once a scan completes, it
 * hides the progress bar and returns the cropped image to the activity.
 */
package app.activity.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.evlaren.mbitvideostatus.statusapp.activity.Activity_cropImage;

public class CropImageMediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final Activity_cropImage activity;

    public CropImageMediaScanListener(Activity_cropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaScannerConnected() {}

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Scan results arrive off the main thread, so the view change and the return are posted to
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.progressBar.setVisibility(View.GONE);
                activity.returnCroppedImage();
            }
        });
    }
}
