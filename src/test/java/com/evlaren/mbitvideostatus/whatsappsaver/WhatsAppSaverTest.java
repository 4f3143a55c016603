/*
 * Robolectric tests that walk the WhatsApp saver screens from Home, after writing status media
 * into the external-storage folders WhatsApp uses and registering packages with Robolectric's
 * shadow PackageManager. Each flow taps a view, then turns the intent Robolectric recorded for
 * that tap into a real activity with follow, waits for fragments and grid rows through
 * AppStart.waitFor, and reads results from views, toasts and recorded intents. The shared app
 * field comes from AppStart.prepare in setUp, and StandIns.stop runs in tearDown. So every test
 * follows the same order: prepare, write files, launch Home, navigate, assert.
 */
package com.evlaren.mbitvideostatus.whatsappsaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_MyAlbums;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_FullVideo;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_Fullimage;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_WhatsApp;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;

import app.AppStart;
import app.media.fragment.SavedFragment;
import app.media.fragment.StatusFragment;
import server.StandIns;

/** The WhatsApp saver (F1-F4) from Home, with status files where WhatsApp keeps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhatsAppSaverTest {
    /**
     * Set in setUp before every test. It is used for the shadow PackageManager, for string
     * resources, for the content resolver, and for reading activities started anywhere in the app.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new Application for each test, so packages installed by one test do not carry over to
        // the next through this field.
        app = AppStart.prepare();
    }

    @After
    public void tearDown() {
        // As an @After method it runs after every test, failed ones included.
        StandIns.stop();
    }

    // ---- what WhatsApp and the installer would have put in place ----

    static File statuses(String whatsApp) {
        // Builds "<external storage>/<whatsApp>/Media/.Statuses"; for example, statuses("WhatsApp
        // Business") gives ".../WhatsApp Business/Media/.Statuses". The result of mkdirs is
        // ignored, so calling this again for a folder that exists is harmless.
        File dir = new File(Environment.getExternalStorageDirectory(), whatsApp + "/Media/.Statuses");
        dir.mkdirs();
        return dir;
    }

    static File jpg(File dir, String name) throws Exception {
        // A 40x60 single-colour bitmap compressed as JPEG at quality 90. The name's extension is
        // never looked at, so jpg(dir, "d.png") writes JPEG bytes under a .png name.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static File ffmpeg(File dir, String name, String source) throws Exception {
        File file = new File(dir, name);
        // Runs the ffmpeg binary at /usr/bin/ffmpeg with a lavfi source, and ffmpeg picks the
        // output format from the file extension, so "c.gif" becomes a GIF and "b.mp4" an MP4.
        // Option -y overwrites an existing file. Stderr is merged into stdout, which is never
        // read, and "-loglevel error" keeps that output short.
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", source,
                "-pix_fmt", "yuv420p", file.getPath()).redirectErrorStream(true).start();
        // A nonzero exit code fails the test here. If the binary is missing, start() has already
        // thrown an IOException.
        assertEquals(0, p.waitFor());
        return file;
    }

    static File mp4(File dir, String name) throws Exception {
        // A 64x64 test pattern at 10 frames per second for one second, so about ten frames.
        return ffmpeg(dir, name, "testsrc=size=64x64:rate=10:d=1");
    }

    /** Makes a package known with a launcher activity, as installing it would. */
    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registers the package name only; no files or code go with it.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The launcher activity is always named "<pkg>.Main", for example "com.whatsapp.Main".
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter is what launch-intent lookups for a package match, so a lookup
        // for pkg now finds pkg.Main.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    // ---- how a user gets there ----

    /** Home, its first-run consent agreed to if it asks. */
    Activity_Home home() throws Exception {
        // Every call launches a new Home, which is how f1 and f4 can open the saver or My Albums a
        // second time.
        Activity_Home home = (Activity_Home) AppStart.launch(app).get();
        // The dialog may not be showing (not a first run), so Agree is tapped only when it is.
        if (home.privacyDialog.isShowing()) home.privacyDialog.findViewById(R.id.txt_agree).performClick();
        // Runs the work posted to the main looper, so the dialog's dismissal and anything it
        // queued finish before Home is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Brings up the activity the last tap started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes and returns the oldest intent recorded, so this must be
        // called once per start. Any earlier unread starts must be drained first, or they are
        // returned instead.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Checks only the target class name, for example Activity_Fullimage, and not the intent's
        // extras.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The recorded intent is passed through, so its extras reach the new activity. setup()
        // takes it through create, start and resume.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    Activity_WhatsApp saver() throws Exception {
        Activity_Home home = home();
        // Tapping Home's WhatsApp button records the start of the saver, and follow then builds
        // it.
        home.whatsAppButton.performClick();
        return follow(home, Activity_WhatsApp.class);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) throws Exception {
        // The lambda's result is not kept, so the fragment is looked up again once the wait
        // succeeds.
        assertTrue(AppStart.waitFor(() -> find(activity, cls) != null));
        return find(activity, cls);
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
        return null;
    }

    /** The file names the grid shows, sorted. */
    static String names(RecyclerView list) throws Exception {
        // The wait's result is not checked. The names below come from whatever rows are laid out
        // when it returns; with the few files these tests write, that is all of them.
        AppStart.waitFor(() -> list.getChildCount() == list.getAdapter().getItemCount());
        String[] names = new String[list.getChildCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((TextView) list.getChildAt(i).findViewById(R.id.tvVideoName)).getText().toString();
        // Sorting makes the string independent of the adapter's order. For files a.jpg, b.mp4 and
        // c.gif the result is "a.jpg b.mp4 c.gif".
        Arrays.sort(names);
        return String.join(" ", names);
    }

    /** Taps the thumbnail of the row showing this file name. */
    static void tapRow(RecyclerView list, String name) throws Exception {
        // Called only for its wait, so the rows are bound before they are searched.
        names(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tvVideoName)).getText())) {
                // performClick returns true only when a click listener ran, so a thumbnail with no
                // listener fails here.
                assertTrue(row.findViewById(R.id.ivThumb).performClick());
                return;
            }
        }
        // Reached when no visible row has this exact name.
        throw new AssertionError("no row " + name);
    }

    /** Forgets the activities started so far (Home's permission request among them). */
    void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    static String toast() {
        // Only the most recent toast is read. If a tap shows no toast, an older one is returned.
        return ShadowToast.getTextOfLatestToast();
    }

    static File saverFile(String name) {
        // saverFile("") gives the saver folder itself, which f3 replaces with a plain file.
        return new File(Environment.getExternalStorageDirectory(), "Video Status Maker/WhatsApp Saver/" + name);
    }

    // ---- F1 ----

    @Test
    public void f1_statusesFromHomeRefreshAndOpenWhatsApp() throws Exception {
        File dir = statuses("WhatsApp");
        jpg(dir, "a.jpg");
        mp4(dir, "b.mp4");
        // A 32x32 blue clip 0.3 seconds long, written as a GIF.
        ffmpeg(dir, "c.gif", "color=c=blue:s=32x32:d=0.3");
        // JPEG bytes under a .png name. The expected names below leave it out.
        jpg(dir, "d.png");
        // A file in the Business folder, left out of the expected names while the WhatsApp folder
        // exists.
        jpg(statuses("WhatsApp Business"), "w4b.jpg");
        Activity_WhatsApp saver = saver();
        StatusFragment status = fragment(saver, StatusFragment.class);
        // Only a.jpg, b.mp4 and c.gif are expected, from four files in the WhatsApp folder and one
        // in the Business folder.
        assertEquals("a.jpg b.mp4 c.gif", names(status.recyclerView));

        // Written after the grid has loaded, so it can appear only through the refresh below.
        jpg(dir, "e.jpg");
        AppStart.pullToRefresh(status.refreshLayout);
        assertEquals("a.jpg b.mp4 c.gif e.jpg", names(status.recyclerView));
        // The refresh spinner must stop once the list has reloaded.
        assertFalse(status.refreshLayout.isRefreshing());

        // Clears earlier starts so the null check below sees only what this tap starts.
        drainStarted();
        saver.binding.whatsAppButton.performClick();
        // Neither WhatsApp package is installed yet, so the tap must show this exact text and
        // start nothing.
        assertEquals("Please Install Whatsapp", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        install("com.whatsapp");
        saver.binding.whatsAppButton.performClick();
        // The same button now starts an activity whose component is in com.whatsapp.
        assertEquals("com.whatsapp", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** WhatsApp Business's folder when WhatsApp has none, its app when WhatsApp is missing; empty when neither. */
    @Test
    public void f1_businessFolderAndAppElseEmpty() throws Exception {
        // Only the Business folder gets a file here; no WhatsApp folder is created.
        File dir = statuses("WhatsApp Business");
        jpg(dir, "w.jpg");
        Activity_WhatsApp saver = saver();
        StatusFragment status = fragment(saver, StatusFragment.class);
        assertEquals("w.jpg", names(status.recyclerView));
        // Only the Business app is installed, so the button must start com.whatsapp.w4b.
        install("com.whatsapp.w4b");
        drainStarted();
        saver.binding.whatsAppButton.performClick();
        assertEquals("com.whatsapp.w4b", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // The file goes first, because File.delete does not remove a folder that still holds
        // files.
        new File(dir, "w.jpg").delete();
        dir.delete();
        // A new Home and a new saver, opened with neither status folder present.
        StatusFragment empty = fragment(saver(), StatusFragment.class);
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());
        // The empty state replaces the grid: emptyLayout shown and recyclerView gone.
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
    }

    // ---- F2 ----

    @Test
    public void f2_tapOpensImageAndVideoFullScreenWithBack() throws Exception {
        File dir = statuses("WhatsApp");
        File image = jpg(dir, "a.jpg");
        File video = mp4(dir, "b.mp4");
        Activity_WhatsApp saver = saver();
        StatusFragment status = fragment(saver, StatusFragment.class);

        tapRow(status.recyclerView, "a.jpg");
        Activity_Fullimage full = follow(saver, Activity_Fullimage.class);
        // The full-screen image screen must receive the file's absolute path, not a content URI.
        assertEquals(image.getAbsolutePath(), full.imagePath);
        // The image loads after the screen opens, so the test waits for a drawable to appear.
        assertTrue(AppStart.waitFor(() -> full.binding.statusImage.getDrawable() != null));
        full.binding.imgIconback.performClick();
        // The back icon finishes the screen; the saver stays where it was.
        assertTrue(full.isFinishing());

        // Moves the main looper's clock ahead two seconds and runs what was posted in that time
        // before the video row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapRow(status.recyclerView, "b.mp4");
        Activity_FullVideo player = follow(saver, Activity_FullVideo.class);
        assertEquals(Uri.fromFile(video), player.player.getCurrentMediaItem().playbackProperties.uri);
        // The spinner shows while the player buffers, from the screen's first state on.
        int state = player.player.getPlaybackState();
        assertEquals(state == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE, player.progressBar.getVisibility());
        // Checked again after the player is ready, so the spinner must follow the state change and
        // not only the first state.
        AppStart.waitUntilReady(player.player);
        state = player.player.getPlaybackState();
        assertEquals(state == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE, player.progressBar.getVisibility());
        player.binding.imgIconback.performClick();
        assertTrue(player.isFinishing());
    }

    // ---- F3 ----

    @Test
    public void f3_saveOnceRepostToWhatsAppAndShare() throws Exception {
        File image = jpg(statuses("WhatsApp"), "a.jpg");
        Activity_WhatsApp saver = saver();
        tapRow(fragment(saver, StatusFragment.class).recyclerView, "a.jpg");
        Activity_Fullimage full = follow(saver, Activity_Fullimage.class);

        // The first save copies the status into the saver folder.
        full.binding.saveImage.performClick();
        assertEquals(app.getString(R.string.save_successful_message), toast());
        // The copy must have the original's length, for example several hundred bytes for this
        // small JPEG.
        assertEquals(image.length(), saverFile("a.jpg").length());
        full.binding.saveImage.performClick();
        // Saving the same file a second time gives this exact text, and the copy made above is not
        // expected to change.
        assertEquals("File is already exist....", toast());

        install("com.whatsapp");
        // Both apps are installed, and the repost below is expected to target com.whatsapp.
        install("com.whatsapp.w4b");
        full.binding.linearLayoutWhatsappImage.performClick();
        Intent repost = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("image/*", repost.getType());
        Uri stream = repost.getParcelableExtra(Intent.EXTRA_STREAM);
        // The repost shares a content URI, not a file URI.
        assertEquals("content", stream.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            // Reads the shared URI through the content resolver. The bytes available must equal
            // the original's length, so the URI resolves to the saved image.
            assertEquals(image.length(), in.available());
        }

        full.binding.linearLayoutShareImage.performClick();
        Intent share = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // No package is set, so sharing is open to any app that handles ACTION_SEND.
        assertNull(share.getPackage());
        // Share and repost must hand over the same URI.
        assertEquals(stream, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant must be set, or the receiving app could not open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** A video: repost says WhatsApp is missing, then goes to WhatsApp Business; share any app; a failed copy says so. */
    @Test
    public void f3_videoRepostBusinessShareAndSaveError() throws Exception {
        mp4(statuses("WhatsApp"), "b.mp4");
        Activity_WhatsApp saver = saver();
        tapRow(fragment(saver, StatusFragment.class).recyclerView, "b.mp4");
        Activity_FullVideo player = follow(saver, Activity_FullVideo.class);

        // No WhatsApp package is installed in this test, and earlier starts are drained so the
        // null check sees only this tap.
        drainStarted();
        player.binding.linearLayoutWhatsappVideo.performClick();
        assertEquals(app.getString(R.string.whatsapp_not_installed), toast());
        assertNull(shadowOf(player).getNextStartedActivity());
        install("com.whatsapp.w4b");
        player.binding.linearLayoutWhatsappVideo.performClick();
        Intent repost = shadowOf(player).getNextStartedActivity();
        // With only the Business app installed, the video repost goes there.
        assertEquals("com.whatsapp.w4b", repost.getPackage());
        assertEquals("video/mp4", repost.getType());
        assertEquals("content", ((Uri) repost.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        player.binding.linearLayoutShareVideo.performClick();
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        // Share and repost give the same content URI for the video.
        assertEquals(repost.getParcelableExtra(Intent.EXTRA_STREAM), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // A plain file stands where the saver folder should be, so the copy cannot be made.
        File folder = saverFile("");
        // delete succeeds only on an empty folder; no save has run earlier in this test.
        folder.delete();
        // A plain file now holds the saver folder's path.
        folder.createNewFile();
        player.binding.imgSaveVideo.performClick();
        assertEquals(app.getString(R.string.save_error_message), toast());
        // The failed save leaves the plain file in place.
        assertTrue(folder.isFile());
    }

    // ---- F4 ----

    @Test
    public void f4_savedItemsInSaverAndMyAlbums() throws Exception {
        mp4(statuses("WhatsApp"), "b.mp4");
        Activity_WhatsApp saver = saver();
        tapRow(fragment(saver, StatusFragment.class).recyclerView, "b.mp4");
        Activity_FullVideo player = follow(saver, Activity_FullVideo.class);
        // The save must succeed here, since the saved tabs below are expected to list this file.
        player.binding.imgSaveVideo.performClick();
        assertEquals(app.getString(R.string.save_successful_message), toast());
        // Closes the player so the saver is in front again.
        player.binding.imgIconback.performClick();

        // Tab index 1 is the saved tab in the saver.
        saver.binding.tabLayout.getTabAt(1).view.performClick();
        SavedFragment saved = fragment(saver, SavedFragment.class);
        // Refreshes before reading, so the file saved above is in the list.
        AppStart.pullToRefresh(saved.refreshLayout);
        // Only b.mp4 is expected, the one file saved in this test.
        assertEquals("b.mp4", names(saved.recyclerView));

        // A new Home, opened so My Albums is reached from its own button.
        Activity_Home home = home();
        home.albumsButton.performClick();
        Activity_MyAlbums albums = follow(home, Activity_MyAlbums.class);
        albums.binding.tabLayout.getTabAt(1).view.performClick();
        SavedFragment albumSaved = fragment(albums, SavedFragment.class);
        // My Albums' saved tab must list the same saved file without a refresh.
        assertEquals("b.mp4", names(albumSaved.recyclerView));
    }
}
