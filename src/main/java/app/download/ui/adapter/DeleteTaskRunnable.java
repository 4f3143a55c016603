/*
 * Deletes a stored download record by its page url when run; InstaListAdapter.removeTask queues it
 * on the DownloadQueue executor.
 */
package app.download.ui.adapter;

import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;

public class DeleteTaskRunnable implements Runnable {

    public final DownloadRecord task;

    public DeleteTaskRunnable(InstaListAdapter adapter, DownloadRecord task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadManager.instance.deleteByUrl(task.pageUrl);
    }
}
