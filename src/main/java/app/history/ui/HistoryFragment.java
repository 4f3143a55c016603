/*
 * Shows completed download records in a two-column grid and keeps it in step with downloads.
 * loadHistory registers a HistoryReceiver once, reads completed records on the download queue's
 * shared executor, then on the UI thread replaces items and either builds a fresh adapter or shows
 * the empty state. The handler removes a record on message 0 and clears selection on message 1,
 * while updateProgress maps a page url to its row's circle progress. The items list is shared with
 * the receiver and the handler.
 */
package app.history.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;

import app.ui.binding.VideoHistoryBinding;
import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.download.queue.DownloadQueue;
import app.download.ui.adapter.InstaHistoryAdapter;
import app.history.adapter.DownloadViewHolder;

import java.util.List;

public class HistoryFragment extends Fragment {

    public List<DownloadRecord> items;
    public GridLayoutManager layoutManager;
    public InstaHistoryAdapter adapter;
    public VideoHistoryBinding binding;
    public RecyclerView recyclerView;
    public BroadcastReceiver receiver;
    public RelativeLayout emptyView;
    public InstaHistoryAdapter.ActivityCallback listener;
    /**
     * Created without a looper, so it runs messages on the looper of the thread that constructs
     * the fragment; HistoryReceiver also posts its removals here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Lookups go through indexOf and thus DownloadRecord equality, so the object
                    // sent must equal the stored record; a record absent from a list leaves that
                    // list unchanged.
                    DownloadRecord record = (DownloadRecord) msg.obj;

                    if (listener != null) {
                        // listener must be the Activity_Instadownload, since the cast throws for
                        // any other callback; the record is also dropped from its downloading
                        // fragment's list when that fragment exists.
                        DownloadFragment downloadsFragment = ((Activity_Instadownload) listener).pagerAdapter.downloadingFragment;
                        if (downloadsFragment != null) {
                            int index = downloadsFragment.items.indexOf(record);
                            if (index > -1) {
                                downloadsFragment.adapter.notifyItemRemoved(index);
                                downloadsFragment.items.remove(index);
                            }
                        }
                    }

                    int position = items.indexOf(record);
                    if (position > -1) {
                        adapter.notifyItemRemoved(position);
                        items.remove(position);
                    }

                    break;
                case 1:
                    // Clears selected tasks but leaves selection mode only once the list is empty;
                    // with rows remaining, selection mode stays on with nothing selected.
                    adapter.selectedTasks.clear();
                    if (!(items.size() > 0)) {
                        endSelection();
                    }

                    break;
            }
        }
    };


    /**
     * Leaves selection mode: nothing selected, every row redrawn, the instagram button shown again.
     */
    public void endSelection() {
        adapter.selectionMode = false;
        adapter.selectedTasks.clear();
        // Every row is redrawn so none keeps a selected look; the range comes from the adapter's
        // tasks list.
        adapter.notifyItemRangeChanged(0, adapter.tasks.size());
        if (listener != null) {
            ((Activity_Instadownload) listener).instagramButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHistory();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the binding is kept because onActivityCreated reads
        // its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instahistory, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = binding.videoHistoryList;
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = binding.emptyView;
        // On each stop of scrolling with the first visible row at position 2 or later, every
        // child's tag is cast to DownloadRecord, so tags on these children must be records or
        // null.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int childCount = layoutManager.getChildCount();
                    layoutManager.getItemCount();
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    layoutManager.findLastVisibleItemPosition();
                    if (firstVisiblePosition < 2) {
                        return;
                    }

                    for (int i = 0; i < childCount; i++) {
                        View child = HistoryFragment.this.recyclerView.getChildAt(i);
                        if (child != null) {
                            DownloadRecord record = (DownloadRecord) child.getTag();
                        }
                    }
                }
            }
        });
        // Runs here and again in onResume, so the first display loads twice; the receiver check in
        // loadHistory keeps registration to one.
        loadHistory();
    }

    /**
     * Unregisters the receiver only when isAdded() holds, matching the condition under which loadHistory
     * registers it.
     */
    @Override
    public void onDestroy() {
        if (isAdded()) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }


    public final void loadHistory() {
        // Registration happens once per fragment and only while attached, because receiver stays
        // set after the first call.
        if (isAdded() && receiver == null) {
            receiver = new HistoryReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_data_changed");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        }
        DownloadQueue.INSTANCE.executor.execute(() -> {
            // The list is read on a worker thread and replaced on the UI thread, where the
            // receiver and the handler change it.
            List<DownloadRecord> loaded = DownloadManager.instance.findCompleted();
            // Both branches store the loaded list; an empty result shows the empty view instead of
            // building an adapter, and a fragment no longer added skips the UI update.
            if (loaded.size() > 0) {
                if (isAdded()) {
                    getActivity().runOnUiThread(() -> { items = loaded; showHistoryList(); });
                }
            } else if (isAdded()) {
                getActivity().runOnUiThread(() -> { items = loaded; new EmptyStateRunnable(this).run(); });
            }
        });
    }


    public void showHistoryList() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Each load builds a new adapter over the fresh list, replacing the one the handler and
        // endSelection act on.
        adapter = new InstaHistoryAdapter(items, false);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Does nothing before the first load sets items, or when the url's row is not laid out; the
     * row must come from the status card layout, the only one that sets circleProgress.
     */
    public void updateProgress(String url, int filesDone, int filePercent) {
        DownloadRecord downloadRecord = new DownloadRecord();
        downloadRecord.pageUrl = url;
        if (items != null) {
            int index = items.indexOf(downloadRecord);
            if (index > -1) {
                downloadRecord = items.get(index);
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
                if (holder != null && holder instanceof DownloadViewHolder) {
                    DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
                    viewHolder.circleProgress.setVisibility(View.VISIBLE);
                    // Overall percentage over all of the record's items.
                    int percent = (filesDone * 100 + filePercent) * 100 / (downloadRecord.count * 100);
                    // Each finished item counts 100 and the current one adds its percent, over
                    // count items of 100 each: count 4, filesDone 1, filePercent 50 gives 15000 /
                    // 400 = 37. Progress only rises; a lower value, such as 20 after 37, or one
                    // over 100 hides the circle.
                    if (percent >= viewHolder.circleProgress.getProgress() && percent <= 100) {
                        viewHolder.circleProgress.setProgress(percent);
                    } else {
                        viewHolder.circleProgress.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
