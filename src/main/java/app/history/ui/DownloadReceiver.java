/*
 * Removes a row from DownloadFragment's list when an "action_data_changed" broadcast carries its
 * page URL under "KEY_BEAN_PAGE_URL". The lookup and removal are posted to the fragment's handler,
 * and empty URLs are ignored.
 */
package app.history.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.download.db.DownloadRecord;

public class DownloadReceiver extends BroadcastReceiver {
    public final DownloadFragment fragment;

    public DownloadReceiver(DownloadFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        final String pageUrl = intent.getStringExtra("KEY_BEAN_PAGE_URL");
        fragment.handler.post(() -> {
            if (TextUtils.isEmpty(pageUrl)) {
                return;
            }
            DownloadRecord target = new DownloadRecord();
            target.pageUrl = pageUrl;
            int index = fragment.items.indexOf(target);
            if (index > -1) {
                // The adapter is told the position while the record still sits at that index, then
                // the record is removed from the shared list.
                fragment.adapter.notifyItemRemoved(fragment.items.indexOf(target));
                fragment.items.remove(target);
            }
        });
    }

}
