/*
 * Finishes a template download. On success it extracts the downloaded zip into a folder beside it
 * named after the zip, then clears the shared MyApplication.isDownloading flag and swaps the row's
 * progress view for its play view. On failure it clears the same flag, brings back the download
 * button and shows a toast. The flag is cleared on both paths, and that is what lets the next
 * download start.
 */
package app.picker.adapter;

import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DownloadCallback implements OnDownloadListener {

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder holder;
    /**
     * The last four characters are cut off to name the output folder, e.g. "love.zip" gives
     * "love"; a name shorter than four characters makes substring throw.
     */
    public final String zipName;
    /**
     * The directory that holds the zip, not the zip file itself; the extraction folder is created
     * inside it.
     */
    public final File dataDir;

    public DownloadCallback(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder, String zipName, File dataDir) {
        this.adapter = adapter;
        this.holder = holder;
        this.zipName = zipName;
        this.dataDir = dataDir;
    }

    /** Unpacks the zip into <data dir>/<zip name less ".zip">/ and turns the row into "use". */
    @Override
    public void onDownloadComplete() {
        File folder = new File(dataDir, zipName.substring(0, zipName.length() - 4));
        try {
            ZipFile zip = new ZipFile(new File(dataDir, zipName));
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                // Entry names are resolved under the folder as written, so a nested name such as
                // "img/a.png" lands in a subfolder.
                File out = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Creates the parent for every file entry, because a file entry can come before
                // the entry for its directory.
                out.getParentFile().mkdirs();
                InputStream in = zip.getInputStream(entry);
                FileOutputStream os = new FileOutputStream(out);
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the entry.
                for (int read; (read = in.read(buffer)) > 0; ) os.write(buffer, 0, read);
                os.close();
                in.close();
            }
            zip.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MyApplication.isDownloading = false;
        holder.progressLayout.setVisibility(View.GONE);
        holder.playView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Error error) {
        MyApplication.isDownloading = false;
        holder.progressLayout.setVisibility(View.GONE);
        holder.downloadButton.setVisibility(View.VISIBLE);
        Toast.makeText(adapter.context, "Download Failed. Try Again.", Toast.LENGTH_SHORT).show();
    }
}
