/*
 * Drives the video maker end to end under Robolectric with native graphics: each test starts the
 * app with Maker.start, seeds coloured photos or songs, and walks the screens through their own
 * buttons and touch events. Picks flow from the picker's numbered slot files through the crop
 * screen into Activity_VideoCrafting's render, then on to music trimming, saving and sharing.
 * Results cross screens only through Maker.giveResult and Maker.next, so each step must finish
 * (waitFor, waitLong, settle or a looper idle) before the next screen's state is read. Pictures
 * are checked by the centre pixel of a decoded image or video frame against these colours' channel
 * bytes.
 */
package com.evlaren.mbitvideostatus.statusapp.activity.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_AddMusic;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SharingVideoPlayer;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_cropImage;
import com.evlaren.mbitvideostatus.statusapp.models.Album_File;
import com.evlaren.mbitvideostatus.utilities.MyApplication;
import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.AppStart;
import app.common.StorageUtils;
import app.picker.adapter.FolderAdapter;
import app.picker.adapter.SelectedImageAdapter;
import app.picker.adapter.VideoCraftingAdapter;
import server.StandIns;

/** The video maker's jobs C1–C7, each from Home through the app's own buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Maker.CompletingScanner.class)
public class MakerTest {

    /**
     * Opaque seed colours whose red, green and blue bytes are 0x00/0xC8/0x00, 0x00/0x00/0xE6 and
     * 0xE6/0xE6/0x00. The pixel checks compare against exactly these bytes through Maker.near
     * rather than with exact equality.
     */
    static final int GREEN = 0xFF00C800, BLUE = 0xFF0000E6, YELLOW = 0xFFE6E600;

    /**
     * Runs after every test, whether it passes or fails, so that whatever StandIns started for one
     * test is stopped before the next one begins.
     */
    @After
    public void stopServers() {
        StandIns.stop();
    }

    @Test
    public void c1_createOpensPickerWithFoldersNewestFirst() throws Exception {
        Application app = Maker.start();
        // The last argument sets the listing order: the assertion below expects 300, 200, 100, so
        // recent.jpg comes first whatever its folder.
        File old = Maker.photo(app, "Camera", "old.jpg", GREEN, 100);
        File saved = Maker.photo(app, "Download", "saved.jpg", BLUE, 200);
        File recent = Maker.photo(app, "Camera", "recent.jpg", YELLOW, 300);
        Activity_SelectImage picker = Maker.picker(Maker.preview(app));

        // Three folder entries: All Albums first, then one per folder that holds photos (Camera
        // and Download). The count grows with distinct folders, not with files.
        assertEquals(3, picker.albumFolders.size());
        assertEquals("All Albums", picker.albumFolders.get(0).name);
        assertEquals(List.of(recent.getPath(), saved.getPath(), old.getPath()), paths(picker.imageAdapter.albums));
        // Nothing is picked yet, and this job fills two slots, so the counter reads 0 of 2.
        assertEquals("Selected images : (0/2)", picker.selectedCountText.getText().toString());
        // Camera and Download may come in either order after All Albums, so the row is chosen by
        // its name instead of a fixed index.
        int camera = picker.albumFolders.get(1).name.equals("Camera") ? 1 : 2;
        ((FolderAdapter.FolderHolder) Maker.holder(picker.albumList, camera)).itemView.performClick();
        // Tapping the Camera row filters the grid to that folder and drops saved.jpg while keeping
        // the newest-first order. The adapter count confirms that the grid itself was rebound and
        // not only the list.
        assertEquals(List.of(recent.getPath(), old.getPath()), paths(picker.imageAdapter.albums));
        assertEquals(2, picker.imageGrid.getAdapter().getItemCount());
    }

    @Test
    public void c2_cropFillsSlotsRemoveKeepsOrderDoneWhenFull() throws Exception {
        Application app = Maker.start();
        Maker.photo(app, "Camera", "a.jpg", GREEN, 300);
        Maker.photo(app, "Camera", "b.jpg", BLUE, 200);
        Maker.photo(app, "Camera", "c.jpg", YELLOW, 100);
        Activity_SelectImage picker = Maker.picker(Maker.preview(app));
        // Slot files are named by index under the data directory plus downloadPath, so slot 0 is
        // always img_0.jpg, whichever photo fills it.
        String slot0 = StorageUtils.getDataDirectory(app) + MyApplication.downloadPath + "/img_0.jpg";

        // crop mode (the screen's default): the crop frame at the slot's aspect
        Activity_cropImage crop = Maker.openCrop(picker, 0);
        assertEquals(R.id.ivback, crop.binding.backButton.getId());
        // Crop output is the slot size, and this is what fixes the aspect ratio checked on the
        // written file below.
        assertEquals(Maker.SLOT_W, crop.outputWidth);
        assertEquals(Maker.SLOT_H, crop.outputHeight);
        crop.doneButton.performClick();
        // Done writes the slot file off the main thread. The test polls until the crop screen
        // finishes, and only then hands its result to the picker.
        assertTrue("crop returns once scanned", AppStart.waitFor(crop::isFinishing));
        Maker.giveResult(picker, crop);
        assertEquals(List.of(slot0), picker.selectedPaths);
        assertEquals("Selected images : (1/2)", picker.selectedCountText.getText().toString());
        Bitmap cropped = BitmapFactory.decodeFile(slot0);
        // In crop mode only the ratio is pinned, within 0.02; the exact pixel size is checked only
        // for full mode further down.
        assertEquals((float) Maker.SLOT_W / Maker.SLOT_H, (float) cropped.getWidth() / cropped.getHeight(), 0.02f);
        // Grid item 0 is a.jpg, so the centre of its crop must still carry GREEN's bytes.
        assertTrue(Maker.near(rgb(cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2)), 0, 0xC8, 0));

        picker.doneText.performClick();
        // With one of two slots filled, Done must not start the crafting screen.
        assertNull("done waits for every slot", Maker.started(picker, Activity_VideoCrafting.class));

        // full mode: the image over its blurred copy, written as the frame shows it
        Maker.pickFull(picker, 1);
        // The second pick lands at index 1, so its file takes the next slot name, img_1.jpg.
        String slot1 = picker.selectedPaths.get(1);
        assertTrue(slot1.endsWith("img_1.jpg"));
        Bitmap full = BitmapFactory.decodeFile(slot1);
        // Full mode writes exactly SLOT_W by SLOT_H. The centre shows b.jpg's BLUE drawn over its
        // blurred copy.
        assertEquals(Maker.SLOT_W, full.getWidth());
        assertEquals(Maker.SLOT_H, full.getHeight());
        assertTrue(Maker.near(rgb(full.getPixel(Maker.SLOT_W / 2, Maker.SLOT_H / 2)), 0, 0, 0xE6));
        assertEquals("Selected images : (2/2)", picker.selectedCountText.getText().toString());

        // the strip shows each picked photo; removing the first moves the second up to img_0 with its picture
        for (int i = 0; i < 2; i++) {
            // Each strip thumbnail must be laid out with a real size. Its bitmap arrives
            // asynchronously, hence the separate wait for every row.
            ImageView photo = ((SelectedImageAdapter.SelectedImageHolder) Maker.holder(picker.selectedList, i)).thumbnail;
            assertTrue(photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0);
            assertTrue("drawn once loaded", AppStart.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable));
        }
        // Removal is a window-level tap, so if any view covered removeFrame it would take the
        // touch and the removal would not happen.
        tap(picker, ((SelectedImageAdapter.SelectedImageHolder) Maker.holder(picker.selectedList, 0)).removeFrame);
        // Only slot0 remains, and its pixels are now BLUE. This shows the surviving image was
        // rewritten into img_0.jpg, not just that its list entry moved up.
        assertEquals(List.of(slot0), picker.selectedPaths);
        assertTrue(Maker.near(rgb(BitmapFactory.decodeFile(slot0).getPixel(Maker.SLOT_W / 2, Maker.SLOT_H / 2)), 0, 0, 0xE6));
        assertEquals("Selected images : (1/2)", picker.selectedCountText.getText().toString());

        // Filling the freed slot makes the selection full again, so Done now opens the crafting
        // screen.
        Maker.pickFull(picker, 2);
        picker.doneText.performClick();
        assertTrue(Maker.started(picker, Activity_VideoCrafting.class) != null);
    }

    @Test
    public void c3_rendersPickedImagesWithProgressAndLoopsPreview() throws Exception {
        Application app = Maker.start();
        Maker.photo(app, "Camera", "a.jpg", GREEN, 300);
        Maker.photo(app, "Camera", "b.jpg", BLUE, 200);
        // Maker.render goes through the whole pick-and-Done path and returns the crafting screen
        // once its render has run.
        Activity_VideoCrafting maker = Maker.render(Maker.picker(Maker.preview(app)));

        String video = maker.outputVideoPath;
        // The rendered file must sit under the app's cache directory, checked as a path prefix.
        assertTrue(video, video.startsWith(app.getCacheDir().getPath()));
        // Samples at 0.5 s and 1.5 s expect the first picked image (GREEN) and then the second
        // (BLUE), in the order they were picked.
        assertTrue(Maker.near(Maker.centre(video, 0.5), 0, 0xC8, 0));
        assertTrue(Maker.near(Maker.centre(video, 1.5), 0, 0, 0xE6));
        assertFalse(maker.progressDialog.isShowing());
        // Maker.progress records the status texts shown during the render. At least one must be a
        // positive percentage such as 40%, and the last one recorded must be 0%.
        assertTrue(Maker.progress.toString(), Maker.progress.stream().anyMatch(p -> p.matches("[1-9][0-9]*%")));
        assertEquals("0%", Maker.progress.get(Maker.progress.size() - 1));
        // The preview loops the whole clip and starts playing by itself.
        assertEquals(Player.REPEAT_MODE_ALL, maker.player.getRepeatMode());
        assertTrue(maker.player.getPlayWhenReady());
    }

    @Test
    public void c4_replaceRendersAgainAndDragReorders() throws Exception {
        Application app = Maker.start();
        Maker.photo(app, "Camera", "a.jpg", GREEN, 300);
        Maker.photo(app, "Camera", "b.jpg", BLUE, 200);
        Maker.photo(app, "Camera", "c.jpg", YELLOW, 100);
        Activity_VideoCrafting maker = Maker.render(Maker.picker(Maker.preview(app)));

        // Replace on row 1 opens a one-image picker in crop mode for that slot.
        Activity_SelectImage one = replace(maker, 1);
        Activity_cropImage crop = Maker.openCrop(one, 2);
        assertEquals(Maker.SLOT_W, crop.outputWidth);
        assertEquals(Maker.SLOT_H, crop.outputHeight);
        // Switches the crop screen to full mode, and settle lets the switch land before Done reads
        // the mode. Grid item 2 is c.jpg (YELLOW).
        crop.fullImageCard.performClick();
        Maker.settle();
        crop.doneButton.performClick();
        assertTrue(AppStart.waitFor(crop::isFinishing));
        Maker.giveResult(one, crop);
        // With only one image wanted, handing over the crop result finishes the single picker at
        // once, and its result then goes to the maker.
        assertTrue(one.isFinishing());
        Maker.giveResult(maker, one);
        // waitLong gives the second render time; pendingPlayback is the flag it waits for.
        assertTrue("rendered again", Maker.waitLong(() -> maker.pendingPlayback));
        assertTrue(Maker.near(Maker.centre(maker.outputVideoPath, 0.5), 0, 0xC8, 0));
        // Slot 1 now shows YELLOW while slot 0 keeps GREEN, so only the replaced slot changed.
        assertTrue(Maker.near(Maker.centre(maker.outputVideoPath, 1.5), 0xE6, 0xE6, 0));

        // A copy is taken so the expected order survives the adapter changing its own list during
        // the drag.
        List<String> before = new ArrayList<>(maker.imageAdapter.paths);
        drag(maker.imageRecycler, 0, 1);
        assertEquals(List.of(before.get(1), before.get(0)), maker.imageAdapter.paths);
        // The drag must reorder both the adapter's paths and the maker's selectedPaths the same
        // way.
        assertEquals(maker.imageAdapter.paths, maker.selectedPaths);
        // the moved row's edit badge picks the photo that row shows now (a click: with no frame drawn,
        // the drag helper keeps its ended animation and would claim a finger on that row)
        ((VideoCraftingAdapter.VideoCraftingHolder) Maker.holder(maker.imageRecycler, 1)).editFrame.performClick();
        // The edit badge on row 1 sets currentPath to the photo that row holds after the swap.
        assertEquals(maker.selectedPaths.get(1), MyApplication.currentPath);
    }

    @Test
    public void c5_musicPickedTrimmedAndMerged() throws Exception {
        Application app = Maker.start();
        Maker.photo(app, "Camera", "a.jpg", GREEN, 300);
        Maker.photo(app, "Camera", "b.jpg", BLUE, 200);
        Maker.song(app, "alpha.mp3");
        Maker.song(app, "beta.mp3");
        Activity_VideoCrafting maker = Maker.render(Maker.picker(Maker.preview(app)));
        // No track has been chosen yet, so the first render carries no audio stream.
        assertFalse(Maker.hasAudio(maker.outputVideoPath));

        maker.changeMusicLayout.performClick();
        ActivityController<Activity_AddMusic> screen = Maker.screen(maker, Activity_AddMusic.class);
        Activity_AddMusic music = screen.get();
        // The song list fills asynchronously; the wait needs both an adapter and a positive
        // maxPosition before rows are touched.
        assertTrue(Maker.waitLong(() -> music.musicAdapter != null && music.maxPosition > 0));
        assertEquals(2, music.musicAdapter.getItemCount());
        // Tapping row 1 must load beta.mp3 and start playing it, which the wait checks on both the
        // flag and the player.
        row(music, 1).rowLayout.performClick();
        assertTrue("beta loads and plays", Maker.waitLong(() -> music.sourceFile.getName().equals("beta.mp3")
                && music.isPlaying && music.mediaPlayer != null && music.mediaPlayer.isPlaying()));

        // Pauses first, and idles the main looper so the pause takes effect before the trim fields
        // are edited.
        music.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(music.isPlaying);
        // Each field takes focus before its text is set. The asserts show that typed seconds turn
        // into waveform pixel positions for 1.0 s and 3.0 s.
        music.startTimeView.requestFocus();
        music.startTimeView.setText("1.00");
        music.endTimeView.requestFocus();
        music.endTimeView.setText("3.00");
        assertEquals(music.waveform.secondsToPixels(1.0), music.startPosition);
        assertEquals(music.waveform.secondsToPixels(3.0), music.endPosition);
        music.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(music.mediaPlayer.isPlaying());
        // Play starts from the trim start, 1000 ms within 50. Forward then jumps to the end mark
        // at 3000, and rewind returns to 1000.
        assertEquals(1000, music.mediaPlayer.getCurrentPosition(), 50);
        music.forwardButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, music.mediaPlayer.getCurrentPosition(), 50);
        music.rewindButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, music.mediaPlayer.getCurrentPosition(), 50);
        music.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(music.mediaPlayer.isPlaying());

        // The row's playing indicator confirms the pick. The screen finishes after writing the 1
        // to 3 s cut, about 2 s long, into tempAudioDir and returning it under songpath.
        row(music, 1).playingIndicator.performClick();
        assertTrue("trimmed", Maker.waitLong(music::isFinishing));
        String trimmed = shadowOf(music).getResultIntent().getStringExtra("songpath");
        assertEquals(StorageUtils.tempAudioDir, new File(trimmed).getParentFile());
        assertEquals(2.0, Maker.seconds(trimmed), 0.2);
        // Taking the screen down must remove refreshRunnable from uiHandler, or the time labels
        // would keep refreshing a destroyed screen.
        screen.pause().stop().destroy();
        assertFalse("the time labels stop refreshing", music.uiHandler.hasCallbacks(music.refreshRunnable));

        Maker.giveResult(maker, music);
        // The chosen song's name shows on the maker. The merge then renders again with audio while
        // keeping BLUE at 1.5 s and resuming playback.
        assertEquals(music.songName, maker.binding.songNameText.getText().toString());
        assertTrue("merged", Maker.waitLong(() -> maker.pendingPlayback));
        assertTrue(Maker.hasAudio(maker.outputVideoPath));
        assertTrue(Maker.near(Maker.centre(maker.outputVideoPath, 1.5), 0, 0, 0xE6));
        assertTrue(maker.player.getPlayWhenReady());
    }

    @Test
    public void c6_saveCopiesRenderToStatusFolderAndShares() throws Exception {
        Application app = Maker.start();
        Maker.photo(app, "Camera", "a.jpg", GREEN, 300);
        Maker.photo(app, "Camera", "b.jpg", BLUE, 200);
        Activity_VideoCrafting maker = Maker.render(Maker.picker(Maker.preview(app)));
        String rendered = maker.outputVideoPath;

        // Save copies the render byte for byte into Video Status Maker/Status on external storage,
        // and broadcasts a media scan for that exact file URI.
        maker.saveButton.performClick();
        File saved = new File(maker.savePathExtra);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Video Status Maker/Status").getCanonicalFile(),
                saved.getCanonicalFile().getParentFile());
        assertArrayEquals(Files.readAllBytes(new File(rendered).toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
                && Uri.fromFile(saved).equals(i.getData())));

        // The sharing player opens on the saved file, looping and playing by itself.
        Activity_SharingVideoPlayer player = Maker.next(maker, Activity_SharingVideoPlayer.class);
        assertEquals(saved, new File(player.videoPath));
        assertTrue(player.player.getPlayWhenReady());
        assertEquals(Player.REPEAT_MODE_ALL, player.player.getRepeatMode());
        player.binding.shareLayout.performClick();
        // Share starts an intent that wraps an ACTION_SEND in EXTRA_INTENT. Its stream URI must
        // end with the saved file's name.
        Intent send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(saved.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void c7_exitDialogYesStaysNoLeaves() throws Exception {
        Application app = Maker.start();
        Maker.photo(app, "Camera", "a.jpg", GREEN, 300);
        Maker.photo(app, "Camera", "b.jpg", BLUE, 200);
        Activity_VideoCrafting maker = Maker.render(Maker.picker(Maker.preview(app)));

        // Back opens the exit dialog instead of leaving the screen.
        maker.onBackPressed();
        assertTrue(maker.exitDialog.isShowing());
        Maker.settle();
        // Yes closes the dialog and keeps the maker open. No, reached here through the toolbar
        // back button, finishes it.
        maker.exitDialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(maker.exitDialog.isShowing());
        assertFalse(maker.isFinishing());

        maker.backButton.performClick();
        assertTrue(maker.exitDialog.isShowing());
        maker.exitDialog.findViewById(R.id.btn_no).performClick();
        assertTrue(maker.isFinishing());
    }

    /**
     * A cancelled replace crop keeps its slot for the next pick; a render that fails after a good one
     * leaves the good one in place, and save copies that one.
     */
    @Test
    public void replaceAfterCancelKeepsSlotAndFailedRenderKeepsLastGood() throws Exception {
        Application app = Maker.start();
        Maker.photo(app, "Camera", "a.jpg", GREEN, 300);
        Maker.photo(app, "Camera", "b.jpg", BLUE, 200);
        Maker.photo(app, "Camera", "c.jpg", YELLOW, 100);
        Activity_VideoCrafting maker = Maker.render(Maker.picker(Maker.preview(app)));
        String good = maker.outputVideoPath;
        byte[] goodBytes = Files.readAllBytes(new File(good).toPath());

        Activity_SelectImage one = replace(maker, 1);
        Activity_cropImage cancelled = Maker.openCrop(one, 2);
        // Closing the crop is a cancel, and it must leave the single picker open so the same slot
        // can be picked again.
        cancelled.closeButton.performClick();
        Maker.giveResult(one, cancelled);
        assertFalse(one.isFinishing());
        Activity_cropImage crop = Maker.openCrop(one, 2);
        crop.fullImageCard.performClick();
        Maker.settle();
        crop.doneButton.performClick();
        assertTrue(AppStart.waitFor(crop::isFinishing));
        Maker.giveResult(one, crop);
        // The picker's result names the maker's slot 1 path, which is the file the new crop wrote
        // over.
        assertEquals(maker.selectedPaths.get(1), shadowOf(one).getResultIntent().getStringExtra("selected_image"));

        // Removing background_video.mp4 from the data directory makes the next render fail. The
        // checks after it expect the earlier output to stay.
        new File(StorageUtils.getDataDirectory(app) + MyApplication.downloadPath, "background_video.mp4").delete();
        Maker.giveResult(maker, one);
        assertTrue(Maker.waitLong(() -> !maker.progressDialog.isShowing()));
        // A fixed sleep plus settle lets any late callback land before the test checks that
        // pendingPlayback stayed false.
        Thread.sleep(500);
        Maker.settle();
        assertFalse(maker.pendingPlayback);
        assertEquals(good, maker.outputVideoPath);
        maker.saveButton.performClick();
        // Save still copies the last good render, byte for byte.
        assertArrayEquals(goodBytes, Files.readAllBytes(new File(maker.savePathExtra).toPath()));
    }

    /** ffmpeg's early progress lines (time=N/A, negative times) are passed over; a time shows as a share of the length. */
    @Test
    public void progressLineWithoutTimeIsSkipped() throws Exception {
        Application app = Maker.start();
        // An empty image list is enough here, because only the screen and its status text are
        // used.
        Intent intent = new Intent(app, Activity_VideoCrafting.class)
                .putExtra(StorageUtils.imageArrayExtra, org.parceler.Parcels.wrap(new ArrayList<String>()));
        Activity_VideoCrafting maker = org.robolectric.Robolectric.buildActivity(Activity_VideoCrafting.class, intent).setup().get();
        // With a 4 s length, time=00:00:01.00 gives 1/4 = 25%. At 6.00 s, past the end, the text
        // shows 100%, not 150%.
        maker.videoDuration = 4;
        app.activity.listeners.VideoCraftingOutputListener listener = new app.activity.listeners.VideoCraftingOutputListener(maker);
        maker.statusText.setText("");
        // Lines with time=N/A or a negative time must leave the status text untouched, as the
        // empty-string check confirms.
        listener.onOutputLine("frame=    0 fps=0.0 q=0.0 size=       0kB time=N/A bitrate=N/A speed=N/A");
        listener.onOutputLine("frame=    0 fps=0.0 q=0.0 size=       0kB time=-00:00:00.04 bitrate=N/A");
        assertEquals("", maker.statusText.getText().toString());
        listener.onOutputLine("frame=   25 fps=0.0 q=28.0 size=       1kB time=00:00:01.00 bitrate=8.2kbits/s");
        assertEquals("25%", maker.statusText.getText().toString());
        listener.onOutputLine("frame=  150 fps=0.0 q=28.0 size=       1kB time=00:00:06.00 bitrate=8.2kbits/s");
        assertEquals("100%", maker.statusText.getText().toString());
    }

    /** The maker's "Replace" on a thumbnail, tapped on screen: the single-image picker for that slot. */
    static Activity_SelectImage replace(Activity_VideoCrafting maker, int position) {
        // Tapped through the window rather than performClick, so the badge must really be on top
        // where it is drawn.
        tap(maker, ((VideoCraftingAdapter.VideoCraftingHolder) Maker.holder(maker.imageRecycler, position)).replaceFrame);
        Activity_SelectImage one = Maker.next(maker, Activity_SelectImage.class);
        assertTrue(one.cropMode);
        return one;
    }

    /** A finger's tap on the window where the view is drawn; whatever is on top there takes it. */
    static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates. Sending the events to the decor view
        // hit-tests them as a real finger would.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN by 50 ms at the same point, so the gesture reads as a tap and not a long
        // press.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Maker.settle();
    }

    static Activity_AddMusic.MusicListAdapter.MusicViewHolder row(Activity_AddMusic music, int position) {
        return (Activity_AddMusic.MusicListAdapter.MusicViewHolder) Maker.holder(music.musicList, position);
    }

    /** A long press on the row's picture, then the finger moves onto the other row and lifts. */
    static void drag(RecyclerView list, int from, int to) {
        VideoCraftingAdapter.VideoCraftingHolder row = (VideoCraftingAdapter.VideoCraftingHolder) Maker.holder(list, from);
        View target = Maker.holder(list, to).itemView;
        // Starts at the row's centre in the list's own coordinates (getLeft/getTop), since the
        // events go straight to the RecyclerView.
        float x = row.itemView.getLeft() + row.itemView.getWidth() / 2f, y = row.itemView.getTop() + row.itemView.getHeight() / 2f;
        // Ends 10 px past the target's centre so the dragged row clearly crosses it; y stays fixed
        // throughout.
        float endX = target.getLeft() + target.getWidth() / 2f + 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN is held while the thumbnail's long click starts the drag; without it the moves
        // below would have no gesture to belong to.
        row.thumbnail.performLongClick();
        // Eleven moves at steps of a tenth of the distance, settling after each, so the drag sees
        // gradual motion rather than a single jump.
        for (int step = 0; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (endX - x) * step / 10, y, 0));
            Maker.settle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, endX, y, 0));
        Maker.settle();
    }

    /**
     * Album paths in list order, for comparing against the expected files' paths.
     */
    static List<String> paths(ArrayList<Album_File> files) {
        List<String> list = new ArrayList<>();
        for (Album_File file : files) {
            list.add(file.path);
        }
        return list;
    }

    /**
     * Shift binds tighter than &, so each term is (colour >> n) & 255, with alpha dropped; for
     * example, GREEN gives {0, 200, 0}.
     */
    static int[] rgb(int colour) {
        return new int[] {colour >> 16 & 255, colour >> 8 & 255, colour & 255};
    }
}
