/*
 * Drives the settings screen reached from Home through each of its rows under Robolectric and
 * checks the intent or dialog each tap produces. openFromHome gives every test the same route in:
 * it taps Home's settings button, checks that the next intent targets Activity_Setting, and builds
 * that activity from it. opens then taps a row and returns the class name of the activity the row
 * starts. The tests cover each row's ordinary result, both answers to the privacy dialog, and a
 * rate row that sends a market link once an activity can handle that scheme.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import app.AppStart;
import server.StandIns;

/** D3: settings from Home: share app, rate, more apps, favourites, my creations, privacy, version, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest {

    /**
     * JUnit runs this after every test, passed or failed, so a failing assertion never skips
     * StandIns.stop.
     */
    @After
    public void stopServers() {
        StandIns.stop();
    }

    /**
     * The component check fails at once if the settings button starts some other screen, before
     * Robolectric builds the wrong activity. setup takes the activity through create, start and
     * resume.
     */
    static Activity_Setting openFromHome(Application app) throws Exception {
        Activity_Home home = AlbumsTest.home(app);
        home.settingsButton.performClick();
        Intent intent = AlbumsTest.next(home);
        assertEquals(Activity_Setting.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Activity_Setting.class, intent).setup().get();
    }

    /**
     * Returns the class name of the component in the intent that AlbumsTest.next gives after the
     * click. An intent with no component throws NullPointerException here, so this helper suits
     * only rows that start an explicit activity.
     */
    static String opens(Activity_Setting setting, int id) {
        setting.findViewById(id).performClick();
        return AlbumsTest.next(setting).getComponent().getClassName();
    }

    @Test
    public void everyRowDoesItsJob() throws Exception {
        Application app = AppStart.prepare();
        Activity_Setting setting = openFromHome(app);
        // The expected version is read from the package manager rather than written as a literal,
        // so the check holds for whatever versionName the build sets. An empty name would match an
        // empty label, so it is ruled out first.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertFalse(version == null || version.isEmpty());
        assertEquals(version, ((TextView) setting.findViewById(R.id.tvAppVer)).getText().toString());

        setting.findViewById(R.id.llShareapp).performClick();
        Intent chooser = AlbumsTest.next(setting);
        // The share row starts a chooser, and the real send intent is wrapped in the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        setting.findViewById(R.id.llRateus).performClick();
        // Here the rate row sends the store's web address; the last test shows when it sends a
        // market link instead.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), AlbumsTest.next(setting).getDataString());

        assertEquals(Activity_Moreapps.class.getName(), opens(setting, R.id.llMoreApps));
        assertEquals(Activity_Videofavourite.class.getName(), opens(setting, R.id.llfavourite));
        setting.findViewById(R.id.llMyCreations).performClick();
        Intent albums = AlbumsTest.next(setting);
        assertEquals(Activity_MyAlbums.class.getName(), albums.getComponent().getClassName());
        // Only the presence of EXTRA_FROM_VIDEO is checked, not its value.
        assertTrue(albums.hasExtra("EXTRA_FROM_VIDEO"));

        setting.findViewById(R.id.llPrivacy).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Agreeing closes the dialog and leaves the settings screen running; the disagree test
        // below shows the opposite.
        privacy.findViewById(R.id.txt_agree).performClick();
        assertFalse(privacy.isShowing());
        assertFalse(setting.isFinishing());

        setting.findViewById(R.id.ib_back).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void privacyDisagreeWithdrawsConsentAndLeaves() throws Exception {
        Application app = AppStart.prepare();
        Activity_Setting setting = openFromHome(app);
        setting.findViewById(R.id.llPrivacy).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.txt_disagree).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(setting.isFinishing());
        // Disagreeing leaves firstrun true in the PREFERENCE file. The key is read with a false
        // default, so a missing key fails the check.
        assertTrue(app.getSharedPreferences("PREFERENCE", 0).getBoolean("firstrun", false));
    }

    @Test
    public void rateFallsBackToTheMarketLinkWhenNothingOpensTheWebLink() throws Exception {
        Application app = AppStart.prepare();
        Activity_Setting setting = openFromHome(app);
        // With checkActivities(true), startActivity is resolved against the shadow package manager
        // and throws when nothing handles the intent. Registering a market-scheme activity below
        // gives the rate row a target.
        shadowOf(app).checkActivities(true);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        market.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);
        setting.findViewById(R.id.llRateus).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), AlbumsTest.next(setting).getDataString());
    }
}
