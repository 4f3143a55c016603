/*
 * Backs the downloading list, where each record's recordType chooses its row: 1 is the URL-entry
 * header, 2 the how-to-download footer, anything else a download row. A download row shows a
 * progress bar while its page url is still in DownloadQueue.pendingUrls. Its thumbnail retries the
 * download (status 1) or opens the gallery (status 2), and a status 2 row offers the shared popup
 * menu with DownloadTaskActions. The header hands typed or preset urls to the DownloadFragment
 * listener. removeTask drops a row, cancels its queued request and deletes its record in the
 * background, and broadcastPageUrl tells other screens about the change.
 */
package app.download.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcgdv.asia.lib.fanmenu.FanMenuButtons;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.ui.binding.DownloadBaseBinding;
import app.ui.binding.FooterItemBinding;
import app.ui.binding.VideoItemBinding;
import app.download.db.DownloadRecord;
import app.download.queue.DownloadQueue;
import app.history.ui.DownloadFragment;
import app.history.adapter.DownloadViewHolder;
import app.history.adapter.EmptyViewHolder;
import app.history.adapter.HeaderViewHolder;
import app.media.util.IntentHelper;

import java.util.List;

public class InstaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Read once from resources; each row fills it with the record's count.
     */
    public String taskCountFormat;
    public Resources resources;
    public RequestManager imageLoader;
    /**
     * Holds header, footer and download records together; list indices are RecyclerView positions,
     * so changes are notified by index.
     */
    public List<DownloadRecord> items;
    public ItemActionListener listener;

    public InstaListAdapter(RequestManager glide, List<DownloadRecord> items, boolean hideUrlBox, ItemActionListener listener) {
        this.items = items;
        imageLoader = glide;
        context = MyApplication.instance.getApplicationContext();
        this.listener = listener;
        // Prepare formatters
        resources = context.getResources();
        taskCountFormat = resources.getString(R.string.downloading_left_task_count);
    }

    public int getItemCount() {
        return items == null ? 0 : this.items.size();
    }

    public int getItemViewType(int position) {
        // The record's own recordType is the view type, so the 1 and 2 cases in onCreateViewHolder
        // depend on how records are typed.
        return items.get(position).recordType;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DownloadRecord task = items.get(position);
        if (holder instanceof DownloadViewHolder) {
            final DownloadViewHolder downloadHolder = (DownloadViewHolder) holder;
            // A recycled holder may still have its fan menu open; toggling it here closes it
            // before rebinding.
            if (downloadHolder.fanMenu.getVisibility() == View.VISIBLE) {
                downloadHolder.fanMenu.toggleShow();
            }
            downloadHolder.statusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadHolder.fanMenu.toggleShow();
                }
            });

            // A task is pending while its page url is still queued
            boolean pending = !TextUtils.isEmpty(task.pageUrl)
                    && DownloadQueue.INSTANCE.pendingUrls.indexOf(task.pageUrl) > -1;
            // An empty or null url never counts as pending, so such rows hide the progress bar.
            if (pending) {
                downloadHolder.progressBar.setProgress(0);
                downloadHolder.progressBar.setVisibility(View.VISIBLE);
            } else {
                downloadHolder.progressBar.setVisibility(View.GONE);
            }

            downloadHolder.fanMenu.setOnFanButtonClickListener(new FanMenuButtons.OnFanClickListener() {});
            // Status 1 resets the record to 0, shows an empty progress bar and requests the url
            // again; status 2 opens pageHome in the gallery; any other status ignores the tap.
            downloadHolder.thumbnail.setOnClickListener(view -> {
                if (task.pageStatus == 1) {
                    task.pageStatus = 0;
                    downloadHolder.progressBar.setProgress(0);
                    downloadHolder.progressBar.setVisibility(View.VISIBLE);
                    IntentHelper.requestDownload(task.pageUrl);
                } else if (task.pageStatus == 2) {
                    IntentHelper.openGallery(task.pageHome);
                }

            });
            if (TextUtils.isEmpty(task.hashTags)) {
                downloadHolder.hashTagText.setVisibility(View.GONE);
            } else {
                downloadHolder.hashTagText.setVisibility(View.VISIBLE);
                downloadHolder.hashTagText.setText(task.hashTags);
            }

            // For example, a count of 3 is substituted into the downloading_left_task_count
            // string.
            downloadHolder.taskCountText.setText(String.format(taskCountFormat, task.count));
            downloadHolder.overlay.setVisibility(task.mimeType == 1 ? View.VISIBLE : View.GONE);

            // An OutOfMemoryError while starting the thumbnail load is caught so the row still
            // binds; the thumbnail is then left as it was.
            try {
                imageLoader
                        .load(task.pageThumbnail)
                        .fitCenter()
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(downloadHolder.thumbnail);
            } catch (OutOfMemoryError memoryError) {
                // Ask the VM to free memory after a failed thumbnail load
                System.gc();
                System.gc();
                System.gc();
            }


            if (TextUtils.isEmpty(task.pageTitle)) {
                downloadHolder.titleText.setVisibility(View.GONE);
            } else {
                downloadHolder.titleText.setText(task.pageTitle);
                downloadHolder.titleText.setVisibility(View.VISIBLE);
            }

            // Status 2 rows swap the status icon, count and progress bar for the action icon,
            // whose menu is built with fromDownloadList true so its last item reads as remove.
            if (task.pageStatus == 2) {
                downloadHolder.actionIcon.setVisibility(View.VISIBLE);
                downloadHolder.taskCountText.setVisibility(View.GONE);
                downloadHolder.progressBar.setVisibility(View.GONE);
                downloadHolder.statusIcon.setVisibility(View.GONE);
                downloadHolder.actionIcon.setOnClickListener(view ->
                        InstaHistoryAdapter.showTaskMenu(view, true, new DownloadTaskActions(this, task)));
            } else {
                // Other statuses keep the progress bar as the pending check above set it.
                downloadHolder.actionIcon.setVisibility(View.GONE);
                downloadHolder.statusIcon.setVisibility(View.VISIBLE);
                downloadHolder.taskCountText.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.primaryButton.setOnClickListener(this::onHeaderClick);


            // The header record's pageUrl prefills the input; when it is not empty, it is
            // submitted to the fragment on this bind and again on any later rebind of the header.
            headerHolder.urlInput.setText(task.pageUrl);
            if (!TextUtils.isEmpty(task.pageUrl) && listener != null) {
                ((DownloadFragment) listener).submitUrlFromInput(headerHolder.urlInput, headerHolder.urlInput.getText().toString());
            }
            // The secondary button submits whatever was typed, then clears the input; the clear
            // happens even with no listener.
            headerHolder.secondaryButton.setOnClickListener(view -> {
                if (listener != null) {
                    ((DownloadFragment) listener).submitUrlFromInput(headerHolder.urlInput, headerHolder.urlInput.getText().toString());
                }
                //clear edittext
                headerHolder.urlInput.setText("");
            });

        }
    }

    /**
     * viewType comes from getItemViewType: 1 is the header, 2 is the footer, and any other value is a download
     * row.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            DownloadBaseBinding headingBinding = DataBindingUtil
                    .inflate(layoutInflater, R.layout.insta_heading, parent, false);
            return new HeaderViewHolder(headingBinding);
        } else if (viewType == 2) {
            FooterItemBinding staticBinding = DataBindingUtil
                    .inflate(layoutInflater, R.layout.insta_how_to_download, parent, false);
            return new EmptyViewHolder(staticBinding);
        } else {
            VideoItemBinding rowBinding = DataBindingUtil
                    .inflate(layoutInflater, R.layout.insta_layout_download, parent, false);
            return new DownloadViewHolder(rowBinding);
        }
    }

    /**
     * Primary header button; when a listener is set, it must be a DownloadFragment, whose
     * toggleHeader is called.
     */
    public void onHeaderClick(View view) {
        if (listener != null) {
            ((DownloadFragment) listener).toggleHeader();
        }
    }

    /**
     * The index is read and handed to notifyItemRemoved before the list shrinks. Cancelling and the record delete
     * key on pageUrl and run even when the record is not in the list.
     */
    public static void removeTask(InstaListAdapter adapter, DownloadRecord task) {
        int pos = adapter.items.indexOf(task);
        if (pos > -1) {
            adapter.notifyItemRemoved(pos);
            adapter.items.remove(pos);
        }
        // The queued request is cancelled before the record delete is queued on the executor.
        DownloadQueue.INSTANCE.cancelRequest(task.pageUrl);

        DownloadQueue.INSTANCE.executor.execute(new DeleteTaskRunnable(adapter, task));
    }


    /**
     * Sends the same action_data_changed intent with KEY_BEAN_PAGE_URL that
     * InstaHistoryAdapter.deleteTask sends; the adapter only supplies the context.
     */
    public static void broadcastPageUrl(InstaListAdapter adapter, String pageUrl) {
        Intent intent = new Intent("action_data_changed");
        intent.putExtra("KEY_BEAN_PAGE_URL", pageUrl);
        LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
    }


    /**
     * Declares nothing; the adapter casts its listener to DownloadFragment wherever it uses it.
     */
    public interface ItemActionListener {

    }
}
