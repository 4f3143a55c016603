/*
 * Gathers the gestures and lookups the activity tests share. These include clicking with a pass of
 * waitFor, reading rows and titles out of RecyclerViews, switching the shadow network on or off,
 * and finding the activity a screen started so it can be built next. home and loaded bring Home to
 * a state where both the template and category grids have rows and the consent dialog is answered.
 * serverErrorThenRetry points the API base address somewhere that fails, then puts it back before
 * the retry. Most helpers assert as they go, so a test fails at the step that went wrong instead
 * of on a null later.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.AppStart;
import app.picker.adapter.VideoListAdapter;
import server.StandIns;

/** What a user does on these screens: tap, pull, go on and offline; and what the grids show. */
final class Ui {

    private Ui() {
    }

    /**
     * The API answers a pull to refresh with an error: the loaders stop and the retry layout shows;
     * with the API back, retry reloads the screen.
     */
    static void serverErrorThenRetry(Activity screen, SwipeRefreshLayout swipe, View offline, View loader,
                                     BooleanSupplier reloaded) throws Exception {
        // The real base address is saved so it can be restored. Appending gone/ to the template
        // server's base address makes the API answer a refresh with an error.
        String api = MyApplication.apiBaseUrl;
        MyApplication.apiBaseUrl = StandIns.templates.getBaseUrl() + "gone/";
        AppStart.pullToRefresh(swipe);
        assertTrue(AppStart.waitFor(() -> offline.getVisibility() == View.VISIBLE));
        // After the error the loader is left INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, loader.getVisibility());
        assertFalse(swipe.isRefreshing());

        // The address must be restored before the retry tap, or the reload would fail again.
        MyApplication.apiBaseUrl = api;
        click(screen.findViewById(R.id.txt_retry));
        assertTrue(AppStart.waitFor(reloaded));
        assertEquals(View.GONE, offline.getVisibility());
    }

    /** Launches Home, waits for the feed and agrees to the first-run dialog if it shows. */
    static Activity_Home home(Application app) throws Exception {
        return loaded((Activity_Home) AppStart.launch(app).get());
    }

    static Activity_Home loaded(Activity_Home home) throws Exception {
        // Waits until both grids have at least one row. The agree tap happens only if the dialog
        // is up, so runs where it never shows pass too.
        assertTrue(AppStart.waitFor(() -> count(home.templateRecyclerView) > 0 && count(home.categoryRecyclerView) > 0));
        if (home.privacyDialog.isShowing()) click(home.privacyDialog.findViewById(R.id.txt_agree));
        return home;
    }

    /** The loader is shown with its animation and draws it (no idle: a load it stands for keeps running). */
    static void loaderDrawn(LottieAnimationView loader) {
        assertTrue(loader.isShown());
        assertNotNull(loader.getComposition());
        // Draws one frame the size of the view into an off-screen bitmap. A loader that was never
        // laid out has zero width or height, and createBitmap throws on that.
        Bitmap frame = Bitmap.createBitmap(loader.getWidth(), loader.getHeight(), Bitmap.Config.ARGB_8888);
        loader.draw(new Canvas(frame));
        // Only the centre pixel's alpha is tested: anything non-transparent there counts as drawn.
        assertNotEquals(0, Color.alpha(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));
    }

    static int count(RecyclerView list) {
        // A grid with no adapter yet counts as empty instead of throwing, so waits can poll it
        // before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void click(View view) throws InterruptedException {
        assertTrue(view.performClick());
        AppStart.waitFor(() -> true);
    }

    /** Taps a view of the latest dialog (the sort sheet, the consent dialog). */
    static void clickInDialog(int id) throws InterruptedException {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The row view at a position, scrolled into view. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // scrollToPosition only requests the scroll, and a holder exists only after a layout pass
        // binds that row, hence the wait. If the row never binds, the next line throws
        // NullPointerException.
        AppStart.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles the rows of a template grid show, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's videos list directly, so the order is the adapter's data order. A
        // grid with another adapter type throws ClassCastException.
        for (ModelVideoList video : ((VideoListAdapter) list.getAdapter()).videos) titles.add(video.getTitle());
        return titles;
    }

    static void online(Context context, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow ConnectivityManager report no connection;
        // connected installs a Wi-Fi network in the CONNECTED state.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Brings up the activity Android would start for the intent the screen sent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = started(from, cls);
        assertTrue(intent != null);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The latest intent the screen sent for that activity (the permission request aside), or null. */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent found = null;
        // Drains every intent the screen has started and keeps the last match, so earlier starts
        // such as a permission request are passed over. The queue is empty afterwards, and intents
        // without a component never match.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) found = intent;
        }
        return found;
    }
}
