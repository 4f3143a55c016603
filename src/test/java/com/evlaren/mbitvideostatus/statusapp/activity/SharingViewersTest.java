/*
 * Checks the two viewers that the albums screen opens for a saved file: the looping video player
 * and the image viewer. Each test writes a real media file into an app folder, opens the albums
 * screen from Home, taps the first row of the right page, and builds the viewer from the intent
 * that tap started. Both tests then go through checkShares. It exercises the share row, and the
 * WhatsApp row twice: first with no WhatsApp activity registered, then with a launcher activity
 * added. This way both the not-installed toast and the send intent are seen.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.AppStart;
import server.StandIns;

/** D2: the sharing player and the sharing image view for a saved file: show, share, WhatsApp, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharingViewersTest {

    /**
     * JUnit runs this after every test, passed or failed.
     */
    @After
    public void stopServers() {
        StandIns.stop();
    }

    /**
     * Registers a launcher activity for the com.whatsapp package in the shadow package manager.
     * addActivityIfNotPresent keeps a second call from adding the component twice.
     */
    static void installWhatsApp(Application app) {
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** Share gives a chooser over a content Uri of the file; the WhatsApp row sends it to WhatsApp once installed. */
    static void checkShares(Application app, Activity viewer, File file, String type, int share, int whatsapp) throws Exception {
        viewer.findViewById(share).performClick();
        // The chooser wraps the send intent, which carries the MIME type, the store-link text and
        // the stream.
        Intent send = AlbumsTest.next(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri is opened through the content resolver and its available() count is
        // compared with the file's length, so a Uri pointing at another file or an empty one
        // fails.
        assertEquals(file.length(), app.getContentResolver().openInputStream(stream).available());

        viewer.findViewById(whatsapp).performClick();
        // Before installWhatsApp runs, no activity exists for the package, and the row only shows
        // the not-installed toast.
        assertEquals(app.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        installWhatsApp(app);
        viewer.findViewById(whatsapp).performClick();
        Intent toWhatsApp = AlbumsTest.next(viewer);
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        assertEquals(Intent.ACTION_SEND, toWhatsApp.getAction());
    }

    @Test
    public void savedVideoPlaysLoopedSharesAndGoesBack() throws Exception {
        Application app = AppStart.prepare();
        // The video is written under the Status folder and is found on page 0 of the albums
        // screen; the image test below uses page 1 for the WhatsApp Saver folder.
        File video = AlbumsTest.makeVideo(new File(AlbumsTest.appDir("Status"), "MBit_Video_Status_ Maker20240102030405PM.mp4"));
        Activity_MyAlbums albums = AlbumsTest.openAlbumsFromHome(app);
        AlbumsTest.row(AlbumsTest.page(albums, 0), 0).findViewById(R.id.ivThumb).performClick();
        ActivityController<Activity_SharingVideoPlayer> controller =
                Robolectric.buildActivity(Activity_SharingVideoPlayer.class, AlbumsTest.next(albums)).setup();
        Activity_SharingVideoPlayer player = controller.get();
        // Playback must reach the ready state before the media item and the playback flags are
        // read.
        assertTrue(AppStart.waitUntilReady(player.player));
        assertEquals(Uri.fromFile(video), player.player.getCurrentMediaItem().playbackProperties.uri);
        // REPEAT_MODE_ALL makes the single saved video loop.
        assertEquals(Player.REPEAT_MODE_ALL, player.player.getRepeatMode());
        assertTrue(player.player.getPlayWhenReady());
        assertEquals(player.player, player.playerView.getPlayer());

        checkShares(app, player, video, "video/*", R.id.linear_layout_share_video, R.id.linear_layout_whatsapp_video);

        player.findViewById(R.id.img_iconback).performClick();
        assertTrue(player.isFinishing());
        // finish alone does not drive the lifecycle in Robolectric, so the controller is paused
        // and stopped before checking that the player went back to STATE_IDLE.
        controller.pause().stop();
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
    }

    @Test
    public void savedImageShowsSharesAndGoesBack() throws Exception {
        Application app = AppStart.prepare();
        File image = new File(AlbumsTest.appDir("WhatsApp Saver"), "saved.jpg");
        image.getParentFile().mkdirs();
        // A small 40 x 30 JPEG of one colour is enough for the viewer to decode and for the stream
        // length check.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffe53935);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity_MyAlbums albums = AlbumsTest.openAlbumsFromHome(app);
        RecyclerView saved = AlbumsTest.page(albums, 1);
        AlbumsTest.row(saved, 0).findViewById(R.id.ivThumb).performClick();
        Activity_SharingImageView viewer = Robolectric.buildActivity(Activity_SharingImageView.class, AlbumsTest.next(albums)).setup().get();
        ImageView shown = viewer.findViewById(R.id.status_img);
        // The test waits for a drawable to appear instead of reading it right after setup.
        assertTrue(AppStart.waitFor(() -> shown.getDrawable() != null));

        checkShares(app, viewer, image, "image/*", R.id.linear_layout_share_image, R.id.linear_layout_whatsapp_image);
        viewer.findViewById(R.id.img_iconback).performClick();
        assertTrue(viewer.isFinishing());
    }
}
