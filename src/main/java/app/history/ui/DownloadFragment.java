/*
 * Lists download records for the user and starts new downloads from a typed or passed-in URL.
 * onActivityCreated registers a DownloadReceiver for "action_data_changed", then queries the
 * records on DownloadQueue's executor. It builds the list with a fixed recordType 1 row at
 * position 0 and, on first launch only, a recordType 2 card at position 1, and posts the adapter
 * to the UI thread. updateProgress changes on-screen rows in place, DownloadReceiver removes
 * finished rows, and toggleHeader adds or removes the card. startDownload checks the URL, shows a
 * progress dialog and hands the URL to DownloadingService.
 */
package app.history.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.services.service.DownloadingService;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.ui.binding.DownloadingListBinding;
import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.download.queue.DownloadQueue;
import app.download.ui.adapter.InstaListAdapter;
import app.history.adapter.DownloadViewHolder;
import app.media.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表
 */
public class DownloadFragment extends Fragment implements View.OnClickListener, InstaListAdapter.ItemActionListener {

    public BroadcastReceiver receiver;
    /**
     * Stays null until the background load posts it to the UI thread.
     */
    public InstaListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Set by callers before onActivityCreated; when non-empty it is passed to startDownload there
     * once the views exist.
     */
    public String pendingUrl;
    /**
     * Filled by updateProgress with the number of files still to download; loaded at the end of
     * onActivityCreated.
     */
    public String taskCountFormat;
    /**
     * Null until the background query finishes. Position 0 is the recordType 1 row, and position 1
     * holds the recordType 2 card while headerShown is true. The adapter holds this same list, so
     * each change needs a matching notify call.
     */
    public List<DownloadRecord> items;
    public boolean headerShown;
    public LinearLayoutManager layoutManager;
    public DownloadingListBinding binding;
    public RequestManager requestManager;
    public ProgressDialog progressDialog;
    /**
     * 标题
     */
    public DownloadRecord header = null;

    /**
     * Set only when submitUrlFromInput accepts the input.
     */
    public boolean urlEntered = false;

    /**
     * "shared_pfs", opened on first use; "first_launch" is true once the how-to card was shown.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * apply() writes to disk in the background, but the in-memory value reads true at once, so a
     * later load in the same process skips the card.
     */
    public static void setFirstLaunched() {
        if (sharedPreferences == null) {
            sharedPreferences = MyApplication.instance.getSharedPreferences("shared_pfs", Context.MODE_MULTI_PROCESS);
        }
        sharedPreferences.edit().putBoolean("first_launch", true).apply();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; DownloadReceiver posts its
     * list edits through it.
     */
    public Handler handler = new Handler() {
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is registered only when isAdded() is true, and onDestroy unregisters it under the same
        // check.
        if (isAdded()) {
            receiver = new DownloadReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_data_changed");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,
                    filter);
        }
        // Glide requests made through this manager follow the activity's lifecycle.
        requestManager = Glide.with(getActivity());
        recyclerView = binding.downloadingList;
        recyclerView.setHasFixedSize(true);
        // vertical, not reversed
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //用来标识在Item有刷新时的动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The provider query runs off the UI thread; every view change from it is posted back with
        // runOnUiThread.
        DownloadQueue.INSTANCE.executor.execute(new Runnable() {
            @Override
            public void run() {
                //查询已经有的记录，取代直接展示空数据源
                Cursor cursor = DownloadManager.instance.resolver.query(DownloadRecord.CONTENT_URI, null,
                        "page_status != ?", new String[]{String.valueOf(2)}, null);
                ArrayList<DownloadRecord> records = new ArrayList<>();
                // Rows whose page_status is 2 are left out. A null cursor leaves records empty, so
                // only the header rows show, and the finally block closes the cursor even if
                // fromCursor throws.
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            records.add(DownloadRecord.fromCursor(cursor));
                        }
                    } finally {
                        cursor.close();
                    }
                }

                // This row always goes first, so each record's adapter position is its query order
                // plus one, or plus two while the card is shown.
                DownloadRecord headerDownloadRecord = new DownloadRecord();
                headerDownloadRecord.recordType = 1;
                records.add(0, headerDownloadRecord);
                if (sharedPreferences == null) {
                    // The preferences object is created once and kept in sharedPreferences
                    // for later calls.
                    sharedPreferences = MyApplication.instance.getSharedPreferences("shared_pfs",
                            Context.MODE_MULTI_PROCESS);
                }
                // The header is added only while "first_launch" is still false, at position 1 as
                // toggleHeader reinserts it.
                if (!sharedPreferences.getBoolean("first_launch", false)) {
                    headerShown = true;
                    // The flag is written as soon as the card is added, so it appears on this
                    // first load only; after that it comes back only through toggleHeader.
                    setFirstLaunched();

                    header = new DownloadRecord();
                    header.recordType = 2;
                    records.add(1, header);
                }
                // The list is handed over complete; from here on only the UI thread changes it.
                items = records;
                // If the fragment was detached during the query, no adapter is built and items
                // keeps the loaded list unused.
                if (isAdded()) {
                    getActivity().runOnUiThread(() -> {
                        // The adapter gets the same list object as items, and this fragment as its
                        // item action listener.
                        adapter = new InstaListAdapter(requestManager, items, true, DownloadFragment.this);
                        recyclerView.setAdapter(adapter);
                    });
                }
            }
        });
        // Runs right after the query is queued, so the download can start before the list appears.
        if (!TextUtils.isEmpty(pendingUrl)) {
            startDownload(pendingUrl);
        }
        taskCountFormat = getResources().getString(R.string.downloading_left_task_count);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onActivityCreated reads binding.downloadingList, so it depends on this having run first,
        // which the fragment lifecycle provides.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instadownload,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Same isAdded() guard as at registration.
        if (isAdded()) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * 更新ViewHolder
     */
    public void updateProgress(String url, int filesDone, int filePercent) {
        // A probe record carrying only the URL; indexOf returns the first element that
        // DownloadRecord.equals matches with it.
        DownloadRecord target = new DownloadRecord();
        target.pageUrl = url;
        if (items != null) {
            int index = this.items.indexOf(target);
            if (index > -1) {
                DownloadRecord item = this.items.get(index);
                // Only a holder now laid out at that position is updated; rows off screen get
                // nothing here.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
                if (holder != null && holder instanceof DownloadViewHolder) {
                    DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    // For example, count 4 with filesDone 1 shows 3 files left.
                    int restCount = item.count - filesDone;
                    viewHolder.taskCountText.setText(String.format(taskCountFormat, restCount));
                    // Example: count 4, filesDone 1, filePercent 50 gives progress 150, total
                    // 400, and 150 * 100 / 400 = 37. An item.count of 0 throws
                    // ArithmeticException.
                    int progress = filesDone * 100 + filePercent;
                    int totalSize = item.count * 100;
                    int calculateProgress = (progress * 100) / totalSize;
                    // The bar only moves forward and never past 100: with the bar at 37, a later
                    // value of 25 is ignored.
                    if (calculateProgress >= viewHolder.progressBar.getProgress() && calculateProgress <= 100) {
                        viewHolder.progressBar.setProgress(calculateProgress);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void submitUrlFromInput(View v, String url) {
        if (isAdded()) {
            // Uses the token of the view that sent the input to close the soft keyboard.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Input is normalised by IntentHelper.extractUrl, and an empty result is rejected with a
            // toast.
            url = IntentHelper.extractUrl(url);
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(getActivity(), R.string.not_support_url, Toast.LENGTH_SHORT).show();
            } else {
                urlEntered = true;
                startDownload(url);
            }
        }
    }

    public void toggleHeader() {
        // Needs items and adapter, which exist only after the background load has posted. The same
        // header object is removed and reinserted at position 1, and notifyDataSetChanged rebinds
        // every row.
        if (headerShown) {
            headerShown = false;
            items.remove(header);
            adapter.notifyDataSetChanged();
        } else {
            headerShown = true;
            // Null when the first load skipped the card, so it is built here on first use.
            if (header == null) {
                header = new DownloadRecord();
                header.recordType = 2;
            }
            items.add(1, header);
            adapter.notifyDataSetChanged();
        }
    }

    public final void startDownload(String url) {
        if (isAdded()) {
            String cleanUrl = IntentHelper.extractUrl(url);
            // A URL is accepted if it contains this host or any string in
            // IntentHelper.urlKeywords; the loop stops at the first match.
            boolean contains = cleanUrl.contains("www.instagram.com");
            if (!contains) {
                for (String lookup : IntentHelper.urlKeywords) {
                    if (cleanUrl.contains(lookup)) {
                        contains = true;
                        break;
                    }
                }
            }
            if (contains) {
                if (isAdded()) {
                    // The dialog is indeterminate and cancelable; runOnUiThread runs it at once
                    // when already on the UI thread.
                    getActivity().runOnUiThread(() -> {
                        progressDialog = ProgressDialog.show(getActivity(), getActivity().getString(R.string.eheck_url_dialgo_title), getActivity().getString(R.string.check_url), true, true);
                        progressDialog.show();
                    });
                }
                //启动下载服务
                Intent intent = new Intent(getActivity(), DownloadingService.class);
                intent.setAction("request_video_url_action");
                intent.putExtra("extras_float_view", false);
                intent.putExtra("extras", url);
                getActivity().startService(intent);
            } else {
                // Shown when no host or keyword matched.
                Toast.makeText(getActivity(), R.string.not_support_url, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
