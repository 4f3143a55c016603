/*
 * Carries out the popup-menu actions for a row of the downloading list whose pageStatus is 2:
 * opening or copying the post link, copying caption and hashtags, and, as the primary action,
 * removing the row. InstaListAdapter creates one each time the action icon is tapped, and
 * InstaHistoryAdapter.showTaskMenu calls it from the popup.
 */
package app.download.ui.adapter;

import android.text.TextUtils;

import app.download.db.DownloadRecord;
import app.media.util.IntentHelper;

public class DownloadTaskActions implements InstaHistoryAdapter.TaskActionListener {

    public final InstaListAdapter adapter;
    public final DownloadRecord task;

    public DownloadTaskActions(InstaListAdapter adapter, DownloadRecord task) {
        this.adapter = adapter;
        this.task = task;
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
        // Removes the row, cancels its queued request and deletes the record, then broadcasts the
        // url so listeners of action_data_changed can update.
        InstaListAdapter.removeTask(adapter, task);
        InstaListAdapter.broadcastPageUrl(adapter, task.pageUrl);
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
        // Caption and hashtags are joined with no separator; with both empty, an empty string is
        // still copied.
        IntentHelper.copyToClipboard(builder.toString());
    }
}
