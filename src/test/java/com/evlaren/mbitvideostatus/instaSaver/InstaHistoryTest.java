/*
 * Tests of the Insta saver's History tab and the gallery it opens, all run on one post, SUNSET,
 * whose download stores two pictures and a video. downloadedAndInHistory pastes the link, waits
 * for the files and for History to list the post, and the tests go on from there. They cover the
 * gallery's pages and its copy, launch, share, repost and delete menu items; selection by long
 * press, which back leaves, and delete from the card footer; and the History ring's progress while
 * a retried post's video is held back.
 */
package com.evlaren.mbitvideostatus.instaSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_GalleryPager;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import app.download.db.DownloadManager;
import app.history.adapter.DownloadViewHolder;
import app.history.ui.DownloadFragment;
import app.history.ui.HistoryFragment;
import f.p.b.d.b.overlay.MediaItemView;
import server.StandIns;

/** E4: history, the post gallery and its menu, delete, multi-select. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstaHistoryTest {

    /**
     * Shared with InstaSaverTest, so both classes fetch the same post.
     */
    static final String SUNSET = InstaSaverTest.SUNSET;

    @After
    public void stopServers() {
        // Runs after each test, whether it passed or failed.
        StandIns.stop();
    }

    /** Downloads the post and opens History, which lists it without leaving the saver. */
    static HistoryFragment downloadedAndInHistory(InstaHost host, Activity_Instadownload saver) throws Exception {
        HistoryFragment history = saver.pagerAdapter.historyFragment;
        // History starts empty, so the one item later found there must be this post.
        assertTrue(host.waitFor(() -> history.items != null && history.items.isEmpty()));
        InstaHost.paste(saver, SUNSET);
        // Waits until the record exists and InstaSaverTest.done, given 3, holds for the post's
        // pageHome folder.
        assertTrue(host.waitFor(() -> DownloadManager.instance.findByUrl(SUNSET) != null
                && InstaSaverTest.done(DownloadManager.instance.findByUrl(SUNSET).pageHome, 3)));
        assertTrue(host.waitFor(() -> history.items.size() == 1 && history.adapter != null));
        // Tab 1 is History. Selecting it lets its list lay out the card the tests then touch.
        saver.tabLayout.getTabAt(1).select();
        assertTrue(host.waitFor(() -> history.recyclerView.getChildCount() == 1));
        return history;
    }

    @Test
    public void historyOpensThePostGalleryWithItsMenu() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        HistoryFragment history = downloadedAndInHistory(host, saver);
        // The folder path is kept before the delete, which removes the item from history.items.
        String home = history.items.get(0).pageHome;
        ((DownloadViewHolder) history.recyclerView.findViewHolderForAdapterPosition(0)).thumbnail.performClick();
        // Robolectric only records the intent the thumbnail tap sent, so the gallery is built by
        // hand from that intent.
        Activity_GalleryPager gallery = Robolectric.buildActivity(Activity_GalleryPager.class,
                shadowOf(host.app).getNextStartedActivity()).setup().get();
        // Each page is found below by its position, used as its tag.
        assertTrue(host.waitFor(() -> gallery.adapter != null && gallery.viewPager.getChildCount() == 3));
        int images = 0, videos = 0;
        for (int i = 0; i < 3; i++) {
            MediaItemView page = gallery.viewPager.findViewWithTag(i);
            // A video page is checked after a tap on play. Pictures load asynchronously, so only
            // they are waited for.
            if (page.isVideo) {
                videos++;
                page.playButton.performClick();
                assertEquals(View.VISIBLE, page.videoView.getVisibility());
            } else {
                images++;
                assertTrue(host.waitFor(() -> page.imageView.getDrawable() != null));
            }
        }
        // Two pictures and one video, matching the three files the download stored.
        assertEquals(2, images);
        assertEquals(1, videos);

        galleryMenu(host, gallery, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) gallery.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SUNSET, clipboard.getText().toString());
        galleryMenu(host, gallery, R.id.launch);
        // The launch item opens the post's own link, so the started intent's data is SUNSET.
        assertEquals(SUNSET, shadowOf(host.app).getNextStartedActivity().getDataString());
        galleryMenu(host, gallery, R.id.share);
        // Share goes through a chooser. The actual share intent is the chooser's EXTRA_INTENT,
        // which must carry a stream.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        galleryMenu(host, gallery, R.id.repost);
        Intent repost = shadowOf(gallery).getNextStartedActivity();
        // Repost is a SEND aimed at the Instagram package.
        assertEquals("com.instagram.android", repost.getPackage());
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        galleryMenu(host, gallery, R.id.delete);
        // Delete finishes the gallery, then the record, the History row and the post's files go.
        assertTrue(gallery.isFinishing());
        assertTrue(host.waitFor(() -> DownloadManager.instance.findByUrl(SUNSET) == null && history.items.isEmpty()));
        // Passes when the folder is either gone or empty.
        assertFalse(new File(home).exists() && new File(home).list().length > 0);
    }

    static void galleryMenu(InstaHost host, Activity_GalleryPager gallery, int item) throws Exception {
        // The menu is a popup window, so its items are looked up in the latest popup's content
        // view.
        gallery.binding.optionsButton.performClick();
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        // One idle lets the item's work run before the caller checks it.
        host.waitFor(() -> true);
    }

    @Test
    public void deleteFromHistoryKeepsBothTabsInStepLongPressSelectsAndBackLeavesSelection() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        HistoryFragment history = downloadedAndInHistory(host, saver);
        DownloadViewHolder card = (DownloadViewHolder) history.recyclerView.findViewHolderForAdapterPosition(0);
        // performLongClick returns true only when a handler consumed the long press.
        assertTrue(card.itemView.performLongClick());
        assertTrue(history.adapter.selectionMode);
        // Selection mode hides the Instagram button. The first back ends selection and shows the
        // button again, leaving the saver open.
        assertEquals(View.GONE, saver.instagramButton.getVisibility());
        saver.onBackPressed();
        assertFalse(history.adapter.selectionMode);
        assertEquals(View.VISIBLE, saver.instagramButton.getVisibility());
        assertFalse(saver.isFinishing());
        assertEquals(saver.getString(R.string.delete), InstaHost.label(card.footerView));

        String home = history.items.get(0).pageHome;
        // The downloading tab's count before the delete. It must drop by one, so both tabs lose
        // the post.
        int rows = saver.pagerAdapter.downloadingFragment.items.size();
        card.footerView.performClick();
        card.footerView.performClick();
        assertTrue(host.waitFor(() -> DownloadManager.instance.findByUrl(SUNSET) == null));
        assertTrue(history.items.isEmpty());
        assertEquals(rows - 1, saver.pagerAdapter.downloadingFragment.items.size());
        assertFalse(new File(home).exists() && new File(home).list().length > 0);
        // With no selection left, back now finishes the saver.
        saver.onBackPressed();
        assertTrue(saver.isFinishing());
    }

    @Test
    public void historyRingShowsTheProgressOfARetriedPost() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        HistoryFragment history = saver.pagerAdapter.historyFragment;
        // InstaRowsTest.failedRow leaves a failed row for SUNSET. The tap at position 1 of that
        // list retries it.
        DownloadFragment list = InstaRowsTest.failedRow(host, saver, SUNSET);
        // The latch holds back video responses until it is counted down, so the retried post stops
        // after its two pictures.
        StandIns.insta.holdVideos = new CountDownLatch(1);
        ((DownloadViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1)).thumbnail.performClick();
        saver.tabLayout.getTabAt(1).select();
        // The two pictures are stored while the video is held: the post's ring in History shows 2 of 3.
        assertTrue(host.waitFor(() -> history.recyclerView.findViewHolderForAdapterPosition(0) != null
                && ((DownloadViewHolder) history.recyclerView.findViewHolderForAdapterPosition(0)).circleProgress.getProgress() == 66));
        // The ring's visibility is read while the video is still held, so the value asserted below
        // is the one shown during the download.
        int ring = ((DownloadViewHolder) history.recyclerView.findViewHolderForAdapterPosition(0)).circleProgress.getVisibility();
        StandIns.insta.holdVideos.countDown();
        // Lets the video through and waits for all three files, so the test does not end with the
        // download still running.
        assertTrue(host.waitFor(() -> InstaSaverTest.done(DownloadManager.instance.findByUrl(SUNSET).pageHome, 3)));
        assertEquals(View.VISIBLE, ring);
    }
}
