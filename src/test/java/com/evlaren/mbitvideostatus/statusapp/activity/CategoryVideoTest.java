/*
 * Drives the category screen through Robolectric by tapping the first row of Home's category strip
 * to open Activity_CategoryVideo. The tests then check its two-item feed, toolbar title, sort
 * sheet, pull to refresh, offline retry, server-error handling and back button. Each test prepares
 * its application with AppStart.prepare, and StandIns.stop runs after it. The sort mode and
 * download flag are read from MyApplication, so a sort chosen on Home carries into the category.
 * Tests that start a download wait for MyApplication.isDownloading to clear before going on.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.AppStart;
import server.StandIns;

/** The category screen (B5): opened from Home's strip; feed, title, refresh, retry, sort, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryVideoTest {

    /**
     * Toast text both refused actions must show. It is one constant so the Home tap and the
     * category back button are compared against identical wording.
     */
    private static final String WAIT = "Please Wait while another Download is complete";
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppStart.prepare();
    }

    @After
    public void stop() {
        StandIns.stop();
    }

    /**
     * Taps row 0 of Home's category strip, which the toolbar assertion below shows is the Love
     * category, and returns the Activity_CategoryVideo that Ui.next yields for Home.
     */
    private Activity_CategoryVideo openLove(Activity_Home home) throws Exception {
        Ui.click(Ui.row(home.categoryRecyclerView, 0));
        return Ui.next(home, Activity_CategoryVideo.class);
    }

    @Test
    public void categoryShowsItsTemplatesSortsRefreshesAndGoesBack() throws Exception {
        Activity_CategoryVideo category = openLove(Ui.home(app));
        // The feed arrives after the screen opens, so AppStart.waitFor polls until both rows are
        // bound rather than counting at once.
        assertTrue(AppStart.waitFor(() -> Ui.count(category.videoRecyclerView) == 2));
        assertEquals("Love", ((TextView) category.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Arrays.asList("Hearts", "Together"), Ui.titles(category.videoRecyclerView));
        // INVISIBLE rather than GONE: once the feed is shown, the loader is hidden but keeps its
        // place in the layout.
        assertEquals(View.INVISIBLE, category.loadingAnimation.getVisibility());

        Ui.click(category.findViewById(R.id.fab));
        // performClick returns true only when the ll_new option has a click listener. Picking it
        // turns the default order Hearts, Together into Together, Hearts.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_new).performClick());
        // Checked straight after the pick, before waiting for rows, so the loader is examined
        // during the sorted reload.
        Ui.loaderDrawn(category.loadingAnimation);
        assertTrue(AppStart.waitFor(() -> Ui.count(category.videoRecyclerView) == 2));
        assertEquals(Arrays.asList("Together", "Hearts"), Ui.titles(category.videoRecyclerView));

        // Holds the first item object so assertNotSame can later prove the pull replaced the list
        // with new objects.
        Object before = category.videoList.get(0);
        AppStart.pullToRefresh(category.swipeRefreshLayout);
        // Both conditions are needed: two rows alone could still be the old ones while the loader
        // is showing.
        assertTrue(AppStart.waitFor(() -> Ui.count(category.videoRecyclerView) == 2
                && category.loadingAnimation.getVisibility() == View.INVISIBLE));
        assertNotSame(before, category.videoList.get(0));
        // The order chosen above survives the pull, so a refresh reloads with the current sort.
        assertEquals(Arrays.asList("Together", "Hearts"), Ui.titles(category.videoRecyclerView));

        Ui.click(category.findViewById(R.id.ivback));
        assertTrue(category.isFinishing());
    }

    @Test
    public void theSortChosenOnHomeHoldsInTheCategory() throws Exception {
        // The sort is picked on Home before the category opens. The category then shows Together
        // first without any choice of its own.
        Activity_Home home = Ui.home(app);
        Ui.click(home.fab);
        Ui.clickInDialog(R.id.ll_new);
        Activity_CategoryVideo category = openLove(home);
        assertTrue(AppStart.waitFor(() -> Ui.count(category.videoRecyclerView) == 2));
        assertEquals(Arrays.asList("Together", "Hearts"), Ui.titles(category.videoRecyclerView));
    }

    @Test
    public void openedOfflineItRetriesRefreshesAndSortsWithoutCrashing() throws Exception {
        Activity_Home home = Ui.home(app);
        // Connectivity is switched off after Home has loaded but before the tap, so only the
        // category screen starts offline.
        Ui.online(app, false);
        Activity_CategoryVideo category = openLove(home);
        assertEquals(View.VISIBLE, category.offlineLayout.getVisibility());
        Ui.click(category.findViewById(R.id.txt_retry));
        // Retry while still offline only shows this toast.
        assertEquals("No Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        // A pull and an ll_old sort pick while offline must not crash, and the list stays at zero
        // rows.
        AppStart.pullToRefresh(category.swipeRefreshLayout);
        Ui.click(category.fab);
        Ui.clickInDialog(R.id.ll_old);
        assertEquals(0, Ui.count(category.videoRecyclerView));

        // Back online, one retry loads both rows, hides offlineLayout with GONE and shows Hearts,
        // Together.
        Ui.online(app, true);
        Ui.click(category.findViewById(R.id.txt_retry));
        assertTrue(AppStart.waitFor(() -> Ui.count(category.videoRecyclerView) == 2));
        assertEquals(View.GONE, category.offlineLayout.getVisibility());
        assertEquals(Arrays.asList("Hearts", "Together"), Ui.titles(category.videoRecyclerView));
    }

    @Test
    public void aServerErrorStopsTheLoaderAndOffersRetry() throws Exception {
        Activity_CategoryVideo category = openLove(Ui.home(app));
        assertTrue(AppStart.waitFor(() -> Ui.count(category.videoRecyclerView) == 2));
        // The helper gets the screen, its refresh layout, offline layout and loader, plus the
        // condition that marks the feed as restored: two rows again.
        Ui.serverErrorThenRetry(category, category.swipeRefreshLayout, category.offlineLayout, category.loadingAnimation,
                () -> Ui.count(category.videoRecyclerView) == 2);
    }

    @Test
    public void whileATemplateDownloadsTapAndBackAreRefused() throws Exception {
        Activity_Home home = Ui.home(app);
        // no idle between the taps: the download cannot end in between
        assertTrue(Ui.row(home.templateRecyclerView, 0).findViewById(R.id.ivThumbDownload).performClick());
        // Row 1 of the strip is tapped while the row 0 template download is still running. The tap
        // must be refused with the WAIT toast, and no category screen may start.
        assertTrue(Ui.row(home.categoryRecyclerView, 1).performClick());
        assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started(home, Activity_CategoryVideo.class));
        // The download must finish before the next openLove, or that tap would be refused too.
        assertTrue(AppStart.waitFor(() -> !MyApplication.isDownloading));

        Activity_CategoryVideo category = openLove(home);
        assertTrue(AppStart.waitFor(() -> Ui.count(category.videoRecyclerView) == 2));
        // The same guard covers the category's own back button: mid-download it shows WAIT and the
        // screen stays open.
        assertTrue(Ui.row(category.videoRecyclerView, 1).findViewById(R.id.ivThumbDownload).performClick());
        assertTrue(category.findViewById(R.id.ivback).performClick());
        assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
        assertFalse(category.isFinishing());
        // Waits for the second download to end before the test finishes.
        assertTrue(AppStart.waitFor(() -> !MyApplication.isDownloading));
    }
}
