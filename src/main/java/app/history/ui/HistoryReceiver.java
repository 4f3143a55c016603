/*
 * Listens for the local "action_data_changed" broadcast and removes the record whose page url it
 * carries from the history list, posting the work to the fragment's handler so the list changes on
 * that handler's thread.
 */
package app.history.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.download.db.DownloadRecord;

public class HistoryReceiver extends BroadcastReceiver {


    public final HistoryFragment fragment;

    public HistoryReceiver(HistoryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        final String pageUrl = intent.getStringExtra("KEY_BEAN_PAGE_URL");
        fragment.handler.post(() -> {
            if (TextUtils.isEmpty(pageUrl)) return;


            DownloadRecord downloadRecord = new DownloadRecord();
            downloadRecord.pageUrl = pageUrl;
            // The probe record holds only the page url; an empty url or unmatched record leaves
            // the list untouched.
            int index = fragment.items.indexOf(downloadRecord);
            if (index > -1) {
                fragment.adapter.notifyItemRemoved(fragment.items.indexOf(downloadRecord));
                fragment.items.remove(downloadRecord);
            }

        });


    }
}
