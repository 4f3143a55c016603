package app.download.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import e.k.e_2;
import e.q.a.a;

import f.d.a.f_2;
import f.d.a.j_2;

import app.ui.binding.StatusCardBinding;
import app.ui.binding.VideoItemBinding;
import app.download.db.DeleteRecordRunnable;
import app.download.db.DownloadDbHelper;
import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.download.queue.DownloadQueue;
import app.history.adapter.DownloadViewHolder;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/**
 * Lists stored download records. selectionMode and selectedTasks track the multi-select that a
 * long press starts.
 */
public class InstaHistoryAdapter extends RecyclerView.e_2<RecyclerView.a0> {
    public HashSet<DownloadRecord> selectedTasks;
    public Context context;
    public j_2 imageLoader;
    public List<DownloadRecord> tasks;
    public ActivityCallback callback;

    public boolean showDownloads = false;
    public boolean selectionMode = false;

    public InstaHistoryAdapter(List<DownloadRecord> tasks, boolean showDownloads) {
        this.tasks = tasks;
        imageLoader = f.d.a.b.f(MyApplication.instance.getApplicationContext());
        this.showDownloads = showDownloads;
        // Creates the shared DownloadDbHelper with the application context if none exists yet.
        if (DownloadDbHelper.instance == null) {
            DownloadDbHelper.instance = new DownloadDbHelper(MyApplication.instance.getApplicationContext());
        }
        this.context = MyApplication.instance.getApplicationContext();
        selectedTasks = new HashSet<>();
    }

    /**
     * Unlike InstaListAdapter, tasks must not be null.
     */
    public int b() {
        return this.tasks.size();
    }


    public void i(RecyclerView.a0 holder, int position) {
        final DownloadRecord task = this.tasks.get(position);
        // Each row view carries its record as its tag.
        holder.a_12.setTag(task);

        if (holder instanceof DownloadViewHolder) {
            DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
            viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyApplication.preventTwoClick(view);

                    // A record counts as downloaded only when pageHome is an existing directory
                    // with at least one entry. listFiles returns null for a non-directory.
                    // Otherwise the notice is shown and the record is reset to status 0.
                    File currFile = new File(task.pageHome);
                    if (currFile.exists() && currFile.listFiles() != null && currFile.listFiles().length > 0) {
                        MediaSessionCompat.s2(task.pageHome);
                    } else {
                        Toast.makeText(context, R.string.download_result_start, Toast.LENGTH_SHORT).show();
                        viewHolder.circleProgress.setVisibility(View.GONE);
                        task.pageStatus = 0;
                        MediaSessionCompat.u3(task.pageUrl);
                    }

                }
            });
            // A long press on a row enters selection mode.
            viewHolder.a_12.setOnLongClickListener(this::onItemLongClick);


            if (task.pageStatus == 0) {
                viewHolder.circleProgress.setVisibility(View.GONE);
            } else {
                viewHolder.circleProgress.setVisibility(View.GONE);
            }

            viewHolder.titleText.setText(task.pageTitle);
            boolean isMp4 = task.mimeType == 1;
            if (isMp4) {
                viewHolder.overlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.overlay.setVisibility(View.GONE);
            }
            imageLoader
                    .l(task.pageThumbnail)
                    .e(f.d.a.n.u.k_2.c_3)
                    .k(f_2.IMMEDIATE)
                    .z(viewHolder.thumbnail);

            // Tapping the footer removes the row and its record.
            viewHolder.footerView.setOnClickListener(view -> deleteTask(task, view));
            if (TextUtils.isEmpty(task.hashTags)) {
                viewHolder.dateText.setVisibility(View.GONE);
            } else {
                viewHolder.dateText.setVisibility(View.GONE);
                viewHolder.dateText.setText(task.hashTags);

            }

            viewHolder.actionIcon.setOnClickListener(view ->
                    MediaSessionCompat.l3(view, false, new HistoryTaskActions(this, task, viewHolder)));
        }
    }

    /**
     * showDownloads picks one layout for every row. viewType is not used.
     */
    public RecyclerView.a0 j(ViewGroup parent, int viewType) {
        DownloadViewHolder downloadViewHolder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (showDownloads) {
            VideoItemBinding rowBinding = (VideoItemBinding) e_2
                    .c(layoutInflater, R.layout.insta_layout_download, parent, false);
            downloadViewHolder = new DownloadViewHolder(rowBinding);
        } else {
            StatusCardBinding rowBinding = (StatusCardBinding) e_2
                    .c(layoutInflater, R.layout.instaitem_history, parent, false);
            downloadViewHolder = new DownloadViewHolder(rowBinding);
        }
        return downloadViewHolder;
    }

    /**
     * Only the first long press hides the top bar and clears the selection. Once selection mode is
     * on, it returns false so the event is not consumed.
     */
    public boolean onItemLongClick(View view) {
        if (!selectionMode) {
            if (callback != null) {
                ((Activity_Instadownload) callback).topBar.setVisibility(View.GONE);
            }
            selectionMode = true;
            selectedTasks.clear();
            int count = tasks.size();
            a_4.d(0, count);
            return true;
        }
        return false;
    }

    /**
     * The index is passed to g before the list removes the record. The broadcast and the
     * background delete both key on pageUrl.
     */
    public void deleteTask(DownloadRecord task, View view) {
        int pos = tasks.indexOf(task);
        g(pos);
        tasks.remove(pos);
        String pageUrl = task.pageUrl;

        Intent intent = new Intent("action_data_changed");
        intent.putExtra("KEY_BEAN_PAGE_URL", pageUrl);
        a.a(context).c(intent);

        DownloadQueue.INSTANCE.executor.execute(new DeleteRecordRunnable(DownloadManager.instance, task.pageUrl));
    }

    public interface ActivityCallback {
    }

    /**
     * Actions offered by a row's menu, implemented for both list rows and history rows.
     */
    public interface TaskActionListener {
        void copyLink();

        void shareLink();

        void copyCaption();

        void performPrimaryAction();

        void shareCaption();
    }
}
