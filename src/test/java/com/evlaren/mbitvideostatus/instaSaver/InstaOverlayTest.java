package com.evlaren.mbitvideostatus.instaSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_ImageGallery;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;

import app.download.db.DownloadManager;
import f.p.b.d.b.overlay.InstaFloatView;
import f.p.b.d.b.overlay.OverlayManager;
import server.StandIns;

/** E5 overlay, E6 clipboard, E7 single image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstaOverlayTest {

    @After
    public void stopServers() {
        StandIns.stop();
    }

    @Test
    public void overlayShowsAfterAFetchDragsAndOpensTheSaver() throws Exception {
        InstaHost host = InstaHost.start();
        // Overlay permission is granted before the saver opens, so the overlay can be added once a
        // fetch ends.
        ShadowSettings.setCanDrawOverlays(true);
        Activity_Instadownload saver = host.openSaver();
        InstaHost.paste(saver, "https://www.instagram.com/p/C3skate003/");
        InstaFloatView overlay = OverlayManager.instance.instaFloatView;
        // A non-null parent means the overlay view has been added to the window.
        assertTrue(host.waitFor(() -> overlay.getParent() != null));

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getRootView().getLayoutParams();
        int x = params.x, y = params.y;
        long t = SystemClock.uptimeMillis();
        // The finger moves from (20, 20) to (120, 170), a shift of 100 by 150, which the window
        // position must follow exactly.
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 170, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 170, 0));
        // One host round runs the main looper, so any posted layout update is applied before the
        // params are read again.
        host.waitFor(() -> true);
        params = (WindowManager.LayoutParams) overlay.getRootView().getLayoutParams();
        assertEquals(x + 100, params.x);
        assertEquals(y + 150, params.y);

        // Closing removes the overlay at once and starts the saver screen. Building that screen
        // from the started intent checks that it binds its service again.
        overlay.closeButton.performClick();
        assertNull(overlay.getParent());
        Intent open = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Activity_Instadownload.class.getName(), open.getComponent().getClassName());
        Activity_Instadownload again = host.opened(Robolectric.buildActivity(Activity_Instadownload.class, open).setup().get());
        assertNotNull(again.downloadService);
    }

    @Test
    public void copiedPostLinkIsRequested() throws Exception {
        InstaHost host = InstaHost.start();
        host.openSaver();
        String link = "https://www.instagram.com/p/C2coffee02/";
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is embedded in other words, so the saver must find it inside the clip text; one
        // finished file in the post folder counts as done.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "Look at this " + link));
        assertTrue(host.waitFor(() -> DownloadManager.instance.findByUrl(link) != null
                && InstaSaverTest.done(DownloadManager.instance.findByUrl(link).pageHome, 1)));
    }

    @Test
    public void imageViewerShowsTheImageItIsGiven() throws Exception {
        InstaHost host = InstaHost.start();
        File png = new File(host.app.getCacheDir(), "given.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // A 40 by 30 solid red PNG in the cache directory gives a known colour to look for in the
        // viewer.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(png), "image/png");
        ActivityInfo viewerInfo = host.app.getPackageManager().resolveActivity(view, 0).activityInfo;
        assertEquals(Activity_ImageGallery.class.getName(), viewerInfo.name);
        // A content Uri with a different image type must resolve to the same viewer, so the
        // viewer's filter covers both schemes.
        Intent content = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/external/images/1"), "image/jpeg");
        assertEquals(viewerInfo.name, host.app.getPackageManager().resolveActivity(content, 0).activityInfo.name);
        Activity_ImageGallery viewer = Robolectric.buildActivity(Activity_ImageGallery.class,
                view.setClassName(host.app, viewerInfo.name)).setup().get();
        assertTrue(host.waitFor(() -> viewer.imageView.getDrawable() != null));
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        // Reading the centre pixel keeps the check valid even if the viewer scales the bitmap.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
