/*
 * Shows download records as history or downloaded rows in a RecyclerView, choosing the row layout
 * once by showDownloads. Binding wires each row: tapping the thumbnail opens the saved folder in
 * the gallery or asks for the post again, the footer deletes the record, and the action icon opens
 * the shared popup menu built by showTaskMenu with a HistoryTaskActions. Deleting removes the row,
 * broadcasts the page url on action_data_changed and deletes the stored record on the
 * DownloadQueue executor. A long press switches on selection mode, which clears selectedTasks and
 * rebinds every row.
 */
package app.download.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.ui.binding.ShareOptionsBinding;
import app.ui.binding.StatusCardBinding;
import app.ui.binding.VideoItemBinding;
import app.download.db.DeleteRecordRunnable;
import app.download.db.DownloadDbHelper;
import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.download.queue.DownloadQueue;
import app.history.adapter.DownloadViewHolder;
import app.media.util.IntentHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class InstaHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Emptied each time selection mode starts.
     */
    public HashSet<DownloadRecord> selectedTasks;
    public Context context;
    public RequestManager imageLoader;
    public List<DownloadRecord> tasks;
    /**
     * When set, it must be an Activity_Instadownload, since onItemLongClick casts it to reach its
     * instagram button.
     */
    public ActivityCallback callback;

    /**
     * Chosen at construction and read in onCreateViewHolder to pick the layout for every row.
     */
    public boolean showDownloads = false;
    public boolean selectionMode = false;

    public InstaHistoryAdapter(List<DownloadRecord> tasks, boolean showDownloads) {
        this.tasks = tasks;
        imageLoader = Glide.with(MyApplication.instance.getApplicationContext());
        this.showDownloads = showDownloads;
        // The database helper is a shared singleton; it is created here with the application
        // context only if nothing has created it yet.
        if (DownloadDbHelper.instance == null) {
            DownloadDbHelper.instance = new DownloadDbHelper(MyApplication.instance.getApplicationContext());
        }
        this.context = MyApplication.instance.getApplicationContext();
        selectedTasks = new HashSet<>();
    }

    public int getItemCount() {
        return this.tasks.size();
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DownloadRecord task = this.tasks.get(position);
        holder.itemView.setTag(task);

        if (holder instanceof DownloadViewHolder) {
            DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
            viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyApplication.preventTwoClick(view);

                    // pageHome is treated as a folder that counts as downloaded only if it exists
                    // and lists at least one file; listFiles returns null for a missing folder or
                    // a plain file, so those cases take the download branch.
                    File currFile = new File(task.pageHome);
                    if (currFile.exists() && currFile.listFiles() != null && currFile.listFiles().length > 0) {
                        IntentHelper.openGallery(task.pageHome);
                    } else {
                        Toast.makeText(context, R.string.download_result_start, Toast.LENGTH_SHORT).show();
                        viewHolder.circleProgress.setVisibility(View.GONE);
                        task.pageStatus = 0;
                        IntentHelper.requestDownload(task.pageUrl);
                    }

                }
            });
            viewHolder.itemView.setOnLongClickListener(this::onItemLongClick);


            // Both branches hide the progress circle, so it stays hidden whatever the status.
            if (task.pageStatus == 0) {
                viewHolder.circleProgress.setVisibility(View.GONE);
            } else {
                viewHolder.circleProgress.setVisibility(View.GONE);
            }

            viewHolder.titleText.setText(task.pageTitle);
            // A mimeType of 1 shows the overlay; any other value hides it, which a recycled row
            // needs since it may still be showing it.
            boolean isMp4 = task.mimeType == 1;
            if (isMp4) {
                viewHolder.overlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.overlay.setVisibility(View.GONE);
            }
            imageLoader
                    .load(task.pageThumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .priority(Priority.IMMEDIATE)
                    .into(viewHolder.thumbnail);

            // Tapping the footer deletes this record through deleteTask, which also broadcasts its
            // url and deletes it in the background.
            viewHolder.footerView.setOnClickListener(view -> deleteTask(task, view));
            if (TextUtils.isEmpty(task.hashTags)) {
                viewHolder.hashTagText.setVisibility(View.GONE);
            } else {
                viewHolder.hashTagText.setVisibility(View.VISIBLE);
                viewHolder.hashTagText.setText(task.hashTags);

            }

            // fromDownloadList is false, so the menu's last item reads as re-download and runs
            // HistoryTaskActions.performPrimaryAction.
            viewHolder.actionIcon.setOnClickListener(view ->
                    showTaskMenu(view, false, new HistoryTaskActions(this, task, viewHolder)));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadViewHolder downloadViewHolder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Both layouts feed the same DownloadViewHolder, so onBindViewHolder handles either one in
        // a single branch.
        if (showDownloads) {
            VideoItemBinding rowBinding = DataBindingUtil
                    .inflate(layoutInflater, R.layout.insta_layout_download, parent, false);
            downloadViewHolder = new DownloadViewHolder(rowBinding);
        } else {
            StatusCardBinding rowBinding = DataBindingUtil
                    .inflate(layoutInflater, R.layout.instaitem_history, parent, false);
            downloadViewHolder = new DownloadViewHolder(rowBinding);
        }
        return downloadViewHolder;
    }

    /**
     * Only the first long press is consumed: it turns on selection mode, hides the activity's
     * instagram button, empties the selection and rebinds all rows; while selection mode is on,
     * the method returns false.
     */
    public boolean onItemLongClick(View view) {
        if (!selectionMode) {
            if (callback != null) {
                ((Activity_Instadownload) callback).instagramButton.setVisibility(View.GONE);
            }
            selectionMode = true;
            selectedTasks.clear();
            notifyItemRangeChanged(0, tasks.size());
            return true;
        }
        return false;
    }

    /**
     * The index is passed to notifyItemRemoved before the list removes the record. The broadcast and the
     * background delete both key on pageUrl.
     */
    public void deleteTask(DownloadRecord task, View view) {
        int pos = tasks.indexOf(task);
        if (pos > -1) {
            notifyItemRemoved(pos);
            tasks.remove(pos);
        }

        // Other screens listening for action_data_changed learn which page url was removed, even
        // when the record was not in this list.
        Intent intent = new Intent("action_data_changed");
        intent.putExtra("KEY_BEAN_PAGE_URL", task.pageUrl);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // The stored record is deleted on the DownloadQueue executor, keyed on the page url.
        DownloadQueue.INSTANCE.executor.execute(new DeleteRecordRunnable(DownloadManager.instance, task.pageUrl));
    }

    /**
     * Row menu (layout insta_option_more) shown under the anchor. Its last item removes the row
     * in the downloading list and downloads the post again in history.
     */
    public static void showTaskMenu(View anchor, boolean fromDownloadList, TaskActionListener actions) {
        ShareOptionsBinding menu = DataBindingUtil.inflate(LayoutInflater.from(anchor.getContext()), R.layout.insta_option_more, null, false);
        // A focusable popup with outside touches allowed, so tapping outside it or pressing back
        // dismisses it.
        PopupWindow popupWindow = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        menu.redownloadText.setText(fromDownloadList ? R.string.insta_menu_remove : R.string.insta_menu_redownload);
        // Each item dismisses the popup before dispatching, so the action runs with the menu
        // already closed.
        menu.launchText.setOnClickListener(v -> { popupWindow.dismiss(); actions.openInInstagram(); });
        menu.copyAllText.setOnClickListener(v -> { popupWindow.dismiss(); actions.copyCaptionAndHashtags(); });
        menu.copyHashtagsText.setOnClickListener(v -> { popupWindow.dismiss(); actions.copyHashtags(); });
        menu.copyText.setOnClickListener(v -> { popupWindow.dismiss(); actions.copyLink(); });
        menu.redownloadText.setOnClickListener(v -> { popupWindow.dismiss(); actions.performPrimaryAction(); });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * The interface declares nothing; onItemLongClick relies on the callback being an
     * Activity_Instadownload.
     */
    public interface ActivityCallback {
    }

    /**
     * The five popup menu actions; HistoryTaskActions and DownloadTaskActions implement them for
     * history rows and downloading rows.
     */
    public interface TaskActionListener {
        void openInInstagram();

        void copyLink();

        void copyHashtags();

        void performPrimaryAction();

        void copyCaptionAndHashtags();
    }
}
