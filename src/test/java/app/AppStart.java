/*
 * Test helpers that bring the app up under Robolectric as a fresh install and launch would, then
 * drive and observe it. prepare must run first in each test: it resets statics that survive
 * between tests, starts the servers, points the app's base URLs at them, and links the host's
 * ffmpeg in as the native library. launch then resolves and starts the launcher activity. waitFor,
 * waitUntilReady and pullToRefresh advance the main looper, and screenshot draws the window and
 * any open dialog into a PNG.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.Player;

import com.evlaren.mbitvideostatus.utilities.MyApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.download.queue.DownloadQueue;
import app.history.ui.DownloadFragment;
import server.StandIns;

/** The start: what Android and the installer would do, with the stand-in servers on 127.0.0.1. */
public final class AppStart {

    private AppStart() {
    }

    /** Starts the stand-ins, points the app at them and puts ffmpeg in place. */
    public static Application prepare() throws Exception {
        // A new process starts with no FileProvider roots; Robolectric gives each test a new storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so reflection is the only way to reach
        // it, and the field name must match the library on the classpath.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The app's statics hold their start values in a new process; here they outlive each test.
        MyApplication.sortMode = null;
        MyApplication.isDownloading = false;
        DownloadFragment.sharedPreferences = null;
        // The Insta saver's queue: a post a test left being fetched would hold up every later link.
        DownloadQueue.INSTANCE.pendingUrls.clear();
        DownloadQueue.INSTANCE.pendingItems.clear();
        // The servers are started before the base URLs below are read, since those URLs are taken
        // from the running servers.
        StandIns.start(0, 0);
        MyApplication.apiBaseUrl = StandIns.templates.getApiBaseUrl();
        MyApplication.appsBaseUrl = StandIns.templates.getBaseUrl();
        MyApplication.instaBaseUrl = StandIns.insta.getBaseUrl();
        Application app = RuntimeEnvironment.getApplication();
        File dir = Files.createTempDirectory("native").toFile();
        // Files.createSymbolicLink does not check its target, so on a host without /usr/bin/ffmpeg
        // the link dangles and the failure only shows when ffmpeg is run.
        Files.createSymbolicLink(new File(dir, "lib..ffmpeg..so").toPath(), new File("/usr/bin/ffmpeg").toPath());
        // nativeLibraryDir now points at the temp folder, so any lookup of native libraries
        // through ApplicationInfo finds the link.
        app.getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        return app;
    }

    /** Sends the manifest's MAIN/LAUNCHER intent and brings the activity it names up. */
    public static ActivityController<? extends Activity> launch(Application app) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException if the manifest
        // declares no launcher activity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // The intent is made explicit and given NEW_TASK, as a launcher's intent would be, so the
        // activity's getIntent sees the same intent.
        launcher.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the activity is on screen
        // and has already had its chance to ask for permissions.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launcher).setup();
        allowRequestedPermissions(controller.get());
        return controller;
    }

    /** Answers the screen's permission request as a user who taps "allow" on each. */
    public static void allowRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // No request means the activity asked for nothing, so nothing is granted.
        if (request == null) {
            return;
        }
        // The permissions are granted in the shadow first, so checkSelfPermission calls made from
        // the result callback see them as held.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every entry reads as
        // allowed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Runs what the callback posted to the main looper before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // idle only runs messages that are due at the looper's current time, and that clock does
        // not move here. The sleep gives background threads real time to post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs work posted just as the condition turned true or the time ran out,
        // before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        // A timeout is not thrown. The condition's final value is returned for the caller to
        // assert.
        return condition.getAsBoolean();
    }

    /** Lets the host's clock run (players time their work by it) until the player is ready, or ten seconds pass. */
    public static boolean waitUntilReady(Player player) throws InterruptedException {
        // 500 rounds of 20 ms each make the ten seconds. Unlike waitFor, idleFor also moves the
        // main looper's clock forward, so messages the player posts with a delay come due.
        for (int i = 0; i < 500 && player.getPlaybackState() != Player.STATE_READY; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return player.getPlaybackState() == Player.STATE_READY;
    }

    /** Pulls the list down past the refresh distance and lets go. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // The touch starts near the top, at half the width. dy is 300 dp in pixels, for example
        // 900 px at density 3.
        float x = layout.getWidth() / 2f, y = 10;
        float dy = layout.getResources().getDisplayMetrics().density * 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth each, 10 ms apart, give the layout a steady drag rather than
            // one jump. At density 3, y goes 100, 190 and so on up to 910.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The up event lands at the full distance, 120 ms after the down.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // An always-true condition makes waitFor a single idle of the main looper.
        waitFor(() -> true);
        assertTrue("the pull was not taken", layout.isRefreshing());
        // Robolectric runs the spinner's move animation but not the View.onAnimationEnd that a drawn
        // frame would call at its end, which is where the layout calls its refresh listener.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) {
                try {
                    // onAnimationEnd is protected in View, so it is fetched from View itself and
                    // made accessible before the call.
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(layout.getChildAt(i));
                } catch (ReflectiveOperationException e) {
                    // A missing method becomes a test failure here rather than a checked
                    // exception.
                    throw new AssertionError(e);
                }
            }
        }
        // Idles again so the work posted by the refresh listener runs before the caller checks it.
        waitFor(() -> true);
    }

    /** Draws the activity's window into a PNG, so a person can look at the screen. */
    public static void screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the window must already be laid out.
        // createBitmap throws if the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Only the latest dialog is drawn, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // 0x99000000 is black at alpha 0x99, about 60% opaque, which dims the activity behind
            // the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080 px wide bitmap and a 900 px wide dialog
            // shift the drawing right by 90 px.
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // mkdirs lets a first run write into a folder that does not exist yet. Its result is not
        // checked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
