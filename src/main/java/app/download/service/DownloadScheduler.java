package app.download.service;

import app.download.db.DownloadRecord;
import app.media.util.FilePathUtils;
import f.m.a.a0;
import f.m.a.c;
import f.m.a.h_2;
import f.m.a.i_2;
import f.m.a.q;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadScheduler {
    /**
     * The field is volatile so the double-checked lock below never hands another thread a partly
     * built scheduler.
     */
    public static volatile DownloadScheduler instance;
    public AtomicBoolean ready = new AtomicBoolean(false);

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

    /**
     * Builds one transfer per tag URL, then one per attachment URL, all sharing a single
     * DownloadTask. A null info or null lists produce no transfers.
     */
    public void enqueue(DownloadRecord info, DownloadListener listener) {
        List<c> taskList = new ArrayList<>();

        int savedPictures=0;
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
            // The file name is derived from the URL, so two URLs ending in the same name resolve
            // to the same path.
            File path = new File(home, fileName);
            savePathList.add(path.getAbsolutePath());


            c okDownloadTask = new c(url);
            // Tags are numbered 1..savedPictures and attachments continue after them. With 3 tags
            // and 2 attachments, the attachments get 4 and 5.
            okDownloadTask.a_7 = i + 1;
            okDownloadTask.s(path.getAbsolutePath(), false);
            String userAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 9_1 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13B143 Safari/601.1";
            okDownloadTask.o("User-Agent", userAgent);


            taskList.add(okDownloadTask);

        }


        for (int i = 0; i < savedAttachments; i++) {


            String url = info.attachments.get(i);

            url = url.replace("\\u0026", "&");
            String home = info.getPageHomeOrDefault();
            String fileName = FilePathUtils.getFileName(url);
            File path = new File(home, fileName);
            savePathList.add(path.getAbsolutePath());

            c okDownloadTask = new c(url);
            okDownloadTask.a_7 = savedPictures + i + 1;
            okDownloadTask.s(path.getAbsolutePath(), false);

            String userAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.1.2)  Gecko/20090803 Fedora/3.5.2-2.fc11 Firefox/3.5.2";

            okDownloadTask.o("User-Agent",
                    userAgent);


            taskList.add(okDownloadTask);
        }


        // savePathList holds one absolute target path per transfer, in the same order as taskList.
        DownloadTask okDownloadTask = new DownloadTask(savePathList, listener, info);

        // single is 0 only when there are two or more transfers. With one or none it stays null
        // and c_5 is left unset.
        Integer single = taskList.size() > 1 ? 0 : null;
        Integer parallel = 1;


        int len = taskList.size();

        c[] tasks = new c[len];
        taskList.toArray(tasks);
        c task;

        for (int i = 0; i < len; i++) {
            task = tasks[i];
            task.a_6 = okDownloadTask;

            if (parallel != null) {
                task.b_3 = parallel;
            }

            if (single != null) {
                task.c_5 = single;
            }

            task.p();
            h_2.b.a.b(task);


        }

        q downloader = q.b();
        a0 queuesHandler = (a0) downloader.d();
        int hashCode = okDownloadTask.hashCode();
        List<f.m.a.a.b> runningTasks = h_2.b.a.c(hashCode, okDownloadTask);
        // Start each task attached to this listener unless the queue handler took care of them.
        if (!queuesHandler.a(hashCode, runningTasks, okDownloadTask, false)) {
            for (f.m.a.a.b runningTask : runningTasks) {
                runningTask.e();
            }
        }
    }

    public interface DownloadListener {
    }


    public class DownloadTask extends i_2 {
        public List<String> urls;

        public DownloadListener listener;

        public DownloadRecord request;

        public DownloadTask(List<String> urls, DownloadListener listener, DownloadRecord info) {
            this.listener = listener;
            this.urls = urls;
            this.request = info;

        }
    }
}
