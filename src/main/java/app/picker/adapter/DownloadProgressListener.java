/*
 * Shows download progress as a whole percentage in the row's subtitle text.
 */
package app.picker.adapter;

public class DownloadProgressListener implements com.downloader.OnProgressListener {

    public final VideoListAdapter.VideoViewHolder holder;

    public DownloadProgressListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(com.downloader.Progress progress) {
        // Integer math on byte counts: 512 of 2048 bytes gives 25%; an unknown total (0 or less)
        // shows 0%.
        holder.subtitle.setText((progress.totalBytes > 0 ? progress.currentBytes * 100 / progress.totalBytes : 0) + "%");
    }
}
