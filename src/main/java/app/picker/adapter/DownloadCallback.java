package app.picker.adapter;

import java.io.File;

/**
 * Keeps the adapter, row holder, zip name and data directory for the download task. It holds no
 * other state.
 */
public class DownloadCallback implements f.f.b {

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;
    public final String zipName;
    public final File targetFile;

    public DownloadCallback(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder, String zipName, File targetFile) {
        this.adapter = adapter;
        this.holder = holder;
        this.zipName = zipName;
        this.targetFile = targetFile;
    }
}
