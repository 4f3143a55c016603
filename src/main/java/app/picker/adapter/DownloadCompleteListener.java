/*
 * Receives the downloader's start-or-resume event and takes no action.
 */
package app.picker.adapter;

public class DownloadCompleteListener implements com.downloader.OnStartOrResumeListener {

    public DownloadCompleteListener(VideoListAdapter adapter) {
    }

    @Override
    public void onStartOrResume() {
    }
}
