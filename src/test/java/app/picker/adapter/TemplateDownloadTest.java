/*
 * Drives the download button of template rows on Activity_Home against the local servers. A tapped
 * template is fetched and unpacked, and its row then offers Use. While one download runs, a second
 * download and the category, settings and more-apps taps are refused. A tap while offline is
 * refused, and a failed download clears the busy state. MyApplication.isDownloading is the shared
 * flag the tests watch. Each test starts from a fresh launch in start, which also closes the
 * privacy dialog and drains the activities started so far.
 */
package app.picker.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.AppStart;
import app.common.StorageUtils;
import server.StandIns;

/** B8: a template's download button on Home, and what is refused while a download runs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateDownloadTest {

    /**
     * The exact toast text is compared, so any change to the app's wording breaks these tests.
     */
    private static final String BUSY = "Please Wait while another Download is complete";

    private Application app;
    private Activity_Home home;

    @Before
    public void start() throws Exception {
        app = AppStart.prepare();
        home = (Activity_Home) AppStart.launch(app).get();
        // Rows exist only once both lists are filled from the server data.
        assertTrue(AppStart.waitFor(() -> count(home.templateRecyclerView) > 0 && count(home.categoryRecyclerView) > 0));
        // Agreeing closes the privacy dialog so it does not cover the rows. The loop after it pops
        // every activity started so far, so later getNextStartedActivity calls see only what the
        // test itself starts.
        if (home.privacyDialog.isShowing()) home.privacyDialog.findViewById(R.id.txt_agree).performClick();
        while (shadowOf(home).getNextStartedActivity() != null) ;
    }

    @After
    public void stop() {
        // Stops the servers that prepare started, after every test.
        StandIns.stop();
    }

    @Test
    public void downloadUnpacksTheTappedTemplateAndTheRowOffersUse() throws Exception {
        View row = row(0);
        // The zip name is read before the tap because the unpacked folder is named after it.
        String zip = ((VideoListAdapter) home.templateRecyclerView.getAdapter()).videos.get(0).getZip();
        row(count(home.templateRecyclerView) - 1);
        // performClick returns true only when a click listener is set, so this also checks that
        // the button has one.
        assertTrue(row.findViewById(R.id.ivThumbDownload).performClick());
        assertEquals("Download is Starting", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.findViewById(R.id.progressview).getVisibility());
        // The flag is set at once on the tap, before any data arrives.
        assertTrue(MyApplication.isDownloading);

        // The Use label showing marks the end of the unpack. The progress text and the progress
        // view are checked after it.
        assertTrue(AppStart.waitFor(() -> row.findViewById(R.id.tvUseTheme).getVisibility() == View.VISIBLE));
        assertEquals("100%", ((TextView) row.findViewById(R.id.txt_progress)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.progressview).getVisibility());
        // The folder name drops the last four characters of the zip name, so theme.zip gives theme
        // under the app's data folder.
        File folder = new File(StorageUtils.getDataDirectory(app), zip.substring(0, zip.length() - 4));
        // length() is 0 for a missing file, so these checks cover both that each file exists and
        // that it is not empty.
        assertTrue(new File(folder, "output.mp4").length() > 0);
        assertTrue(new File(folder, "background_video.mp4").length() > 0);
        // The flag is cleared at the end, so a next download would no longer be refused.
        assertFalse(MyApplication.isDownloading);
        row(0);
    }

    @Test
    public void whileDownloadingOtherDownloadsCategoriesSettingsAndMoreAppsAreRefused() throws Exception {
        View first = row(0), second = row(1);
        View category = home.categoryRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(first.findViewById(R.id.ivThumbDownload).performClick());
        for (View refused : new View[]{second.findViewById(R.id.ivThumbDownload), category,
                home.findViewById(R.id.ivsetting), home.findViewById(R.id.ic_moreapp)}) {
            // The toast is reset before each tap, so the busy text must come from that tap and not
            // from an earlier one.
            ShadowToast.reset();
            assertTrue(refused.performClick());
            assertEquals(BUSY, ShadowToast.getTextOfLatestToast());
        }
        // The second row's button is still visible, so the refused tap did not start its download.
        assertEquals(View.VISIBLE, second.findViewById(R.id.ivThumbDownload).getVisibility());
        // None of the refused taps started an activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Once the first download ends the flag clears, and the same settings tap then does start
        // an activity.
        assertTrue(AppStart.waitFor(() -> !MyApplication.isDownloading));
        assertTrue(home.findViewById(R.id.ivsetting).performClick());
        assertTrue(shadowOf(home).getNextStartedActivity() != null);
    }

    @Test
    public void offlineTheDownloadIsRefusedWithItsMessage() throws Exception {
        View row = row(0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tap must be refused before any download begins.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(row.findViewById(R.id.ivThumbDownload).performClick());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isDownloading);
        // The button is still visible, since the refused tap never swapped it for the progress
        // view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivThumbDownload).getVisibility());
    }

    @Test
    public void aFailedDownloadClearsTheBusyFlagAndOffersTheDownloadAgain() throws Exception {
        View row = row(0);
        // The servers are stopped before the tap, so the download's requests fail.
        StandIns.stop();
        assertTrue(row.findViewById(R.id.ivThumbDownload).performClick());
        // The flag clearing shows the failure was handled. The row must then offer the download
        // button again, with neither the progress view nor Use showing.
        assertTrue(AppStart.waitFor(() -> !MyApplication.isDownloading));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivThumbDownload).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.progressview).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvUseTheme).getVisibility());
    }

    private static int count(RecyclerView list) {
        // Returns 0 while the adapter is unset, so the waits can call this before the list is
        // filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private View row(int position) throws InterruptedException {
        RecyclerView list = home.templateRecyclerView;
        // Scrolling does not bind the row at once, so the wait idles the looper until the holder
        // exists. If ten seconds pass without it, the return line throws NullPointerException.
        list.scrollToPosition(position);
        AppStart.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
