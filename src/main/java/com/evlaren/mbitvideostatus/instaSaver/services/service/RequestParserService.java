/*
 * Listens for clipboard changes for as long as the service lives and turns a copied post link into
 * a start command for DownloadingService. The listener is added in onCreate and removed in
 * onDestroy, so the service has to be started rather than bound; onBind returns null.
 */
package com.evlaren.mbitvideostatus.instaSaver.services.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;

import app.download.db.DownloadManager;
import app.media.util.IntentHelper;

/**
 * Watches the clipboard: a copied post link not stored yet is sent to DownloadingService as a request from
 * outside the saver screen ("extras_float_view" true).
 */
public class RequestParserService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {

    public ClipboardManager clipboardManager;

    @Override
    public void onCreate() {
        super.onCreate();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(this);
    }

    @Override
    public void onDestroy() {
        // Removing the listener here keeps the clipboard manager from calling back into a
        // destroyed service.
        clipboardManager.removePrimaryClipChangedListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = clipboardManager.getPrimaryClip();
        // Only the first clip item is read. A missing clip, an empty clip or an item without text
        // gives null.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        String url = IntentHelper.extractUrl(text == null ? null : text.toString());
        // Links already stored are skipped here; DownloadingService.request still makes its own
        // checks when the intent arrives.
        if (url.contains("www.instagram.com") && !DownloadManager.instance.exists(url)) {
            Intent intent = new Intent(this, DownloadingService.class);
            intent.setAction("request_video_url_action");
            intent.putExtra("extras", url);
            intent.putExtra("extras_float_view", true);
            startService(intent);
        }
    }
}
