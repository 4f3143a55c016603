/*
 * Covers Home from first launch: the privacy consent dialog and its remembered answer, a feed of
 * five templates and three categories, the offline layout and retry, pull to refresh, and the sort
 * sheet. Each test prepares its application with AppStart.prepare and stops StandIns afterwards.
 * Most tests reach a loaded Home through Ui.home. The consent and offline tests launch Home with
 * AppStart.launch themselves so they can handle the dialog. Sort picks are read back from the
 * static MyApplication.sortMode right after each choice.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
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

/** Home: first-run consent (A2), feed (B1), offline and retry (B2), pull to refresh (B3), sort (B4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    private Application app;

    @Before
    public void start() throws Exception {
        app = AppStart.prepare();
    }

    @After
    public void stop() {
        StandIns.stop();
    }

    @Test
    public void agreeingIsRememberedAndDecliningClosesTheApp() throws Exception {
        // On a fresh start, the consent dialog is showing at launch. Agreeing closes it and keeps
        // Home open.
        Activity_Home first = (Activity_Home) AppStart.launch(app).get();
        assertTrue(first.privacyDialog.isShowing());
        Ui.click(first.privacyDialog.findViewById(R.id.txt_agree));
        assertFalse(first.privacyDialog.isShowing());
        assertFalse(first.isFinishing());

        // The agreement is remembered, so a second launch shows no dialog.
        Activity_Home second = (Activity_Home) AppStart.launch(app).get();
        assertFalse(second.privacyDialog.isShowing());

        // Clearing the PREFERENCE shared preferences forgets the answer, so the third launch asks
        // again. commit writes synchronously, so the clear is done before that launch.
        app.getSharedPreferences("PREFERENCE", 0).edit().clear().commit();
        Activity_Home third = (Activity_Home) AppStart.launch(app).get();
        assertTrue(third.privacyDialog.isShowing());
        // Declining finishes Home.
        Ui.click(third.privacyDialog.findViewById(R.id.txt_disagree));
        assertTrue(third.isFinishing());
    }

    @Test
    public void feedShowsTemplatesAndCategoriesAndTheLoaderGoes() throws Exception {
        Activity_Home home = Ui.home(app);
        // A loaded feed has 5 template rows and 3 category rows, and Hearts and Love come first.
        assertEquals(5, Ui.count(home.templateRecyclerView));
        assertEquals(3, Ui.count(home.categoryRecyclerView));
        assertEquals("Hearts", ((TextView) Ui.row(home.templateRecyclerView, 0).findViewById(R.id.tvVideoName)).getText().toString());
        assertEquals("Love", ((TextView) Ui.row(home.categoryRecyclerView, 0).findViewById(R.id.tabTextView)).getText().toString());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.animationView).getVisibility());
        assertEquals(View.VISIBLE, home.templateRecyclerView.getVisibility());
    }

    @Test
    public void offlineShowsTheOfflineLayoutAndRetryReloadsOnceOnline() throws Exception {
        // Connectivity is off before launch, so the first load fails.
        Ui.online(app, false);
        Activity_Home home = (Activity_Home) AppStart.launch(app).get();
        Ui.click(home.privacyDialog.findViewById(R.id.txt_agree));
        // The refresh spinner stopping marks the end of the failed first load.
        assertTrue(AppStart.waitFor(() -> !home.swipeRefreshLayout.isRefreshing()));
        assertEquals(View.VISIBLE, home.offlineLayout.getVisibility());
        // While offline, the grid is made INVISIBLE and the offline layout takes its place.
        assertEquals(View.INVISIBLE, home.templateRecyclerView.getVisibility());

        // Retry while still offline only shows the toast and leaves the offline layout up.
        Ui.click(home.findViewById(R.id.txt_retry));
        assertEquals("No Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.offlineLayout.getVisibility());

        Ui.online(app, true);
        // Once back online, one retry fills both lists and hides the offline layout with GONE.
        Ui.click(home.findViewById(R.id.txt_retry));
        assertTrue(AppStart.waitFor(() -> Ui.count(home.templateRecyclerView) == 5));
        assertEquals(View.GONE, home.offlineLayout.getVisibility());
        assertEquals(View.VISIBLE, home.templateRecyclerView.getVisibility());
        assertEquals(3, Ui.count(home.categoryRecyclerView));

        // offline again, a pull keeps the list and shows the offline layout
        Ui.online(app, false);
        AppStart.pullToRefresh(home.swipeRefreshLayout);
        assertEquals(View.VISIBLE, home.offlineLayout.getVisibility());
        // The five rows loaded earlier are still there.
        assertEquals(5, Ui.count(home.templateRecyclerView));
    }

    @Test
    public void pullToRefreshReloadsTheFeed() throws Exception {
        Activity_Home home = Ui.home(app);
        // Holds the first template object so assertNotSame can prove the pull loaded new objects.
        Object before = home.templates.get(0);
        AppStart.pullToRefresh(home.swipeRefreshLayout);
        // Both conditions are needed, since five rows alone could still be the old ones while the
        // loader is visible.
        assertTrue(AppStart.waitFor(() -> Ui.count(home.templateRecyclerView) == 5
                && home.loadingAnimation.getVisibility() == View.INVISIBLE));
        assertNotSame(before, home.templates.get(0));
        // The swipe spinner must be stopped once the reload is done.
        assertFalse(home.swipeRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, home.templateRecyclerView.getVisibility());
    }

    @Test
    public void aServerErrorStopsTheLoaderAndOffersRetry() throws Exception {
        Activity_Home home = Ui.home(app);
        // The helper gets Home's refresh layout, offline layout and loader, plus the condition
        // that marks the feed as restored: both lists full again.
        Ui.serverErrorThenRetry(home, home.swipeRefreshLayout, home.offlineLayout, home.loadingAnimation,
                () -> Ui.count(home.templateRecyclerView) == 5 && Ui.count(home.categoryRecyclerView) == 3);
    }

    @Test
    public void sortFromTheSheetOrdersTheFeed() throws Exception {
        Activity_Home home = Ui.home(app);
        Ui.click(home.findViewById(R.id.fab));
        assertTrue(home.sortDialog.isShowing());
        // performClick returns true only when ll_new has a click listener, so this also proves the
        // option is wired.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_new).performClick());
        // Checked right after the pick, before waiting, so the loader is examined during the
        // sorted reload.
        Ui.loaderDrawn(home.loadingAnimation);
        // Choosing an option dismisses the sort dialog.
        assertFalse(home.sortDialog.isShowing());
        assertTrue(AppStart.waitFor(() -> Ui.count(home.templateRecyclerView) == 5));
        // ll_new gives Balloons, Together, Best friends, Hearts, Candles. The category strip stays
        // visible.
        assertEquals(Arrays.asList("Balloons", "Together", "Best friends", "Hearts", "Candles"), Ui.titles(home.templateRecyclerView));
        assertEquals(View.VISIBLE, home.categoryRecyclerView.getVisibility());
    }

    @Test
    public void eachSortOptionSendsItsMode() throws Exception {
        Activity_Home home = Ui.home(app);
        // The default order, before any sort is chosen.
        assertEquals(Arrays.asList("Hearts", "Together", "Candles", "Balloons", "Best friends"), Ui.titles(home.templateRecyclerView));
        // Parallel arrays: picking options[i] must set MyApplication.sortMode to modes[i].
        String[] modes = {"oldest", "popular", "random"};
        int[] options = {R.id.ll_old, R.id.ll_popular, R.id.ll_random};
        for (int i = 0; i < modes.length; i++) {
            Ui.click(home.fab);
            Ui.clickInDialog(options[i]);
            assertEquals(modes[i], MyApplication.sortMode);
            assertTrue(AppStart.waitFor(() -> Ui.count(home.templateRecyclerView) == 5));
            // Only the first two picks have a fixed first row, Candles for both oldest and
            // popular. Random is not checked. The mode is used as the assertion message, so a
            // failure names the pick.
            if (i < 2) assertEquals(modes[i], "Candles", Ui.titles(home.templateRecyclerView).get(0));
        }
    }
}
