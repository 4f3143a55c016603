/*
 * Shows every file in one download folder as a swipeable full-screen pager and offers per-post
 * actions from an overflow popup. The folder path arrives as the "extras" intent string. onCreate
 * builds the GalleryItem list from the folder's files, sorts it with FileDateComparator and hands
 * it to GalleryPagerAdapter, while the page listener keeps currentPosition and currentItemView in
 * step with the visible page. onStop saves the position into resumePosition, and onResume resumes
 * the video on that page. Repost and share act on the file at currentPosition, while launch, copy
 * and delete act on the DownloadRecord whose home is filePath.
 */
package com.evlaren.mbitvideostatus.instaSaver.design.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.common.BaseStatusActivity;
import app.download.db.DeleteRecordRunnable;
import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.media.util.IntentHelper;
import app.media.util.MimeTypes;
import app.download.queue.DownloadQueue;
import app.download.ui.adapter.GalleryPagerAdapter;
import f.p.b.d.b.overlay.MediaItemView;
import f.p.b.d.b.overlay.OverlayManager;
import app.ui.binding.ShareMenuBinding;
import app.ui.binding.InstagalleryViewpagerBinding;
import ui.popup.touch.listener.handler.PopupTouchInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Activity_GalleryPager extends BaseStatusActivity implements View.OnClickListener {
    /**
     * Null until the posted task fills it; it stays empty when the folder has no files. onResume,
     * onStop and the page counter read it.
     */
    public List<GalleryItem> files;
    public String filePath;
    /**
     * View of the last selected page; null when no view carries that position's tag.
     */
    public MediaItemView currentItemView;
    public int currentPosition = 0;
    /**
     * -1 means no position has been saved yet, so onResume does nothing until onStop has run.
     */
    public int resumePosition = -1;
    public ViewPager viewPager;
    public InstagalleryViewpagerBinding binding;
    public GalleryPagerAdapter adapter;
    public TextView pageCounter;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(1152);
        binding = DataBindingUtil.setContentView(this, R.layout.instagallery_viewpager);
        filePath = getIntent().getStringExtra("extras");
        binding.backButton.setOnClickListener(
                this);
        binding.optionsButton.setOnClickListener(
                this);
        pageCounter = binding.titleText;
        viewPager = binding.viewPager;
        // Keeps up to 20 pages on each side alive, so findViewWithTag can still reach pages that
        // are off screen.
        viewPager.setOffscreenPageLimit(20);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a drag or a settle matters here; a change to the idle state is ignored.
                if (state != ViewPager.SCROLL_STATE_DRAGGING && state != ViewPager.SCROLL_STATE_SETTLING) {
                    return;
                }
                if (currentItemView != null) {
                    // The page being left is switched back to its image as soon as the user starts
                    // moving away from it.
                    currentItemView.showImage();

                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Pages are found by their Integer position tag; if that page's view has not been
                // built yet, the result is null and no video starts.
                currentItemView = viewPager.findViewWithTag(position);
                if (currentItemView != null && currentItemView.isVideo) {
                    currentItemView.playVideo(currentItemView.mediaSource);
                }

                // The counter is one-based: position 0 among 5 files passes 1 and 5 to the format.
                pageCounter.setText(getResources().getString(R.string.file_count_format, Integer.valueOf(position + 1), Integer.valueOf(files.size())));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ;
            }
        });
        DownloadQueue.INSTANCE.executor.execute(new Runnable() {
            public void run() {
                // The work is posted back to the UI thread, so listing, sorting and adapter setup
                // all touch views on that thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        File dir = new File(filePath);
                        files = new ArrayList<>();
                        // listFiles returns null when the path is not a readable directory; in
                        // that case, or with no files, the list stays empty and no adapter is set.
                        if (dir.listFiles() != null && dir.listFiles().length > 0) {
                            for (File mediaFile : dir.listFiles()) {
                                GalleryItem galleryItem = new GalleryItem();
                                galleryItem.file = mediaFile;
                                files.add(galleryItem);
                            }
                            Collections.sort(files, new FileDateComparator());
                            adapter = new GalleryPagerAdapter(Activity_GalleryPager.this, files);
                            viewPager.setAdapter(adapter);
                            // A single file needs no counter, so the counter is hidden.
                            if (files.size() == 1) {
                                pageCounter.setVisibility(View.GONE);
                            }
                            // Sets the text for the first page directly, because ViewPager does
                            // not call onPageSelected for the initial item.
                            pageCounter.setText(getResources().getString(R.string.file_count_format, Integer.valueOf(1), Integer.valueOf(files.size())));
                        }
                    }
                });
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Resumes only when every condition holds: the list exists, a position was saved, a view
        // carries that tag, it has a video view, and that video view is visible.
        if (!(files == null || resumePosition <= -1 || viewPager.findViewWithTag(resumePosition) == null || ((MediaItemView) viewPager.findViewWithTag(resumePosition)).videoView == null || ((MediaItemView) viewPager.findViewWithTag(resumePosition)).videoView.getVisibility() != View.VISIBLE)) {
            ((MediaItemView) viewPager.findViewWithTag(resumePosition)).videoView.resume();
        }
    }

    public void onStop() {
        super.onStop();
        if (files != null) {
            // Saved so onResume can find the same page view again by its tag.
            resumePosition = currentPosition;
            MediaItemView mediaItemView = viewPager.findViewWithTag(currentPosition);
            if (mediaItemView != null) {
                mediaItemView.showImage();

            }
        }
    }

    @Override
    public void onClick(View view) {
        // The back button closes the gallery, and the overflow button builds a fresh popup on each
        // tap.
        if (view.getId() == R.id.back) {
            finish();
        }
        if (view.getId() == R.id.more_vert) {
            // The popup layout is inflated with the application context, not with the activity.
            final ShareMenuBinding menuBinding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.instance.getApplicationContext()), R.layout.insta_videoplay_more, null, false);

            // Fixed at 100 dp wide; the focusable argument is true, so together with
            // setOutsideTouchable a touch outside the popup dismisses it.
            PopupWindow popupWindow = new PopupWindow(menuBinding.getRoot(), OverlayManager.dpToPx(100.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchInterceptor(PopupTouchInterceptor.INSTANCE);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            menuBinding.repostButton.setOnClickListener(button -> repost(popupWindow, button));
            menuBinding.shareButton.setOnClickListener(button -> share(popupWindow, button));
            menuBinding.launchButton.setOnClickListener(button -> launch(popupWindow, button));
            menuBinding.copyButton.setOnClickListener(button -> copy(popupWindow, button));
            menuBinding.deleteButton.setOnClickListener(button -> delete(popupWindow, button));
            // The x offset is half the anchor width minus the popup width, which lines the popup's
            // right edge up with the anchor's centre. For a 48 px anchor and 100 dp = 300 px: 24 −
            // 300 = −276. The y offset of −15 dp lifts the popup over the anchor.
            popupWindow.showAsDropDown(view, (view.getWidth() / 2) + (-OverlayManager.dpToPx(100.0f)), -OverlayManager.dpToPx(15.0f));
        }
    }

    /**
     * The shown file offered to other apps; setPackage limits it to one app.
     */
    public Intent shareIntent() {
        // Requires files to hold an entry at currentPosition.
        File file = files.get(currentPosition).file;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(MimeTypes.getMimeType(file.getName()));
        // The authority must match a FileProvider declared as the package name plus ".provider";
        // the read flag lets the receiving app open the content URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public void repost(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        try {
            startActivity(shareIntent().setPackage("com.instagram.android"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.insta_not_installed, Toast.LENGTH_SHORT).show();
        }
    }

    public void share(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        // The chooser has no title.
        startActivity(Intent.createChooser(shareIntent(), null));
    }

    public void launch(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        // Looks up the record whose home equals the folder path; when none matches, only the popup
        // closes.
        DownloadRecord record = DownloadManager.instance.findByHome(filePath);
        if (record != null) {
            IntentHelper.openInInstagram(record.pageUrl);
        }
    }

    public void copy(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        DownloadRecord record = DownloadManager.instance.findByHome(filePath);
        if (record != null) {
            IntentHelper.copyToClipboard(record.pageUrl);
        }
    }

    /**
     * Deletes the whole post (files and record), tells both lists, and closes the gallery.
     */
    public void delete(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        DownloadRecord record = DownloadManager.instance.findByHome(filePath);
        if (record != null) {
            // Carries the page URL so listeners can drop that post; the broadcast is sent before
            // the background deletion is queued.
            Intent intent = new Intent("action_data_changed");
            intent.putExtra("KEY_BEAN_PAGE_URL", record.pageUrl);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            DownloadQueue.INSTANCE.executor.execute(new DeleteRecordRunnable(DownloadManager.instance, record.pageUrl));
        }
        // Closes the gallery even when no record matched.
        finish();
    }

    public static class GalleryItem {
        public File file;

        /**
         * Equal only when both items hold non-null files with the same absolute path; two items
         * with null files are never equal.
         */
        public boolean equals(Object obj) {
            if (obj instanceof GalleryItem) {
                GalleryItem galleryItem = (GalleryItem) obj;
                if (file != null && galleryItem.file != null) {
                    return file.getAbsolutePath().equals(galleryItem.file.getAbsolutePath());
                }
            }
            return false;
        }
    }

    // Newest files first
    public class FileDateComparator implements Comparator {

        public int compare(
                Object first,
                Object second) {
            // Passing second before first reverses the natural order, so a file modified at 2000
            // sorts ahead of one modified at 1000.
            return Long.compare(((GalleryItem) second).file.lastModified(), ((GalleryItem) first).file.lastModified());
        }
    }
}
