/*
 * Runs download requests for post links and relays their progress to bound clients. onCreate hands
 * the main-thread handler to DownloadQueue.INSTANCE, so every event the queue reports arrives in
 * handleMessage, which passes it on to each callback registered through the binder. Requests come
 * in as start commands: request() either answers at once with message 6 or adds the link to the
 * queue's shared pendingUrls list, starting the queue only when that list was empty before.
 * onCreate always runs before the first onStartCommand, so the handler is in place before any
 * request is queued.
 */
package com.evlaren.mbitvideostatus.instaSaver.services.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.widget.Toast;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.download.queue.DownloadQueue;
import app.download.service.DownloadBinder;
import app.download.service.DownloadCallback;

import java.io.File;

/**
 * Takes post links (action request_video_url_action, the link in "extras"), runs them through
 * DownloadQueue and reports the queue's and the downloader's events to the registered callbacks.
 */
public class DownloadingService extends Service {

    /**
     * Clients registered over the binder. RemoteCallbackList drops a client whose process has
     * died, and its entries may only be walked between beginBroadcast and finishBroadcast.
     */
    public RemoteCallbackList<DownloadCallback> callbacks = new RemoteCallbackList<>();

    /**
     * Clients can only subscribe and unsubscribe here; the requests themselves arrive as start
     * intents, not as binder calls.
     */
    public DownloadBinder.Stub binder = new DownloadBinder.Stub() {
        @Override
        public void registerCallback(DownloadCallback callback) {
            callbacks.register(callback);
        }

        @Override
        public void unregisterCallback(DownloadCallback callback) {
            callbacks.unregister(callback);
        }
    };

    /**
     * Messages from DownloadQueue and DownloadScheduler, obj = page url: 2 record fetched and
     * stored, 3 progress (arg1 files done, arg2 percent of the current file), 4 all files done,
     * 5 a file failed, 6 request dropped ("": fetch failed, the queue shows its own toast, or the
     * link is already waiting). 0 and 1 (record handed on) need no call.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // For message 6 sent by request(), obj is either an empty string or the toast text
            // rather than a page url, and callbacks receive that value unchanged.
            String pageUrl = (String) msg.obj;
            // The stored row is set back to 1 before any client hears onFailed, so a client
            // reacting to onFailed already sees the new status. getIdByUrl giving -1 means there
            // is no row, and nothing is updated.
            if (msg.what == 5) {
                // 1 is the state a row can be retried from.
                int id = DownloadManager.instance.getIdByUrl(pageUrl);
                if (id > -1) {
                    DownloadManager.instance.updateStatus(id, 1);
                }
            }
            // beginBroadcast and finishBroadcast must be paired. Catching RemoteException inside
            // the loop stops one dead client from ending the loop early, which would skip the
            // other clients and finishBroadcast.
            int count = callbacks.beginBroadcast();
            for (int i = 0; i < count; i++) {
                DownloadCallback callback = callbacks.getBroadcastItem(i);
                try {
                    // A code without a case reaches no callback.
                    switch (msg.what) {
                        case 2:
                            callback.onStarted(pageUrl);
                            break;
                        case 3:
                            callback.onProgress(pageUrl, msg.arg1, msg.arg2);
                            break;
                        case 4:
                            callback.onFinished(pageUrl);
                            break;
                        case 5:
                            callback.onFailed(pageUrl);
                            break;
                        case 6:
                            callback.onCancelled(pageUrl);
                            break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            callbacks.finishBroadcast();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is set on a static singleton, so the queue posts to whichever service
        // instance set it last.
        DownloadQueue.INSTANCE.mainHandler = handler;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is handled safely. START_NOT_STICKY below means the system does not
        // recreate the service after killing it just to deliver a null intent.
        String action = intent == null ? null : intent.getAction();
        if ("cancel_all_notification".equals(action)) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
        } else if ("request_video_url_action".equals(action)) {
            // A missing "extras" value gives a null url, which request() passes straight to
            // findByUrl.
            request(intent.getStringExtra("extras"));
        }
        return START_NOT_STICKY;
    }

    /**
     * A post whose files are already stored is not fetched again; a link already waiting is
     * dropped; any other link is queued, and the queue is started when it was idle.
     */
    public void request(String url) {
        DownloadRecord record = DownloadManager.instance.findByUrl(url);
        // listFiles gives null when pageHome is missing or is not a directory, and that is treated
        // the same as an empty folder.
        File[] files = record == null ? null : new File(record.pageHome).listFiles();
        // Status 2 alone is not enough: the folder must still hold at least one file. Example: a
        // record with status 2 whose folder was emptied gives files.length 0, so the link is
        // queued again.
        if (record != null && record.pageStatus == 2 && files != null && files.length > 0) {
            Toast.makeText(this, R.string.toast_downlaoded_video, Toast.LENGTH_SHORT).show();
            // Clients get onCancelled with the toast text as obj.
            handler.obtainMessage(6, getString(R.string.toast_downlaoded_video)).sendToTarget();
        } else if (DownloadQueue.INSTANCE.pendingUrls.contains(url)) {
            // A link already in pendingUrls is not added a second time; clients get onCancelled
            // with an empty string.
            handler.obtainMessage(6, "").sendToTarget();
        } else {
            DownloadQueue.INSTANCE.pendingUrls.add(url);
            // A size of 1 right after the add means the list was empty, which is taken as the
            // queue being idle, so processNext starts it. Otherwise the link simply waits in the
            // list.
            if (DownloadQueue.INSTANCE.pendingUrls.size() == 1) {
                DownloadQueue.INSTANCE.processNext();
            }
        }
    }
}
