/*
 * Carries out the popup-menu actions for a row of the history list. The link and copy actions
 * match DownloadTaskActions, but the primary action downloads the post again instead of removing
 * it. It uses the adapter's context for the toast and the row's view holder to hide its progress
 * circle.
 */
package app.download.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import app.download.db.DownloadRecord;
import app.history.adapter.DownloadViewHolder;
import app.media.util.IntentHelper;

public class HistoryTaskActions implements InstaHistoryAdapter.TaskActionListener {

    public final InstaHistoryAdapter adapter;
    public final DownloadRecord task;
    /**
     * Held so the primary action can hide this row's progress circle after starting the download.
     */
    public final DownloadViewHolder viewHolder;

    public HistoryTaskActions(InstaHistoryAdapter adapter, DownloadRecord task, DownloadViewHolder viewHolder) {
        this.adapter = adapter;
        this.task = task;
        this.viewHolder = viewHolder;
    }

    @Override
    public void openInInstagram() {
        if (task != null && !TextUtils.isEmpty(task.pageUrl)) {
            IntentHelper.openInInstagram(task.pageUrl);
        }
    }

    @Override
    public void copyLink() {
        if (task != null && !TextUtils.isEmpty(task.pageUrl)) {
            IntentHelper.copyToClipboard(task.pageUrl);
        }
    }

    @Override
    public void copyHashtags() {
        String hashTags = task.hashTags;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(hashTags)) {
            builder.append(hashTags);
            IntentHelper.copyToClipboard(builder.toString());
        }
    }

    @Override
    public void performPrimaryAction() {
        // The toast comes first, then the download request keyed on the page url; the progress
        // circle is hidden rather than shown while the download runs.
        Toast.makeText(adapter.context, R.string.download_result_start, Toast.LENGTH_SHORT).show();
        IntentHelper.requestDownload(task.pageUrl);
        viewHolder.circleProgress.setVisibility(View.GONE);
    }

    @Override
    public void copyCaptionAndHashtags() {
        String caption = task.pageTitle;
        String hashTags = task.hashTags;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(caption)) {
            builder.append(caption);
        }
        if (!TextUtils.isEmpty(hashTags)) {
            builder.append(hashTags);
        }
        IntentHelper.copyToClipboard(builder.toString());
    }
}
