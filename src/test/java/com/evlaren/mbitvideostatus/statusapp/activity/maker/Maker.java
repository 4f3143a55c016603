/*
 * Supplies the maker tests with device media and the route from Home to a finished render. start
 * installs MediaRows as the media provider; photo and song write real files and add rows for them
 * there; decodable tells Robolectric's MediaPlayer a file's length. preview, picker, pickFull and
 * render then walk Home, preview, picker, crop and Activity_VideoCrafting. Each step builds the
 * next activity from the intent the previous one started and lets the main looper run through
 * settle. Renders are read back with the host's ffmpeg and ffprobe through centre, near, seconds
 * and hasAudio. progress is shared static state that render clears before each render.
 */
package com.evlaren.mbitvideostatus.statusapp.activity.maker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_Home;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoPlayer;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_cropImage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.AppStart;
import app.common.StorageUtils;
import app.picker.adapter.ImageSelectionAdapter;
import app.picker.adapter.VideoListAdapter;

/** The shared part of the maker tests: device media, the way from Home to the maker, and reading a render. */
final class Maker {

    /** The "Hearts" template: two photo slots of 192 x 256 in a 240 x 320 video, one second each. */
    static final String ZIP = "hearts.zip";
    static final int SLOT_W = 192, SLOT_H = 256;

    /** What the render's progress label showed, in order. */
    static final List<String> progress = new ArrayList<>();

    private Maker() {
    }

    /** Android's media provider, as far as the app asks it: rows kept in SQLite, one table per media kind. */
    public static class MediaRows extends ContentProvider {
        /**
         * Each provider instance has its own database, made in onCreate.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) makes an in-memory database, so its rows live only as
            // long as this provider.
            db = SQLiteDatabase.create(null);
            // Only the declared columns exist; a projection or selection naming any other column
            // fails the query.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT,"
                    + " mime_type TEXT, date_added INTEGER, latitude REAL, longitude REAL)");
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT,"
                    + " _display_name TEXT, duration INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the caller's Uri, so the first image gives
            // .../images/media/1; a failed insert yields -1, which is appended as it is.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert(uri.getPathSegments().get(1), null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(uri.getPathSegments().get(1), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // update changes nothing and reports zero rows; getType below knows no types.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The media scanner as the host runs it: once the file is indexed, the client is called back. */
    @Implements(MediaScannerConnection.class)
    public static class CompletingScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // With a callback, a new thread calls it once per path with that path's file Uri; with
            // no callback nothing runs.
            if (callback != null) {
                new Thread(() -> {
                    for (String path : paths) {
                        callback.onScanCompleted(path, Uri.fromFile(new File(path)));
                    }
                }).start();
            }
        }
    }

    /** The start, plus the media provider Android has. */
    static Application start() throws Exception {
        Application app = AppStart.prepare();
        // Registers MediaRows under the media authority used by MediaStore URIs, so the app's
        // queries and the inserts below reach it.
        Robolectric.buildContentProvider(MediaRows.class).create("media");
        return app;
    }

    /** A photo of one colour in a bucket of external storage, recorded in MediaStore. */
    static File photo(Application app, String bucket, String name, int color, long dateAdded) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        // A 400 x 300 picture filled with one colour, so a render's centre pixel can be compared
        // against that colour with near.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("bucket_display_name", bucket);
        values.put("mime_type", "image/jpeg");
        values.put("date_added", dateAdded);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** A five-second sine tone as an mp3 in Music/, recorded in MediaStore as music. */
    static File song(Application app, String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        File file = new File(dir, name);
        // ffmpeg's lavfi sine source makes five seconds of tone. -y overwrites a file left by an
        // earlier run, and ffmpeg picks the container from the name's extension.
        ffmpeg("-y", "-f", "lavfi", "-i", "sine=d=5", file.getAbsolutePath());
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        // The title is the name without its four-character extension, so song.mp3 gives song.
        values.put("title", name.substring(0, name.length() - 4));
        values.put("_display_name", name);
        values.put("duration", 5000);
        values.put("is_music", 1);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Registers the file's real length, so a MediaPlayer given this path reports it.
        decodable(file.getAbsolutePath());
        return file;
    }

    /** The host's media framework knows the file's length (Robolectric's MediaPlayer has to be told). */
    static void decodable(String path) throws Exception {
        // MediaInfo takes milliseconds: the probed seconds times 1000, truncated by the int cast,
        // so 5.04 s becomes 5040.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo((int) (seconds(path) * 1000), 0));
    }

    /** Home (privacy "Agree") → the template's download button → its "use" row → the preview screen. */
    static Activity_VideoPlayer preview(Application app) throws Exception {
        Activity_Home home = (Activity_Home) AppStart.launch(app).get();
        if (home.privacyDialog.isShowing()) {
            home.dialogYesButton.performClick();
        }
        assertTrue(AppStart.waitFor(() -> home.templateAdapter != null && home.templateAdapter.getItemCount() > 0));
        // Counts up to the template whose zip is hearts.zip. If none matches, position ends at the
        // item count and holder fails its assertion.
        int position = 0;
        for (ModelVideoList video : home.templateAdapter.videos) {
            if (video.getZip().equals(ZIP)) break;
            position++;
        }
        home.templateRecyclerView.scrollToPosition(position);
        VideoListAdapter.VideoViewHolder row = (VideoListAdapter.VideoViewHolder) holder(home.templateRecyclerView, position);
        row.downloadButton.performClick();
        assertTrue("downloaded", AppStart.waitFor(() -> row.playView.getVisibility() == View.VISIBLE));
        // Once downloaded, the template's background video is registered at the data directory
        // path joined with hearts/background_video.mp4.
        decodable(StorageUtils.getDataDirectory(app) + ZIP.replace(".zip", "/background_video.mp4"));
        row.playView.performClick();
        settle();
        return next(home, Activity_VideoPlayer.class);
    }

    /** The preview's "create" → the picker. */
    static Activity_SelectImage picker(Activity_VideoPlayer preview) throws Exception {
        preview.actionText.performClick();
        Activity_SelectImage picker = next(preview, Activity_SelectImage.class);
        // render loops up to maxCount, so the picker is returned only after that value turns
        // positive.
        assertTrue(AppStart.waitFor(() -> picker.maxCount > 0));
        return picker;
    }

    static Activity_cropImage openCrop(Activity_SelectImage picker, int position) throws Exception {
        ((ImageSelectionAdapter.ImageSelectionHolder) holder(picker.imageGrid, position)).thumbnail.performClick();
        return next(picker, Activity_cropImage.class);
    }

    /** Taps the grid's image and crops it in full mode ("full", then done); the picker gets the result. */
    static void pickFull(Activity_SelectImage picker, int position) throws Exception {
        Activity_cropImage crop = openCrop(picker, position);
        // The full-mode card is chosen, and settle lets the crop screen process it before done is
        // tapped.
        crop.fullImageCard.performClick();
        settle();
        crop.doneButton.performClick();
        assertTrue("crop returns", AppStart.waitFor(crop::isFinishing));
        giveResult(picker, crop);
    }

    /** Android hands a finished activity's result to the one that started it. */
    static void giveResult(Activity caller, Activity finished) {
        // Activities built separately get no results in Robolectric, so the finished one's result
        // code and intent are fed to the caller. The first argument, the finished activity's own
        // intent, lets the shadow match it to the request code.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** Fills every slot with the grid's images in order, taps done, and waits for the first render. */
    static Activity_VideoCrafting render(Activity_SelectImage picker) throws Exception {
        for (int i = 0; i < picker.maxCount; i++) {
            pickFull(picker, i);
        }
        picker.doneText.performClick();
        // progress is cleared after done is tapped and before the maker is built, so only this
        // render's labels are collected.
        progress.clear();
        Activity_VideoCrafting maker = Robolectric.buildActivity(Activity_VideoCrafting.class,
                started(picker, Activity_VideoCrafting.class)).setup().get();
        maker.statusText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // afterTextChanged adds each label text once it has been set.
                progress.add(s.toString());
            }
        });
        // pendingPlayback is polled through waitLong, which allows several waitFor rounds for a
        // slow render.
        assertTrue("rendered", waitLong(() -> maker.pendingPlayback));
        return maker;
    }

    static boolean waitLong(BooleanSupplier condition) throws InterruptedException {
        // Calls waitFor up to six times and stops early once the condition holds. It then reads
        // the condition once more, so a condition that turns true during the last wait still
        // counts.
        for (int i = 0; i < 6 && !condition.getAsBoolean(); i++) {
            AppStart.waitFor(condition);
        }
        return condition.getAsBoolean();
    }

    /** The last activity of that type the caller started, or null; permission requests are passed over. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent found = null;
        // Drains the whole queue and keeps the last match; intents without a component never
        // match.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                found = intent;
            }
        }
        return found;
    }

    /** Brings up the activity the caller started, as Android would, and allows what it asks. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return screen(from, type).get();
    }

    /** As next, keeping the controller that takes the activity through the rest of its life. */
    static <T extends Activity> ActivityController<T> screen(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        assertNotNull("nothing started", intent);
        // setup runs the activity to the resumed state. The permissions it requested are then
        // granted, and the looper settles so work started on the grant gets to run.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        AppStart.allowRequestedPermissions(screen.get());
        settle();
        return screen;
    }

    /** Lets posted work and the next frames run. */
    static void settle() {
        // Advances the main looper by 1100 ms, running everything posted with a delay up to that
        // long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // If no holder is bound yet, an exact 1000 x 1000 measure and layout makes the list bind
        // the rows that fit. A row outside that area stays null and fails the assertion.
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 1000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position, holder);
        return holder;
    }

    /** The colour at the centre of the video's frame at the given second, as {r, g, b}. */
    static int[] centre(String video, double second) throws Exception {
        // -ss seeks to the given second, one frame is taken, and crop=2:2 keeps the 2 x 2 block at
        // the frame's centre as raw rgb24 on stdout. For a 240 x 320 video that block starts at x
        // 119, y 159, and the first three bytes are its top-left pixel.
        byte[] rgb = ffmpeg("-ss", String.valueOf(second), "-i", video, "-frames:v", "1",
                "-vf", "crop=2:2:iw/2-1:ih/2-1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // & 255 turns Java's signed bytes into values from 0 to 255.
        return new int[] {rgb[0] & 255, rgb[1] & 255, rgb[2] & 255};
    }

    /** Whether the colour is near {r, g, b} (lossy coding moves it a little). */
    static boolean near(int[] colour, int r, int g, int b) {
        // Each channel must be within 39 of the target, since the bound is strict.
        return Math.abs(colour[0] - r) < 40 && Math.abs(colour[1] - g) < 40 && Math.abs(colour[2] - b) < 40;
    }

    static byte[] ffmpeg(String... args) throws Exception {
        // The command is ffmpeg -v error followed by the caller's arguments, so stdout carries
        // only the requested output.
        String[] command = new String[args.length + 3];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        System.arraycopy(args, 0, command, 3, args.length);
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing stdin gives ffmpeg end of input at once, so a prompt such as an overwrite
        // question cannot hang it.
        process.getOutputStream().close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // stdout is read to the end before waitFor, so a large output cannot stall the process on
        // a full pipe.
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        // A non-zero exit fails the test, with the arguments as the message.
        assertTrue(Arrays.toString(args), process.waitFor() == 0);
        return out.toByteArray();
    }

    /** The duration of a media file in seconds, as ffprobe reads it. */
    static double seconds(String file) throws Exception {
        // With csv=p=0, ffprobe prints the duration as a bare number such as 5.000000. Empty
        // output throws NumberFormatException.
        return Double.parseDouble(probe(file, "-show_entries", "format=duration"));
    }

    static boolean hasAudio(String file) throws Exception {
        // Only audio streams are selected, so the text contains audio once per audio stream and is
        // empty when there is none.
        return probe(file, "-select_streams", "a", "-show_entries", "stream=codec_type").contains("audio");
    }

    private static String probe(String file, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffprobe", "-v", "error", "-of", "csv=p=0"));
        command.addAll(Arrays.asList(args));
        command.add(file);
        // Output is read to the end before waiting. The exit code is not checked, so a failed
        // probe shows up as empty text.
        Process process = new ProcessBuilder(command).start();
        String text = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return text;
    }
}
