/*
 * Hosts a two-tab pager screen, a downloads list and a history list, and keeps both in step with a
 * bound DownloadingService. onCreate binds to the service and starts it and RequestParserService,
 * then asks for storage write permission. It removes the floating overlay view and passes any URL
 * shared with a SEND intent to the pager adapter. Once the service connects, downloadCallback is
 * registered and receives start, progress, failure, finish and cancel events, which it applies on
 * the UI thread to the fragments the pager adapter holds. onDestroy unregisters that callback and
 * unbinds.
 */
package com.evlaren.mbitvideostatus.instaSaver.design.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.services.service.DownloadingService;
import com.evlaren.mbitvideostatus.instaSaver.services.service.RequestParserService;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.common.BaseStatusActivity;
import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.download.service.DownloadBinder;
import app.download.service.DownloadCallback;
import app.download.ui.adapter.InstaHistoryAdapter;
import app.download.ui.adapter.InstaPagerAdapter;
import app.history.ui.DownloadFragment;
import app.history.ui.HistoryFragment;
import app.history.adapter.DownloadViewHolder;
import app.media.util.IntentHelper;
import f.p.b.d.b.overlay.OverlayManager;
import app.ui.binding.AppbarLayoutBinding;
import app.ui.binding.InstaBinding;
import app.ui.binding.ViewPagerBinding;

public class Activity_Instadownload extends BaseStatusActivity implements View.OnClickListener, InstaHistoryAdapter.ActivityCallback {

    /**
     * Holds the downloads and history fragments. BackHandler, the page listener, onStop and every
     * service callback reach those fragments through this adapter, so it must be set in onCreate
     * before any of them run.
     */
    public InstaPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public View instagramButton;
    public ImageView backButton;

    /**
     * Back presses and the toolbar back icon both go through backHandler, so leaving history
     * selection mode works the same from either.
     */
    public void onBackPressed() {
        backHandler.handle();
    }

    public final BackHandler backHandler = new BackHandler();

    /**
     * Back first leaves the history's selection mode; otherwise it leaves the screen.
     */
    public class BackHandler {
        /**
         * Both the history fragment and its adapter may not exist yet. In that case the lookup
         * yields null and back closes the screen.
         */
        public void handle() {
            InstaHistoryAdapter adapter = pagerAdapter.historyFragment == null ? null : pagerAdapter.historyFragment.adapter;
            if (adapter != null && adapter.selectionMode) {
                pagerAdapter.historyFragment.endSelection();
            } else {
                // The qualified super call runs the base implementation directly; calling
                // onBackPressed() here would enter this handler again and loop.
                Activity_Instadownload.super.onBackPressed();
            }
        }
    }

    public ViewPager viewPager;

    public AppbarLayoutBinding activityBinding;

    public InstaBinding binding;


    public ViewPagerBinding bodyBinding;

    /**
     * The service is bound before the layout is inflated. onServiceConnected is delivered later on
     * the main thread, so downloadCallback cannot fire before the views and pagerAdapter below
     * exist.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindService(new Intent(this, DownloadingService.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_instadownload);
        binding = activityBinding.appbarBinding;
        bodyBinding = binding.contentLayout;
        // Starting DownloadingService as well as binding to it keeps it running after
        // unbindService in onDestroy. The second intent carries an action string that the service
        // reads.
        startService(new Intent(this, RequestParserService.class));
        Intent intent = new Intent(this, DownloadingService.class);
        intent.setAction("cancel_all_notification");
        startService(intent);
        // Request code 200 must match the check in onRequestPermissionsResult.
        boolean hasPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,};
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, permissions, 200);
        }
        // Remove the floating overlay view if it is still attached
        OverlayManager manager = OverlayManager.instance;
        FrameLayout frameLayout = manager.instaFloatView;
        // getParent() is non-null only while the overlay view is attached to the window, so
        // removeViewImmediate runs only on an attached view.
        if (frameLayout != null && frameLayout.getParent() != null) {
            manager.windowManager.removeViewImmediate(manager.instaFloatView);
        }

        instagramButton = binding.insIcon;
        instagramButton.setOnClickListener(this);

        backButton = binding.iconBack;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager = bodyBinding.viewPager;
        // Pages up to two positions away from the current one stay created, so the fragments the
        // service callbacks reach stay attached while another tab is showing.
        viewPager.setOffscreenPageLimit(2);
        String text = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        String action = getIntent().getAction();

        // Only SEND intents supply a URL. For any other action, text stays null and the adapter is
        // built without one.
        if ("android.intent.action.SEND".equals(action)) {
            text = IntentHelper.extractUrl(getIntent().getStringExtra("android.intent.extra.TEXT"));
        }


        pagerAdapter = new InstaPagerAdapter(fragmentManager, text);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = binding.tabs;
        tabLayout.setupWithViewPager(this.viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Position 1 is the history tab. For example, selecting 0 shows the app button and
            // returns. Selecting 1 wires this activity into the history fragment and its adapter,
            // then hides the button only when selection mode is on; otherwise the button keeps its
            // current visibility.
            public void onPageSelected(int position) {

                if (position != 1) {
                    instagramButton.setVisibility(View.VISIBLE);

                    return;
                }
                HistoryFragment historyFragment = Activity_Instadownload.this.pagerAdapter.historyFragment;
                if (historyFragment != null) {
                    historyFragment.listener = Activity_Instadownload.this;
                    InstaHistoryAdapter historyAdapter = historyFragment.adapter;
                    if (historyAdapter != null) {
                        historyAdapter.callback = Activity_Instadownload.this;
                    }
                    // historyAdapter may still be null if the history list has not been built,
                    // which counts as not selecting.
                    if (historyAdapter != null ? historyAdapter.selectionMode : false) {
                        instagramButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * If the download fragment's header is shown when the screen stops, the header is toggled
     * closed and DownloadFragment.setFirstLaunched() is recorded, so the header is not left open
     * on return.
     */
    public void onStop() {
        super.onStop();
        DownloadFragment downloadFragment = this.pagerAdapter.downloadingFragment;
        if (downloadFragment != null && downloadFragment.headerShown) {
            downloadFragment.toggleHeader();
            DownloadFragment.setFirstLaunched();
        }
    }

    /**
     * Unlike onCreate, this path also needs a non-null MIME type and a non-null text extra. It
     * starts the download straight away in the existing download fragment. If that fragment is not
     * created yet, the shared URL is dropped.
     */
    public void onNewIntent(Intent intent) {
        String sharedText;
        super.onNewIntent(intent);
        String action = intent.getAction();
        String type = intent.getType();
        if ("android.intent.action.SEND".equals(action) && type != null && (sharedText = intent.getStringExtra("android.intent.extra.TEXT")) != null) {
            String sharedUrl = IntentHelper.extractUrl(sharedText);
            DownloadFragment downloadFragment = this.pagerAdapter.downloadingFragment;
            if (downloadFragment != null) {
                downloadFragment.startDownload(sharedUrl);
            }
        }
    }

    public void onDestroy() {
        // The service outlives this screen and unbinding does not call onServiceDisconnected, so
        // the callback is taken back here.
        if (downloadService != null) {
            try {
                downloadService.unregisterCallback(downloadCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        unbindService(this.serviceConnection);
        // Frees Glide's in-memory image cache once the screen goes away.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }


    /**
     * Null until onServiceConnected and again after onServiceDisconnected. onDestroy checks it for
     * null before unregistering.
     */
    public DownloadBinder downloadService;
    /**
     * One stub instance is both registered and unregistered, so the same object must be passed to
     * both calls.
     */
    public DownloadCallback.CallbackStub downloadCallback = new DownloadCallback.CallbackStub() {

        // Binder callbacks may arrive off the main thread, so each fragment update is posted with
        // runOnUiThread. Both lists get the same progress values, and a fragment that is not added
        // or has no activity is skipped.
        public void onProgress(final String pageUrl, final int filesDone, final int filePercent) throws RemoteException {
            if (Activity_Instadownload.this.isFinishing()) {
                return;
            }
            if (Activity_Instadownload.this.pagerAdapter != null) {
                final DownloadFragment downloadFragment = Activity_Instadownload.this.pagerAdapter.downloadingFragment;
                // getActivity() is checked before isAdded() because the Runnable is posted through
                // that activity.
                if (downloadFragment != null && downloadFragment.getActivity() != null && downloadFragment.isAdded()) {
                    downloadFragment.getActivity().runOnUiThread(new Runnable() {

                        public void run() {
                            downloadFragment.updateProgress(pageUrl, filesDone, filePercent);
                        }
                    });
                }
            }
            if (Activity_Instadownload.this.pagerAdapter != null) {
                final HistoryFragment historyFragment = Activity_Instadownload.this.pagerAdapter.historyFragment;
                if (historyFragment != null && historyFragment.getActivity() != null && historyFragment.isAdded()) {
                    historyFragment.getActivity().runOnUiThread(new Runnable() {

                        public void run() {
                            historyFragment.updateProgress(pageUrl, filesDone, filePercent);
                        }
                    });
                }
            }
        }

        // Marks a failed post in both lists. The download list only updates an existing row. The
        // history list inserts the record if it is missing, or, if it is present and visible,
        // hides that row's progress circle.
        public void onFailed(final String pageUrl) throws RemoteException {
            if (Activity_Instadownload.this.isFinishing()) {
                return;
            }
            Activity_Instadownload.this.runOnUiThread(new Runnable() {

                public void run() {
                    InstaPagerAdapter instPagerAdapter = Activity_Instadownload.this.pagerAdapter;
                    if (instPagerAdapter != null) {
                        DownloadFragment downloadFragment = instPagerAdapter.downloadingFragment;
                        if (downloadFragment != null) {
                            if (!TextUtils.isEmpty(pageUrl)) {
                                // Only pageUrl is set on this key, so indexOf finds a row only
                                // when DownloadRecord equality accepts a match on that field.
                                DownloadRecord key = new DownloadRecord();
                                key.pageUrl = pageUrl;
                                int position = downloadFragment.items.indexOf(key);
                                if (position > -1) {
                                    // 1 is the pageStatus both lists set on failure.
                                    downloadFragment.items.get(position).pageStatus = 1;
                                    downloadFragment.adapter.notifyItemChanged(position);
                                }
                            }
                        }
                        // The history path reads the record from DownloadManager by URL. A URL
                        // with no stored record leaves history unchanged.
                        HistoryFragment historyFragment = instPagerAdapter.historyFragment;
                        if (historyFragment != null) {
                            if (historyFragment.items != null) {
                                DownloadRecord record = DownloadManager.instance.findByUrl(pageUrl);
                                if (record != null) {
                                    int index = historyFragment.items.indexOf(record);
                                    // For example, index -1 puts the record at the top. If the
                                    // adapter does not exist yet, showHistoryList() builds the
                                    // list; otherwise an insert at 0 is notified. Either way the
                                    // list scrolls to the top.
                                    if (index < 0) {
                                        historyFragment.items.add(0, record);
                                        if (historyFragment.adapter == null) historyFragment.showHistoryList(); else historyFragment.adapter.notifyItemInserted(0);
                                        historyFragment.recyclerView.smoothScrollToPosition(0);

                                    } else {
                                        // Only a row currently bound on screen has a holder. For
                                        // an off-screen row, both the circle change and the
                                        // pageStatus change are skipped, so its item keeps its old
                                        // status.
                                        RecyclerView.ViewHolder holder = historyFragment.recyclerView.findViewHolderForAdapterPosition(index);
                                        if (holder != null && (holder instanceof DownloadViewHolder)) {
                                            ((DownloadViewHolder) holder).circleProgress.setVisibility(View.GONE);
                                            historyFragment.items.get(index).pageStatus = 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }


        // Unlike the other callbacks, this one does not check isFinishing() first.
        public void onFinished(final String pageUrl) throws RemoteException {
            // The row was read from the database when the post was fetched; once all its files
            // are stored it shows as done (menu, tap opens the gallery).
            runOnUiThread(() -> {
                DownloadFragment downloadFragment = pagerAdapter.downloadingFragment;
                DownloadRecord key = new DownloadRecord();
                key.pageUrl = pageUrl;
                // position stays -1 when the download fragment or its items list is missing, or
                // when no row matches the URL, and then no row is updated.
                int position = downloadFragment == null || downloadFragment.items == null ? -1 : downloadFragment.items.indexOf(key);
                if (position > -1) {
                    downloadFragment.items.get(position).pageStatus = 2;
                    downloadFragment.adapter.notifyItemChanged(position);
                }
                // History lists the finished post at once, as it does on return to the screen.
                HistoryFragment historyFragment = pagerAdapter.historyFragment;
                // loadHistory() rebuilds the history list from storage rather than patching one
                // row, and runs only while the history fragment is added.
                if (historyFragment != null && historyFragment.isAdded()) historyFragment.loadHistory();
            });
        }

        // A start event first dismisses and clears any showing progress dialog. An empty pageUrl
        // means the request produced no post and shows an error toast.
        public void onStarted(final String pageUrl) throws RemoteException {
            if (Activity_Instadownload.this.isFinishing()) {
                return;
            }
            Activity_Instadownload.this.runOnUiThread(new Runnable() {
                public void run() {
                    DownloadFragment downloadFragment = Activity_Instadownload.this.pagerAdapter.downloadingFragment;
                    if (downloadFragment != null) {
                        if (downloadFragment.isAdded()) {
                            ProgressDialog progressDialog = downloadFragment.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing()) {
                                downloadFragment.progressDialog.dismiss();
                                downloadFragment.progressDialog = null;
                            }
                            if (TextUtils.isEmpty(pageUrl)) {
                                Toast.makeText(downloadFragment.getActivity(), R.string.spider_request_error, Toast.LENGTH_SHORT).show();
                            } else {
                                DownloadRecord key = new DownloadRecord();
                                key.pageUrl = pageUrl;
                                if (!downloadFragment.items.contains(key)) {
                                    DownloadRecord record = DownloadManager.instance.findByUrl(pageUrl);
                                    if (record != null) {
                                        // The record is inserted at position 1, leaving the entry
                                        // at position 0 in place, so the list must already hold at
                                        // least one item. The contains check keeps a URL that is
                                        // already listed from being added twice.
                                        downloadFragment.items.add(1, record);
                                        downloadFragment.adapter.notifyItemInserted(1);
                                    }
                                }
                                // urlEntered is cleared on the first start that has a url.
                                if (downloadFragment.urlEntered) {
                                    downloadFragment.urlEntered = false;
                                }
                            }
                        }
                    }
                }
            });
        }

        // Dismisses the progress dialog as onStarted does. pageUrl may carry the
        // already-downloaded message instead of a URL, which is why it is compared with that
        // string resource before any lookup.
        public void onCancelled(final String pageUrl) throws RemoteException {
            if (Activity_Instadownload.this.isFinishing()) {
                return;
            }
            Activity_Instadownload.this.runOnUiThread(new Runnable() {

                public void run() {
                    DownloadFragment downloadFragment = Activity_Instadownload.this.pagerAdapter.downloadingFragment;
                    if (downloadFragment != null) {
                        if (downloadFragment.isAdded()) {
                            ProgressDialog progressDialog = downloadFragment.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing()) {
                                downloadFragment.progressDialog.dismiss();
                                downloadFragment.progressDialog = null;
                            }
                            // Re-add the record unless the message says it was already downloaded
                            if (!TextUtils.isEmpty(pageUrl) && !pageUrl.equals(downloadFragment.getString(R.string.toast_downlaoded_video))) {
                                DownloadRecord record = DownloadManager.instance.findByUrl(pageUrl);
                                if (record != null) {
                                    // As in onStarted, the stored record goes in at position 1,
                                    // below the first entry.
                                    downloadFragment.items.add(1, record);
                                    downloadFragment.adapter.notifyItemInserted(1);
                                }
                            }
                        }
                    }
                }
            });
        }
    };

    /**
     * Converts the raw binder to the DownloadBinder interface and registers downloadCallback. A
     * RemoteException during registration is printed, and the screen then gets no download events.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Activity_Instadownload.this.downloadService = DownloadBinder.Stub.asInterface(iBinder);
            try {
                Activity_Instadownload.this.downloadService.registerCallback(Activity_Instadownload.this.downloadCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // Called when the service's connection is lost, not on unbindService. Unregistering over a
        // dead binder can throw RemoteException, which is caught. The field is then cleared so
        // onDestroy skips its own unregister.
        public void onServiceDisconnected(ComponentName componentName) {
            try {
                Activity_Instadownload.this.downloadService.unregisterCallback(Activity_Instadownload.this.downloadCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Activity_Instadownload.this.downloadService = null;
        }
    };

    /**
     * Handles only request code 200, and only the first result, because a single permission is
     * asked for. An empty grantResults, as when the request is interrupted, does nothing.
     */
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        if (requestCode == 200) {

            if (grantResults.length > 0) {
                boolean granted =
                        grantResults[0]
                                == PackageManager.PERMISSION_GRANTED;
                if (granted) {

                    Toast.makeText(
                            this,
                            "Permission Granted, Now you can access this app.",
                            Toast.LENGTH_LONG)
                            .show();

                } else {
                    Toast.makeText(
                            this,
                            "Permission Denied, You cannot use this app.",
                            Toast.LENGTH_LONG)
                            .show();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The rationale dialog appears only when the system reports a rationale
                        // should be shown. After a permanent denial it reports false, so only the
                        // toast appears.
                        if (shouldShowRequestPermissionRationale(
                                Manifest.permission
                                        .WRITE_EXTERNAL_STORAGE)) {
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // Pressing OK asks again with the same code 200, so the
                                        // answer comes back through this method.
                                        requestPermissions(new String[]{Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE},
                                                200);
                                    }
                                }
                            };
                            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Instadownload.this);
                            builder.setMessage("You need to allow access to both the permissions");
                            builder.setPositiveButton("OK", listener);
                            builder.setNegativeButton("Cancel", null);
                            builder.create().show();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.insIcon) {
            // Launch Instagram; if that fails, open its store page instead
            boolean launched = false;
            try {
                // getLaunchIntentForPackage returns null when the package is not installed. The
                // addFlags call then throws, the catch swallows it, and launched stays false.
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context.
                Intent launchIntent = MyApplication.instance.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.instance.getApplicationContext().startActivity(launchIntent);
                launched = true;
            } catch (Exception ignored) {

            }
            // The first fallback targets the store app with a market URI. If no activity handles
            // it, ActivityNotFoundException leads to the web page of the same listing.
            if (!launched) {
                Context context = MyApplication.instance.getApplicationContext();
                try {
                    Intent intent = new Intent();
                    intent.setPackage("com.android.vending");
                    intent.setData(Uri.parse("market://details?id=com.instagram.android"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The last fallback opens the listing's web URL with ACTION_VIEW. If that
                    // fails too, the error is only printed.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + "com.instagram.android")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

}
