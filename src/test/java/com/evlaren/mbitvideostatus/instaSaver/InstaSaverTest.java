package com.evlaren.mbitvideostatus.instaSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;
import com.evlaren.mbitvideostatus.instaSaver.services.service.DownloadingService;
import com.evlaren.mbitvideostatus.instaSaver.services.service.RequestParserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.history.adapter.DownloadViewHolder;
import app.history.ui.DownloadFragment;
import server.StandIns;

/** The Insta saver from Home, against the Instagram stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstaSaverTest {

    static final String SUNSET = "https://www.instagram.com/p/C1sunset01/";

    @After
    public void stopServers() {
        StandIns.stop();
    }

    @Test
    public void saverOpensFromHomeWithTabsHowToCardAndBoundService() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        assertEquals(saver.getString(R.string.tab_title_downloading), saver.tabLayout.getTabAt(0).getText().toString());
        assertEquals(saver.getString(R.string.tab_title_history), saver.tabLayout.getTabAt(1).getText().toString());
        assertNotNull(saver.downloadService);
        List<DownloadRecord> items = saver.pagerAdapter.downloadingFragment.items;
        // The last list entry has record type 2, the card shown before any download.
        assertEquals(2, items.get(items.size() - 1).recordType);
        // The parser service was reached while the saver opened, so the host already holds an
        // instance of it.
        assertNotNull(host.services.get(RequestParserService.class.getName()));
        // As on a phone, unbinding does not call onServiceDisconnected: the screen leaves the service itself.
        shadowOf(host.app).setUnbindServiceCallsOnServiceDisconnected(false);
        host.saver.pause().stop().destroy();
        assertEquals(0, ((DownloadingService) host.services.get(DownloadingService.class.getName())).callbacks.getRegisteredCallbackCount());
    }

    @Test
    public void pastedLinkIsFetchedRecordedAndDownloaded() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        StandIns.insta.holdVideos = new CountDownLatch(1);
        InstaHost.paste(saver, SUNSET);
        // The progress dialog is showing straight after the paste, before any host round has run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        DownloadFragment list = saver.pagerAdapter.downloadingFragment;
        // Record type 0 is a post row, unlike the type 2 card.
        assertTrue(host.waitFor(() -> list.items.size() > 1 && list.items.get(1).recordType == 0));
        DownloadRecord record = DownloadManager.instance.findByUrl(SUNSET);
        assertEquals("#sunset #lake #nature", record.hashTags);
        assertEquals(3, record.count);
        // The two pictures are stored while the video is held: the row shows 2 of 3 files done.
        assertTrue(host.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(1) != null
                && ((DownloadViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1)).progressBar.getProgress() == 66));
        // 66 is 2 × 100 / 3 with the remainder dropped.
        DownloadViewHolder row = (DownloadViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, row.progressBar.getVisibility());
        assertEquals("1 left", row.taskCountText.getText().toString());
        // Releasing the latch lets the video finish, after which all three files must be in the
        // folder.
        StandIns.insta.holdVideos.countDown();
        assertTrue(host.waitFor(() -> done(record.pageHome, 3)));
        // The row is redrawn after the record turns done.
        assertTrue(host.waitFor(() -> list.items.get(1).pageStatus == 2 && list.recyclerView.findViewHolderForAdapterPosition(1) != null
                && ((DownloadViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1)).progressBar.getVisibility() == View.GONE));
        row = (DownloadViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(record.pageTitle, row.titleText.getText().toString());
        assertEquals(2, DownloadManager.instance.findByUrl(SUNSET).pageStatus);
        // The video is checked by size, so an empty or stub file would fail.
        assertTrue(new File(record.pageHome, "sunset_lake_2.mp4").length() > 1000);
    }

    @Test
    public void unsupportedFailedAndAlreadyDownloadedLinksGiveTheirMessages() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        InstaHost.paste(saver, "https://example.com/p/C1sunset01/");
        // A link outside Instagram is refused with a toast only.
        assertEquals(saver.getString(R.string.not_support_url), ShadowToast.getTextOfLatestToast());

        int before = ShadowToast.shownToastCount();
        InstaHost.paste(saver, "https://www.instagram.com/p/broken/");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(host.waitFor(() -> !dialog.isShowing()));
        // A condition that never holds runs the full 30 s, which gives any second toast time to
        // appear before the count is checked.
        host.waitFor(() -> false);
        assertEquals(saver.getString(R.string.spider_request_error), ShadowToast.getTextOfLatestToast());
        // Exactly one toast since before, so the failure is reported once.
        assertEquals(1, ShadowToast.shownToastCount() - before);

        InstaHost.paste(saver, SUNSET);
        assertTrue(host.waitFor(() -> DownloadManager.instance.findByUrl(SUNSET) != null
                && done(DownloadManager.instance.findByUrl(SUNSET).pageHome, 3)));
        // Pasting the same post again once its files are done must give the already-downloaded
        // toast.
        InstaHost.paste(saver, SUNSET);
        assertTrue(host.waitFor(() -> ShadowToast.showedToast(saver.getString(R.string.toast_downlaoded_video))));
    }

    @Test
    public void mediaLinkEndingAtItsExtensionIsDownloaded() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        String beach = "https://www.instagram.com/p/C4beach004/";
        InstaHost.paste(saver, beach);
        // The post's single media file must end up complete in the post folder.
        assertTrue(host.waitFor(() -> DownloadManager.instance.findByUrl(beach) != null
                && done(DownloadManager.instance.findByUrl(beach).pageHome, 1)));
    }

    /** The post's folder holds n finished files. */
    static boolean done(String dir, int n) {
        // listFiles returns null when the folder does not exist, and that counts as not done.
        File[] files = new File(dir).listFiles();
        // The count must match exactly: with n = 3 and only two files present, the result is
        // false.
        if (files == null || files.length != n) return false;
        for (File f : files) {
            // A .temp name or an empty file means a download is still writing; for example,
            // clip.mp4.temp fails the check.
            if (f.getName().endsWith(".temp") || f.length() == 0) return false;
        }
        return true;
    }
}
