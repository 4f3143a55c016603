// Local stand-in for the PRDownloader library (package com.downloader), which is not served on
// Maven Central; written from the app's callers.
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
