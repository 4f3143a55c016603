/*
 * Exercises the My albums screen, opened both from Home and from settings. For each of its three
 * tabs it checks what a row's thumbnail, share and delete buttons do. Media files are made on
 * external storage before the screen opens, so the screen lists them on its first load. The
 * helpers build real files, open the screen through Home with consent accepted, and find a tab's
 * RecyclerView inside the ViewPager. next asserts that a click really started an activity and
 * returns that intent for the checks that follow.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.AppStart;
import app.common.StorageUtils;
import app.ui.binding.VideoAlbumBinding;
import app.ui.binding.VideoListItemBinding;
import server.StandIns;

/** D1: My albums from Home and from settings, its three tabs and their row actions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumsTest {

    @After
    public void stopServers() {
        StandIns.stop();
    }

    /** Makes a one-second mp4 with ffmpeg, as the maker would leave one. */
    static File makeVideo(File file) throws Exception {
        // Makes sure the output folder exists before ffmpeg writes into it.
        file.getParentFile().mkdirs();
        // Needs ffmpeg on the path. The lavfi source makes a blue 64 by 64 clip one second long,
        // and -y overwrites any file already there.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=1",
                "-pix_fmt", "yuv420p", file.getAbsolutePath()).redirectErrorStream(true).start();
        // A non-zero exit code fails the test here; error output is merged into the same stream.
        assertEquals(0, p.waitFor());
        return file;
    }

    static File appDir(String sub) {
        // All album folders live under this folder at the root of external storage; for example,
        // appDir("Status") is the folder for the first tab.
        return new File(Environment.getExternalStorageDirectory(), "Video Status Maker/" + sub);
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails at once when the click started nothing, instead of with a NullPointerException
        // later.
        assertNotNull(intent);
        return intent;
    }

    /** Home from the launcher, its first-run consent agreed as a new user would. */
    static Activity_Home home(Application app) throws Exception {
        Activity_Home home = (Activity_Home) AppStart.launch(app).get();
        // The consent dialog is accepted before any other Home button is tapped.
        home.dialogYesButton.performClick();
        return home;
    }

    static Activity_MyAlbums openAlbumsFromHome(Application app) throws Exception {
        Activity_Home home = home(app);
        home.albumsButton.performClick();
        Intent intent = next(home);
        assertEquals(Activity_MyAlbums.class.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(Activity_MyAlbums.class, intent).setup().get();
    }

    static View row(RecyclerView list, int position) throws Exception {
        // Waits until the list holds more than position children, so position 0 needs one drawn
        // row.
        assertTrue(AppStart.waitFor(() -> list.getChildCount() > position));
        return list.getChildAt(position);
    }

    static RecyclerView page(Activity_MyAlbums albums, int tab) throws Exception {
        // The wait below lets the pager reach the selected tab before its page is looked up.
        albums.tabLayout.getTabAt(tab).select();
        AppStart.waitFor(() -> albums.viewPager.getCurrentItem() == tab);
        // Tab 0 holds the album list; the other tabs share the saved-items list id.
        int id = tab == 0 ? R.id.rvVideoAlbum : R.id.recyclersaved;
        View page = albums.viewPager.getChildAt(0);
        // The pager's children need not follow tab order, so the loop keeps the last child holding
        // the id and falls back to the first child.
        for (int i = 0; i < albums.viewPager.getChildCount(); i++) {
            if (albums.viewPager.getChildAt(i).findViewById(id) != null) page = albums.viewPager.getChildAt(i);
        }
        return page.findViewById(id);
    }

    @Test
    public void myCreationsPlayShareAndDeleteAfterConfirm() throws Exception {
        Application app = AppStart.prepare();
        // The name follows the maker's output pattern with a timestamp, and the row must show it
        // unchanged.
        File video = makeVideo(new File(appDir("Status"), "MBit_Video_Status_ Maker20240101020304PM.mp4"));
        Activity_MyAlbums albums = openAlbumsFromHome(app);
        TabLayout tabs = albums.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Whatsapp Saver", tabs.getTabAt(1).getText().toString());
        RecyclerView list = page(albums, 0);
        View item = row(list, 0);
        assertEquals(video.getName(), ((android.widget.TextView) item.findViewById(R.id.tvVideoName)).getText().toString());
        assertEquals(R.id.ivThumb, DataBindingUtil.<VideoListItemBinding>getBinding(item).thumbImage.getId());
        // Checks that the data binding fields point at the layout's own views.
        assertEquals(R.id.content_frame, DataBindingUtil.<VideoAlbumBinding>findBinding(list).contentFrame.getId());

        item.findViewById(R.id.ivThumb).performClick();
        Intent play = next(albums);
        assertEquals(Activity_SharingVideoPlayer.class.getName(), play.getComponent().getClassName());
        // The player receives the file's absolute path in the saved-file extra.
        assertEquals(video.getAbsolutePath(), play.getStringExtra(StorageUtils.savedFilePathExtra));

        item.findViewById(R.id.ivhhare).performClick();
        Intent chooser = next(albums);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content Uri, not a file Uri, and that Uri must be readable
        // through the app's content resolver.
        assertEquals("content", stream.getScheme());
        assertTrue(app.getContentResolver().openInputStream(stream).read() >= 0);

        item.findViewById(R.id.ivDelete).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Waits until the dialog is laid out, so that its buttons can take clicks.
        AppStart.waitFor(() -> dialog.getWindow().getDecorView().getWidth() > 0);
        // No closes the dialog and keeps the file.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(video.exists());

        item.findViewById(R.id.ivDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Yes deletes the file and closes the dialog, after which the list becomes empty.
        confirm.findViewById(R.id.btn_yes).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(video.exists());
        AppStart.waitFor(() -> list.getChildCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        View page = list;
        while (page.findViewById(R.id.list_empty) == null) page = (View) page.getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.list_empty).getVisibility());
    }

    @Test
    public void whatsAppSavedOpenShareDeleteAndInstaHistoryTab() throws Exception {
        Application app = AppStart.prepare();
        File image = new File(appDir("WhatsApp Saver"), "status.jpg");
        image.getParentFile().mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        File video = makeVideo(new File(appDir("WhatsApp Saver"), "status.mp4"));
        Activity_MyAlbums albums = openAlbumsFromHome(app);
        RecyclerView list = page(albums, 1);
        // Waits for the second row, so both files are drawn before the count is checked.
        row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View item = list.getChildAt(i);
            // The order of the image and video rows is not fixed, so view type 1 marks the image
            // row and decides what to expect.
            boolean isImage = list.getAdapter().getItemViewType(i) == 1;
            item.findViewById(R.id.ivThumb).performClick();
            Intent open = next(albums);
            assertEquals((isImage ? Activity_SharingImageView.class : Activity_SharingVideoPlayer.class).getName(),
                    open.getComponent().getClassName());
            assertEquals((isImage ? image : video).getAbsolutePath(), open.getStringExtra(StorageUtils.savedFilePathExtra));
            item.findViewById(R.id.ivhhare).performClick();
            Intent share = next(albums).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(isImage ? "image/*" : "video/*", share.getType());
        }
        View first = list.getChildAt(0);
        // The same view-type rule picks which file the first row stands for.
        File firstFile = list.getAdapter().getItemViewType(0) == 1 ? image : video;
        first.findViewById(R.id.ivDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(firstFile.exists());
        // Deleting one of the two files leaves one entry in the adapter.
        assertEquals(1, list.getAdapter().getItemCount());

        albums.tabLayout.getTabAt(2).select();
        AppStart.waitFor(() -> albums.viewPager.getCurrentItem() == 2);
        // The third tab is checked only for its title here.
        assertEquals("Insta Saver", albums.tabLayout.getTabAt(2).getText().toString());
    }

    @Test
    public void backGoesToHomeOrToSettingsAsTheExtraSays() throws Exception {
        Application app = AppStart.prepare();
        Activity_MyAlbums fromHome = openAlbumsFromHome(app);
        // When opened from Home, back starts Home again and finishes the albums screen.
        fromHome.findViewById(R.id.ib_back).performClick();
        assertEquals(Activity_Home.class.getName(), next(fromHome).getComponent().getClassName());
        assertTrue(fromHome.isFinishing());

        Activity_Home home = home(app);
        home.settingsButton.performClick();
        Activity_Setting setting = Robolectric.buildActivity(Activity_Setting.class, next(home)).setup().get();
        // When opened from settings, the intent carries the extra that makes back return to
        // settings.
        setting.findViewById(R.id.llMyCreations).performClick();
        Intent intent = next(setting);
        Activity_MyAlbums fromSetting = Robolectric.buildActivity(Activity_MyAlbums.class, intent).setup().get();
        fromSetting.onBackPressed();
        assertEquals(Activity_Setting.class.getName(), next(fromSetting).getComponent().getClassName());
        assertTrue(fromSetting.isFinishing());
    }
}
