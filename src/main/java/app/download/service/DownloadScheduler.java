/*
 * Turns one DownloadRecord into a batch of FileDownloader tasks, one for each url in its tags and
 * in its attachments, and saves each file under the record's page home directory. Every task
 * shares one DownloadTask listener. That listener counts finished files and posts progress,
 * completion and failure messages, keyed by the record's pageUrl, to the DownloadQueue main
 * handler. A set cancelled flag makes the next enqueue call do nothing and clears the flag.
 */
package app.download.service;

import app.download.db.DownloadRecord;
import app.media.util.FilePathUtils;
import app.download.queue.DownloadQueue;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadScheduler {
    public static volatile DownloadScheduler instance;
    /**
     * Each enqueue call consumes this flag: if it is true, that call is skipped and the flag goes
     * back to false.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public static DownloadScheduler getInstance() {
        if (instance == null) {
            synchronized (DownloadScheduler.class) {
                if (instance == null) {
                    instance = new DownloadScheduler();
                }
            }
        }
        return instance;
    }

    public void enqueue(DownloadRecord info, DownloadListener listener) {
        List<BaseDownloadTask> taskList = new ArrayList<>();
        // getAndSet reads and clears the flag in one atomic step, so exactly one enqueue call is
        // skipped for each time the flag is set.
        if (cancelled.getAndSet(false)) return;

        int savedPictures=0;
        // A null record or null lists give zero counts, so neither loop runs.
        if (info != null && info.tags != null) {
            savedPictures=info.tags.size();
        }
        int savedAttachments = 0;
        if (info != null && info.attachments != null) {
            savedAttachments = info.attachments.size();
        }


        List<String> savePathList = new ArrayList<>();



        for (int i = 0; i < savedPictures; i++) {

            String url = info.tags.get(i);
            url = url.replace("\\u0026", "&");

            String home = info.getPageHomeOrDefault();
            String fileName = FilePathUtils.getFileName(url);
            File path = new File(home, fileName);
            savePathList.add(path.getAbsolutePath());


            BaseDownloadTask downloadTask = FileDownloader.getImpl().create(url);
            // Tags are 1-based and run across both loops: with 2 pictures and 3 attachments, the
            // pictures get 1 and 2 and the attachments 3, 4 and 5.
            downloadTask.setTag(i + 1);
            // false marks the path as the full file path, not as a directory; urls that yield the
            // same file name map to the same path.
            downloadTask.setPath(path.getAbsolutePath(), false);
            String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1";
            downloadTask.addHeader("User-Agent", userAgent);


            taskList.add(downloadTask);

        }


        for (int i = 0; i < savedAttachments; i++) {


            String url = info.attachments.get(i);

            url = url.replace("\\u0026", "&");
            String home = info.getPageHomeOrDefault();
            String fileName = FilePathUtils.getFileName(url);
            File path = new File(home, fileName);
            savePathList.add(path.getAbsolutePath());

            BaseDownloadTask downloadTask = FileDownloader.getImpl().create(url);
            // Attachments continue the numbering after the pictures and are sent with a different
            // fixed User-Agent.
            downloadTask.setTag(savedPictures + i + 1);
            downloadTask.setPath(path.getAbsolutePath(), false);

            String userAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.1.2)  Gecko/20090803 Fedora/3.5.2-2.fc11 Firefox/3.5.2";

            downloadTask.addHeader("User-Agent",
                    userAgent);


            taskList.add(downloadTask);
        }


        // savePathList holds one entry per task, so its size is the number of completions that
        // marks the whole record as done.
        DownloadTask taskListener = new DownloadTask(savePathList, listener, info);

        // callbackProgressTimes is 0 only when there are two or more transfers. With one or none it
        // stays null and the progress callback count is left unset.
        Integer callbackProgressTimes = taskList.size() > 1 ? 0 : null;
        // Always 1, so every task gets one automatic retry before it reports an error.
        Integer autoRetryTimes = 1;


        int len = taskList.size();

        BaseDownloadTask[] tasks = new BaseDownloadTask[len];
        taskList.toArray(tasks);
        BaseDownloadTask task;

        for (int i = 0; i < len; i++) {
            task = tasks[i];
            task.setListener(taskListener);

            if (autoRetryTimes != null) {
                task.setAutoRetryTimes(autoRetryTimes);
            }

            if (callbackProgressTimes != null) {
                task.setCallbackProgressTimes(callbackProgressTimes);
            }

            // Queuing each task with the shared listener has to come first, because the start call
            // below picks up queued tasks by that listener.
            task.asInQueueTask().enqueue();


        }

        // Start each task attached to this listener, in parallel.
        FileDownloader.getImpl().start(taskListener, false);
    }

    public interface DownloadListener {
    }


    /**
     * Shared by every task of one record, so its counter covers the whole batch, not a single
     * file.
     */
    public class DownloadTask extends FileDownloadListener {
        public List<String> urls;

        public DownloadListener listener;

        public DownloadRecord request;

        public DownloadTask(List<String> urls, DownloadListener listener, DownloadRecord info) {
            this.listener = listener;
            this.urls = urls;
            this.request = info;

        }

        // Files of this record finished so far.
        public int finished;

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Multiplying in long avoids int overflow on large files; 512 of 2048 bytes gives 25.
            // An unknown or zero total sends 0.
            send(3, finished, totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Each completed file adds one, then sends progress with percent 0 for the next file.
            finished++;
            send(3, finished, 0);
            // Equality holds once, when the last of the record's files completes, and only then is
            // message 4 sent.
            if (finished == urls.size()) {
                send(4, finished, 0);
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Sent for each task that fails after its retry, so a record with several failures can
            // post message 5 more than once.
            send(5, finished, 0);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        /**
         * Hands an event of this record to the queue's handler: 3 progress (files done, percent of
         * the current file), 4 all files done, 5 failed.
         */
        public void send(int what, int filesDone, int percent) {
            // what, arg1 and arg2 carry the event code, files done and percent, and obj carries
            // pageUrl. A null record creates no tasks, so this never runs with a null request.
            DownloadQueue.INSTANCE.mainHandler.obtainMessage(what, filesDone, percent, request.pageUrl).sendToTarget();
        }
    }
}
