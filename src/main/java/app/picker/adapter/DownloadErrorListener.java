/*
 * Receives the downloader's pause event for one row; the handler takes no action, so pausing
 * leaves the row as it was.
 */
package app.picker.adapter;

public class DownloadErrorListener implements com.downloader.OnPauseListener {

    public final VideoListAdapter.VideoViewHolder holder;

    public DownloadErrorListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPause() {
    }
}
