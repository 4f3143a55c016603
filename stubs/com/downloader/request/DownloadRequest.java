// Local stand-in for the PRDownloader library (package com.downloader), which is not served on
// Maven Central; written from the app's callers. The request fetches its URL with OkHttp on a
// background executor into dirPath/fileName (through a ".temp" file) and reports start,
// progress, completion, error and cancel on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;
    private volatile boolean cancelled;
    private volatile Call call;

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        downloadId = uniqueId(url + File.separator + dirPath + File.separator + fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /**
     * Kept for the API; this stand-in has no pause, so the listener is never called.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /**
     * Queues the download and returns its id, which is the same for the same url, folder and
     * file name. A request whose id is already running is not started twice.
     */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        if (RUNNING.putIfAbsent(downloadId, this) == null) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            });
        }
        return downloadId;
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.remove(downloadId);
        if (request != null) {
            request.cancelled = true;
            Call running = request.call;
            if (running != null) {
                running.cancel();
            }
            if (request.onCancelListener != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        request.onCancelListener.onCancel();
                    }
                });
            }
        }
    }

    private void download() {
        if (onStartOrResumeListener != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onStartOrResumeListener.onStartOrResume();
                }
            });
        }
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        try {
            call = CLIENT.newCall(new Request.Builder().url(url).build());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    finishWithError(new Error(true, false));
                    return;
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                target.getParentFile().mkdirs();
                // The temp file is always opened from its start, so an interrupted download starts
                // again from byte zero in this stub. PRDownloader itself resumes from the bytes
                // already in the .temp file by sending a Range request.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (cancelled) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        // One report per whole percent, or per 64 KiB when the size is unknown.
                        int percent = total > 0 ? (int) (done * 100 / total) : (int) (done >> 16);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            reportProgress(done, total);
                        }
                    }
                }
            }
            if (cancelled) {
                temp.delete();
                return;
            }
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            RUNNING.remove(downloadId);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            temp.delete();
            if (!cancelled) {
                finishWithError(new Error(false, true));
            }
        }
    }

    private void reportProgress(long currentBytes, long totalBytes) {
        if (onProgressListener != null) {
            final Progress progress = new Progress(currentBytes, totalBytes);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onProgressListener.onProgress(progress);
                }
            });
        }
    }

    private void finishWithError(final Error error) {
        RUNNING.remove(downloadId);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onDownloadListener.onError(error);
            }
        });
    }

    /**
     * The hash code of the MD5 hex digest of the given text.
     */
    private static int uniqueId(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().hashCode();
        } catch (Exception e) {
            return text.hashCode();
        }
    }
}
