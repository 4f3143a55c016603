// Local stand-in for the PRDownloader library (package com.downloader), which is not served on
// Maven Central; written from the app's callers.
// Downloads run with OkHttp on a background executor (see DownloadRequest); callbacks arrive on
// the main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    private PRDownloader() {
    }

    /**
     * Nothing needs the context here: the HTTP client and the executor are made on first use.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
