/*
 * Tests the exit screen that back on Home opens instead of closing the app: a banner slider, an
 * app list, a rate button and an exit button. openFromHome presses back on Home, checks that the
 * started intent names Activity_Quit and that Home stays open, then builds Activity_Quit from that
 * intent. The second test uses MoreappsTest.answer for a local server and reads its answered
 * counter. The third test registers a market handler with Robolectric's package manager to reach
 * the fallback rate link.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.models.SlideModel;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


import app.AppStart;
import server.StandIns;

/** D5: back on Home opens the exit screen: banner slider, app list, rate, exit, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuitTest {

    private HttpServer server;

    @After
    public void stopServers() {
        StandIns.stop();
        // Stops StandIns and any local server after each test.
        if (server != null) server.stop(0);
    }

    /**
     * Back on Home must not finish it; it only starts Activity_Quit, which is built from the
     * captured intent.
     */
    static Activity_Quit openFromHome(Activity_Home home) throws Exception {
        home.onBackPressed();
        Intent intent = AlbumsTest.next(home);
        assertEquals(Activity_Quit.class.getName(), intent.getComponent().getClassName());
        assertFalse(home.isFinishing());
        return Robolectric.buildActivity(Activity_Quit.class, intent).setup().get();
    }

    /**
     * The slider view holds its ViewPager as child 0. Banner counts and drawn images are read from
     * that pager.
     */
    static ViewPager slides(Activity_Quit quit) {
        return (ViewPager) ((android.view.ViewGroup) quit.findViewById(R.id.image_slider)).getChildAt(0);
    }

    @Test
    public void backOnHomeShowsBannersAndAppsThenRateExitAndBack() throws Exception {
        Application app = AppStart.prepare();
        Activity_Home home = AlbumsTest.home(app);
        Activity_Quit quit = openFromHome(home);
        RecyclerView list = quit.findViewById(R.id.recycleview);
        // The list and the slides fill separately, so the wait covers both before counting.
        assertTrue(AppStart.waitFor(() -> list.getChildCount() == 4 && slides(quit).getAdapter() != null));
        assertEquals(2, slides(quit).getAdapter().getCount());
        assertEquals("Ringtone Cutter", ((TextView) list.getChildAt(3).findViewById(R.id.name)).getText().toString());
        // The first slide's image must actually be drawn, not just have a page created.
        assertTrue(AppStart.waitFor(() -> slides(quit).getChildCount() > 0
                && ((android.widget.ImageView) slides(quit).getChildAt(0)).getDrawable() != null));

        quit.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(quit).getNextStartedActivity();
        // Without activity checking, the https store link is started as it is.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        // Back on the exit screen finishes only it; Home stays open and can open it again.
        quit.onBackPressed();
        assertTrue(quit.isFinishing());
        assertFalse(home.isFinishing());

        Activity_Quit again = openFromHome(home);
        again.findViewById(R.id.btn_exit).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void onlyBannersWhoseStatusSaysYesBecomeSlidesAndANullAppListShowsNoRows() throws Exception {
        Application app = AppStart.prepare();
        Activity_Home home = AlbumsTest.home(app);
        // Banner A has Status yes and B has No.
        server = MoreappsTest.answer(200, "{\"result\":[{\"Name\":\"A\",\"Status\":\"yes\",\"Applink\":\"https://a\",\"Imagelink\":\"http://127.0.0.1:1/a.png\"},"
                + "{\"Name\":\"B\",\"Status\":\"No\",\"Applink\":\"https://b\",\"Imagelink\":\"http://127.0.0.1:1/b.png\"}]}");
        Activity_Quit quit = openFromHome(home);
        assertTrue(AppStart.waitFor(() -> slides(quit).getAdapter() != null && quit.adapter != null));
        // Only A becomes a slide, but both entries reach the app list adapter, which counts 2.
        assertEquals(1, quit.imageList.size());
        assertEquals("http://127.0.0.1:1/a.png", ((SlideModel) quit.imageList.get(0)).getImageUrl());
        assertEquals(2, ((RecyclerView) quit.findViewById(R.id.recycleview)).getAdapter().getItemCount());

        server.stop(0);
        server = MoreappsTest.answer(200, "{\"result\":null}");
        Activity_Quit empty = openFromHome(home);
        RecyclerView list = empty.findViewById(R.id.recycleview);
        // answered was reset by this answer call. The test waits for two replies and a null adList
        // before checking.
        assertTrue(AppStart.waitFor(() -> MoreappsTest.answered.get() == 2 && empty.adList == null));
        // Then spends about a second in waitFor on a time-only condition, so any late row or slide
        // has a chance to appear before the zero checks.
        long end = System.currentTimeMillis() + 1000;
        AppStart.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, list.getChildCount());
        // A missing slide adapter counts as zero banners.
        assertEquals(0, slides(empty).getAdapter() == null ? 0 : slides(empty).getAdapter().getCount());
        empty.findViewById(R.id.btn_exit).performClick();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void rateFallsBackToTheMarketLinkWhenNothingOpensTheWebLink() throws Exception {
        Application app = AppStart.prepare();
        Activity_Home home = AlbumsTest.home(app);
        Activity_Quit quit = openFromHome(home);
        // With checkActivities on, starting an intent that nothing resolves fails. The https link
        // is refused, while the market filter registered below resolves.
        shadowOf(app).checkActivities(true);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        market.addCategory(Intent.CATEGORY_DEFAULT);
        // A single activity with a VIEW, market-scheme, DEFAULT-category filter becomes the only
        // handler for the fallback.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        quit.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(quit).getNextStartedActivity();
        // The rate button falls back to the market scheme link for this package.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
    }
}
