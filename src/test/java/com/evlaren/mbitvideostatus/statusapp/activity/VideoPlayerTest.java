/*
 * Checks the preview screen that the use action on a downloaded Home template opens. start
 * launches Home, waits for at least two templates, answers consent, and drains the intents Home
 * has started. It then downloads the first template and waits for its use label, so every test
 * begins from that state. open taps use and builds Activity_VideoPlayer from the intent Home sent.
 * The tests cover playback across the lifecycle, likes stored through VideoStore, saving to the
 * status folder, sharing through the file provider, a failing copy, and the create action.
 * messages records each text the preview's message label takes, so its sequence can be asserted
 * after background work.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.evlaren.mbitvideostatus.utilities.MyApplication;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.like.LikeButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.AppStart;
import app.common.StorageUtils;
import app.picker.adapter.VideoListAdapter;
import app.status.core.screen.storage.VideoStore;
import server.StandIns;

/** B9: "use" on a downloaded template opens the preview; like, save, share and create there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayerTest {

    /**
     * Set by start before each test. template is the first entry of Home's adapter, the row that
     * gets downloaded.
     */
    private Application app;
    private Activity_Home home;
    private ModelVideoList template;

    @Before
    public void start() throws Exception {
        app = AppStart.prepare();
        home = (Activity_Home) AppStart.launch(app).get();
        // More than one template is needed because useIsRefusedWhileAnotherDownloadRuns downloads
        // row 1.
        assertTrue(AppStart.waitFor(() -> home.templateRecyclerView.getAdapter() != null
                && home.templateRecyclerView.getAdapter().getItemCount() > 1));
        // After the consent answer, the started-activity queue is drained so that open later reads
        // only the intent sent by the use tap.
        if (home.privacyDialog.isShowing()) home.privacyDialog.findViewById(R.id.txt_agree).performClick();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        template = ((VideoListAdapter) home.templateRecyclerView.getAdapter()).videos.get(0);
        View row = row(0);
        // The download of row 0 must finish, shown by its use label turning visible, before any
        // test taps use.
        assertTrue(row.findViewById(R.id.ivThumbDownload).performClick());
        assertTrue(AppStart.waitFor(() -> row.findViewById(R.id.tvUseTheme).getVisibility() == View.VISIBLE));
    }

    @After
    public void stop() {
        StandIns.stop();
    }

    @Test
    public void useOpensThePreviewThatLoopsTheTemplateWithTheScreen() throws Exception {
        ActivityController<Activity_VideoPlayer> controller = open();
        Activity_VideoPlayer player = controller.get();
        SimpleExoPlayer exo = player.player;
        // The preview plays output.mp4 in a folder of the data directory named after the zip minus
        // its four-character suffix; a zip named a.zip gives a/output.mp4.
        String zip = template.getZip();
        assertEquals(new File(StorageUtils.getDataDirectory(app), zip.substring(0, zip.length() - 4) + "/output.mp4"),
                new File(exo.getCurrentMediaItem().playbackProperties.uri.getPath()));
        assertEquals(Player.REPEAT_MODE_ALL, exo.getRepeatMode());
        assertTrue(exo.getPlayWhenReady());
        // Right after setup the progress bar is visible only while buffering, so the expected
        // value follows the current state instead of a fixed one.
        assertEquals(exo.getPlaybackState() == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE,
                player.progressBar.getVisibility());
        assertTrue(AppStart.waitUntilReady(exo));
        assertEquals(View.INVISIBLE, player.progressBar.getVisibility());

        // pause and resume only toggle playWhenReady and keep the same player.
        controller.pause();
        assertFalse(exo.getPlayWhenReady());
        controller.resume();
        assertTrue(exo.getPlayWhenReady());
        // Stopping releases the player to STATE_IDLE, and the next start builds a new
        // SimpleExoPlayer, as assertNotSame shows.
        controller.pause().stop();
        assertEquals(Player.STATE_IDLE, exo.getPlaybackState());
        controller.start().resume();
        assertNotSame(exo, player.player);

        // The current player is kept so the test can check that destroy leaves it idle too.
        SimpleExoPlayer last = player.player;
        assertTrue(player.findViewById(R.id.backbtn).performClick());
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, last.getPlaybackState());
    }

    @Test
    public void useIsRefusedWhileAnotherDownloadRuns() throws Exception {
        // Row 1's download is started and left running, so the use tap on row 0 is refused with a
        // toast.
        View other = row(1);
        assertTrue(other.findViewById(R.id.ivThumbDownload).performClick());
        assertTrue(row(0).findViewById(R.id.tvUseTheme).performClick());
        assertEquals("Please wait till download complete.", ShadowToast.getTextOfLatestToast());
        // Waiting for isDownloading to clear lets the other download end inside this test. The
        // null check shows that the refused tap started no activity.
        AppStart.waitFor(() -> !MyApplication.isDownloading);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void likeAndUnlikeInThePreviewChangeTheFavourites() throws Exception {
        Activity_VideoPlayer player = open().get();
        assertTrue(player.likeButton.performClick());
        // The like is stored at once: a fresh VideoStore reads exactly one entry with the
        // template's id and zip. The second click removes it again.
        List<ModelVideoList> liked = new VideoStore(app).loadVideos();
        assertEquals(1, liked.size());
        assertEquals(template.getId(), liked.get(0).getId());
        assertEquals(template.getZip(), liked.get(0).getZip());
        assertTrue(player.likeButton.performClick());
        assertTrue(new VideoStore(app).loadVideos().isEmpty());

        // liked again, then back on Home: its grid, reloaded, shows the heart
        assertTrue(player.likeButton.performClick());
        assertTrue(player.findViewById(R.id.backbtn).performClick());
        // The heart only shows after Home's grid reloads; the pull to refresh and the wait for
        // five rows provide that reload.
        AppStart.pullToRefresh(home.swipeRefreshLayout);
        assertTrue(AppStart.waitFor(() -> Ui.count(home.templateRecyclerView) == 5));
        assertTrue(((LikeButton) row(0).findViewById(R.id.icfavourite)).isLiked());
    }

    @Test
    public void saveCopiesThePreviewToTheStatusFolderThenSaysAlreadyDownloaded() throws Exception {
        Activity_VideoPlayer player = open().get();
        // The watcher is attached before the save tap so no message is missed.
        List<String> messages = messages(player);
        File saved = statusFile();
        assertFalse(saved.exists());
        assertTrue(player.findViewById(R.id.ll_action).performClick());
        // openLayout turning visible marks the end of the background copy.
        assertTrue(AppStart.waitFor(() -> player.openLayout.getVisibility() == View.VISIBLE));
        // Only lengths are compared: the saved copy must be as long as output.mp4 in
        // MyApplication.selectedPath.
        assertEquals(new File(MyApplication.selectedPath, "output.mp4").length(), saved.length());
        assertEquals(View.GONE, player.downloadLayout.getVisibility());
        assertEquals(View.VISIBLE, player.messageLayout.getVisibility());
        // messages records each text change, so a single entry means the label changed exactly
        // once.
        assertEquals("[Video Downloaded Sucessfully !]", messages.toString());
        // The last broadcast the app sent must be the media scan for the saved file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        assertEquals(app.getString(R.string.saved), player.layoutBinding.tvName.getText().toString());
        // A second save finds the file and shows the already-downloaded text. After three seconds
        // of main-looper time the message layout is gone again.
        assertTrue(player.findViewById(R.id.ll_left).performClick());
        assertEquals("Already Downloaded!", player.messageText.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, player.messageLayout.getVisibility());
    }

    @Test
    public void shareSendsThePreviewThroughTheFileProviderAndSaveThenFindsItThere() throws Exception {
        Activity_VideoPlayer player = open().get();
        assertTrue(player.findViewById(R.id.ll_right).performClick());
        // ll_right shares through a chooser over a SEND intent. Its stream is a content Uri under
        // the package name plus .provider, and the share also writes the status file.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(statusFile().exists());

        // The file is there already: the save's background task says so on the main thread.
        List<String> messages = messages(player);
        // The save now finds the file already there, so the first text recorded is the
        // already-downloaded one.
        assertTrue(player.findViewById(R.id.ll_action).performClick());
        assertTrue(AppStart.waitFor(() -> player.openLayout.getVisibility() == View.VISIBLE));
        assertEquals("Already Downloaded!", messages.get(0));
    }

    @Test
    public void aSaveOrShareWhoseCopyFailsSaysSoAndKeepsTheSaveAction() throws Exception {
        Activity_VideoPlayer player = open().get();
        List<String> messages = messages(player);
        // Deleting output.mp4 makes the copy behind both save and share fail.
        assertTrue(new File(MyApplication.selectedPath, "output.mp4").delete());
        assertTrue(player.findViewById(R.id.ll_action).performClick());
        assertTrue(AppStart.waitFor(() -> messages.size() == 1));
        assertEquals("Download Failed. Try Again.", messages.get(0));
        // After the failure the download action stays visible and the open action stays hidden, so
        // save can be tapped again.
        assertEquals(View.VISIBLE, player.downloadLayout.getVisibility());
        assertEquals(View.GONE, player.openLayout.getVisibility());

        // A share with no source file starts nothing and adds a second message, and neither action
        // has created the status file.
        assertTrue(player.findViewById(R.id.ll_right).performClick());
        assertEquals(null, shadowOf(player).getNextStartedActivity());
        assertEquals(2, messages.size());
        assertFalse(statusFile().exists());
    }

    @Test
    public void createOpensThePicker() throws Exception {
        Activity_VideoPlayer player = open().get();
        assertTrue(player.findViewById(R.id.tvCreate).performClick());
        // create starts the picker for a result with request code 1001. SelectingOneImage is read
        // with a true default, so a missing extra fails.
        ShadowActivity.IntentForResult started = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(Activity_SelectImage.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
        assertFalse(started.intent.getBooleanExtra("SelectingOneImage", true));
    }

    /** Taps "use" on the downloaded row; past the ad gate (no ad fills) the preview comes up. */
    private ActivityController<Activity_VideoPlayer> open() throws Exception {
        // One wait after the tap lets the work past the ad gate post its start. The intent is then
        // taken from Home's queue, which start drained earlier.
        assertTrue(row(0).findViewById(R.id.tvUseTheme).performClick());
        AppStart.waitFor(() -> true);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_VideoPlayer.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Activity_VideoPlayer.class, intent).setup();
    }

    private File statusFile() {
        String zip = template.getZip();
        // The expected saved file is external storage, then the app name, then the status
        // directory, then the zip name with .mp4 in place of .zip; a.zip becomes a.mp4.
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/"
                + app.getString(R.string.status_directory) + "/" + zip.substring(0, zip.length() - 4) + ".mp4");
    }

    private static List<String> messages(Activity_VideoPlayer player) {
        List<String> shown = new ArrayList<>();
        // onTextChanged records each text as it is set, in order, into the list this method
        // returns.
        player.messageText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        return shown;
    }

    /**
     * Works like Ui.row but is fixed to Home's template grid.
     */
    private View row(int position) throws InterruptedException {
        RecyclerView list = home.templateRecyclerView;
        list.scrollToPosition(position);
        AppStart.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
