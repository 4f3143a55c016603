package app.download.queue;

import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.download.service.CpuInfo;
import app.download.service.DownloadScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton download queue. mainHandler must be set before processNext runs.
 */
public class DownloadQueue {

  public static final DownloadQueue INSTANCE = new DownloadQueue();


  // Executor service
  public ExecutorService executor = Executors.newCachedThreadPool();
  // Page urls waiting to be processed.
  public List<String> pendingUrls = new LinkedList<>();
  // Map for pending urls with their related record.
  public HashMap<String, DownloadRecord> pendingItems = new HashMap<>();


  public Handler mainHandler;

  /**
   * Hands the record to the download scheduler, updates its stored status when it is not active
   * and notifies the main handler.
   */
  public static void processRequest(DownloadQueue queue, DownloadRecord downloadRecord) {
    List<String> urls = new ArrayList<>();
    if (downloadRecord.attachmentCount() > 0) {
      urls.addAll(downloadRecord.attachments);
    }
    int tagCount = (downloadRecord.tags == null ? 0 : downloadRecord.tags.size());
    if (tagCount > 0) {
      urls.addAll(downloadRecord.tags);
    }
    DownloadScheduler.getInstance().enqueue(downloadRecord, null);

    if (downloadRecord.pageStatus == 1) {
      queue.mainHandler.obtainMessage(1, 0, 0,
          downloadRecord.pageUrl).sendToTarget();
    } else {

      DownloadManager downloadManager = DownloadManager.instance;
      String pageUrl = downloadRecord.pageUrl;
      if (!TextUtils.isEmpty(pageUrl)) {
        // Look up the stored row id of the page url.
        int id = -1;
        Cursor cursor = downloadManager.resolver.query(DownloadRecord.CONTENT_URI, null,
            "page_url = ?", new String[]{pageUrl}, null);
        if (cursor != null) {
          try {
            // Only the first row with this page url is used. No row leaves id at -1 and skips the
            // update.
            if (cursor.moveToNext()) {
              id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            }
          } finally {
            cursor.close();
          }
        }
        if (id > -1) {
          downloadManager.updateStatus(id, 2);
        }
      }
      queue.mainHandler.obtainMessage(0, 0, 0,
          downloadRecord.pageUrl).sendToTarget();
    }
  }


  private static void showRequestError() {
    Toast.makeText(MyApplication.instance.getApplicationContext(),
        R.string.spider_request_error,
        Toast.LENGTH_SHORT)
        .show();
  }


  /**
   * Processes the first pending url: uses the record already known for it or fetches one, stores
   * a fetched record, hands it on and then continues with the next pending url.
   */
  public void processNext() {
    // Handles one url at a time. Each run ends by calling processNext again, so the queue drains
    // in order until empty.
    if (pendingUrls.size() > 0) {
      final String url = pendingUrls.get(0);
      executor.execute(new Runnable() {
        @Override public void run() {
          DownloadRecord downloadRecord = pendingItems.get(url);
          if (downloadRecord != null) {
            processRequest(DownloadQueue.this, downloadRecord);
          } else {
            // Fetch the record for the page url.
            downloadRecord = PageFetcher.fetch(url);
            if (downloadRecord != null) {
              // The overlay is posted before saving. The stored-record message 2 goes out before
              // processRequest sends its own message.
              mainHandler.post(QueueStarter.INSTANCE);
              // Store the fetched record in the database.
              DownloadManager.instance.insert(downloadRecord);
              mainHandler.obtainMessage(2, 0, 0,
                  downloadRecord.pageUrl).sendToTarget();
              processRequest(DownloadQueue.this, downloadRecord);
            } else {
              // Fetch failed. Inform main thread with toast.
              mainHandler.post(DownloadQueue::showRequestError);
              mainHandler.obtainMessage(6, 0, 0, "").sendToTarget();
            }
          }
          // Remove item from pending list.
          // Initiate next pending request in the queue.
          pendingUrls.remove(url);
          pendingItems.remove(url);
          processNext();
        }
      });
    }
  }


  /**
   * Cancels the pending download request.
   *
   * @param pageUrl The resource original link.
   */
  public void cancelRequest(String pageUrl) {
    // Removes a pending url; for the url being fetched it also flags the scheduler to skip its files.
    if (TextUtils.isEmpty(pageUrl)) return;
    if (pageUrl.equals(pendingUrls.isEmpty() ? null : pendingUrls.get(0))) {
      CpuInfo.getInstance().cancelled.set(true);
    }
    if (pageUrl.equals(pendingUrls.isEmpty() ? null : pendingUrls.get(0))) {
      DownloadScheduler.getInstance().cancelled.set(true);
    }
    pendingUrls.remove(pageUrl);
  }


}
