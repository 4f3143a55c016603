package app.picker.adapter;

/**
 * Holds no state; the adapter argument is ignored.
 */
public class DownloadCompleteListener implements f.f.e_2 {

    public DownloadCompleteListener(VideoListAdapter adapter) {
    }
}
