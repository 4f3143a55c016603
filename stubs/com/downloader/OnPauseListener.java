// Local stand-in for the PRDownloader library (package com.downloader), which is not served on
// Maven Central; written from the app's callers.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
