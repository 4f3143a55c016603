/*
 * Drives single rows of the saver's download list. A row whose files failed is retried by a tap on
 * the row, and a finished row's popup menu opens the post, copies text and removes the record. In
 * these checks pageStatus 1 is a failed record and 2 a finished one. Row position 1 is the first
 * record, because position 0 is the header. failedRow and menu are shared helpers that assume the
 * saver was opened with InstaHost.openSaver.
 */
package com.evlaren.mbitvideostatus.instaSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import android.view.View;
import android.widget.PopupWindow;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.download.db.DownloadManager;
import app.download.db.DownloadRecord;
import app.history.adapter.DownloadViewHolder;
import app.history.ui.DownloadFragment;
import server.StandIns;

/** E3: a failed row is retried; the row menu of a finished row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstaRowsTest {

    static final String COFFEE = "https://www.instagram.com/p/C2coffee02/";

    @After
    public void stopServers() {
        StandIns.stop();
    }

    @Test
    public void failedRowIsRetriedByATapOnIt() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        DownloadFragment list = failedRow(host, saver, COFFEE);
        assertEquals(1, DownloadManager.instance.findByUrl(COFFEE).pageStatus);

        DownloadViewHolder row = (DownloadViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1);
        // The button beside a failed row opens its fan menu and retries nothing; a tap on the row does.
        assertEquals(saver.getString(R.string.more), InstaHost.label(row.statusIcon));
        // This tap only opens the fan menu; the record stays failed, which the next check proves.
        row.statusIcon.performClick();
        assertEquals(View.VISIBLE, row.fanMenu.getVisibility());
        assertEquals(1, list.items.get(1).pageStatus);
        // The tap on the thumbnail starts the retry. The blocker is already gone, so this time the
        // folder can be created.
        row.thumbnail.performClick();
        DownloadRecord stored = DownloadManager.instance.findByUrl(COFFEE);
        assertTrue(host.waitFor(() -> InstaSaverTest.done(stored.pageHome, 1)));
        assertEquals(2, DownloadManager.instance.findByUrl(COFFEE).pageStatus);
        // The row turns to done: its menu icon shows and the bar is gone.
        assertTrue(host.waitFor(() -> list.items.get(1).pageStatus == 2));
        row = (DownloadViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, row.actionIcon.getVisibility());
        assertEquals(View.GONE, row.progressBar.getVisibility());
    }

    /** The post's files fail (a plain file stands where the InstaSaver folder goes); then the folder is free again. */
    static DownloadFragment failedRow(InstaHost host, Activity_Instadownload saver, String link) throws Exception {
        // A plain file with the folder's name makes creating the folder fail, so every file of the
        // post fails and the record ends at status 1.
        File blocker = new File(Environment.getExternalStorageDirectory(), "InstaSaver");
        assertTrue(blocker.createNewFile());
        InstaHost.paste(saver, link);
        DownloadFragment list = saver.pagerAdapter.downloadingFragment;
        assertTrue(host.waitFor(() -> list.items.size() > 1 && list.items.get(1).pageStatus == 1));
        // Deleted before returning, so a later retry in the caller can succeed.
        assertTrue(blocker.delete());
        return list;
    }

    @Test
    public void rowMenuOpensCopiesAndRemoves() throws Exception {
        InstaHost host = InstaHost.start();
        Activity_Instadownload saver = host.openSaver();
        InstaHost.paste(saver, COFFEE);
        DownloadFragment list = saver.pagerAdapter.downloadingFragment;
        assertTrue(host.waitFor(() -> list.items.size() > 1 && list.items.get(1).pageStatus == 2));
        String home = DownloadManager.instance.findByUrl(COFFEE).pageHome;
        // Waits for the file on disk as well as the status, so the menu acts on a post whose
        // folder is complete.
        assertTrue(host.waitFor(() -> InstaSaverTest.done(home, 1)));
        ClipboardManager clipboard = (ClipboardManager) saver.getSystemService(Context.CLIPBOARD_SERVICE);

        menu(host, saver, R.id.launch);
        Intent open = shadowOf(host.app).getNextStartedActivity();
        // Opening goes to the Instagram app's package, with the post link as the data.
        assertEquals("com.instagram.android", open.getPackage());
        assertEquals(COFFEE, open.getDataString());
        menu(host, saver, R.id.copy);
        assertEquals(COFFEE, clipboard.getText().toString());
        menu(host, saver, R.id.copy_hashtags);
        assertEquals("#coffee #morning", clipboard.getText().toString());
        menu(host, saver, R.id.copy_all);
        // The expected text is the caption with the hashtag string appended directly after it,
        // with no separator.
        assertEquals("Morning coffee and a good book #coffee #morning#coffee #morning", clipboard.getText().toString());
        menu(host, saver, R.id.redownload);
        // Redownload removes the record. Afterwards one entry is left in the list once the header
        // is discounted, and the post folder is gone or empty.
        assertTrue(host.waitFor(() -> DownloadManager.instance.findByUrl(COFFEE) == null));
        assertEquals(1, list.items.size() - (list.headerShown ? 1 : 0));
        assertFalse(new File(home).exists() && new File(home).list().length > 0);
    }

    static void menu(InstaHost host, Activity_Instadownload saver, int item) throws Exception {
        DownloadFragment list = saver.pagerAdapter.downloadingFragment;
        ((DownloadViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1)).actionIcon.performClick();
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        android.widget.TextView view = popup.getContentView().findViewById(item);
        if (item == R.id.launch) assertEquals(saver.getString(R.string.open_instagram), view.getText().toString());
        if (item == R.id.copy) assertEquals(view, androidx.databinding.DataBindingUtil.<app.ui.binding.ShareOptionsBinding>getBinding(popup.getContentView()).copyText);
        view.performClick();
        // Every menu item closes the popup, and one host round then lets posted work, such as
        // starting an activity, run.
        assertFalse(popup.isShowing());
        host.waitFor(() -> true);
    }
}
