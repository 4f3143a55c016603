package app.picker.adapter;

/**
 * Keeps only the row holder; the adapter argument is not stored.
 */
public class DownloadProgressListener implements f.f.d_2 {

    public final VideoListAdapter.VideoViewHolder holder;

    public DownloadProgressListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder) {
        this.holder = holder;
    }
}
