/*
 * Lets the user pick an .mp3 from the device media store, shows its waveform with draggable start
 * and end markers, plays the chosen range and, through saveSongAndFinish, hands an output path
 * back to the caller as the activity result. onCreate binds views in setupViews and runs
 * LoadMusicTask, which queries the media store off the UI thread, selects the first song and calls
 * loadSelectedSong to start CleanupThread and LoadSoundFileThread behind a progress dialog. Touch,
 * fling and focus callbacks from MarkerView and WaveformView change shared pixel state
 * (startPosition, endPosition, scrollOffset, targetScroll), and each such change ends in
 * updateWaveformAndMarkers, which pushes that state into the waveform and places the markers. A
 * refreshRunnable re-posted every 100 ms keeps the time fields in step, and the static helpers
 * take the activity as an argument and forward to its instance methods. onDestroy stops that loop,
 * joins the stored threads and releases the player.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.customaudioutils.MarkerView;
import com.evlaren.mbitvideostatus.customaudioutils.WaveformView;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.ui.binding.AudioEditorBinding;
import app.ui.binding.MusicListItemBinding;
import app.activity.listeners.AddMusicProgressListener;
import app.activity.listeners.BackClickListener;
import app.activity.listeners.CleanupThread;
import app.activity.listeners.ItemSelectListener;
import app.activity.listeners.LoadSoundFileThread;
import app.activity.listeners.ProgressCancelListener;
import app.activity.listeners.SaveClickListener;
import app.activity.model.SongItem;
import app.audio.SongInfo;
import app.audio.soundfile.SoundFileUtils;
import app.common.BaseStatusActivity;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * startPosition, endPosition, scrollOffset, targetScroll and maxPosition are waveform pixel
 * offsets, while playbackStart and endLimit are milliseconds; pixelsToMillisecs on the waveform
 * converts between them.
 */
public class Activity_AddMusic extends BaseStatusActivity implements MarkerView.MarkerListener, WaveformView.WaveformListener {

    public Toolbar toolbar;
    public WaveformView waveform;
    public ImageButton playButton;
    public ImageButton rewindButton;
    public ImageButton forwardButton;
    public TextView startTimeView;
    public TextView endTimeView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public SoundFileUtils soundFile;
    public String tempFilePath;
    public Uri tempUri;
    public AlertDialog alertDialog;
    public ProgressDialog progressDialog;
    public MediaPlayer mediaPlayer;

    public boolean isReady;
    public long startTimeMillis;
    /**
     * setupViews resets this to 0 and sets it from the waveform only when a sound file is already
     * present; while it is 0, clampPosition maps every position to 0.
     */
    public int maxPosition;
    public int scrollOffset;
    /**
     * Positions last written into the time fields by refreshRunnable; -1 never equals a real
     * position, so the first run always writes both labels.
     */
    public int lastStartLabel;
    public int lastEndLabel;
    public float density;
    /**
     * Finger x at touch down; drags measure their travel from it and a tap uses it to find the
     * tapped pixel.
     */
    public float touchStartX;
    /**
     * Touch-down time from nowMillis, compared in waveformTouchEnd to tell a tap (under 300 ms)
     * from a drag.
     */
    public long touchStartTime;
    /**
     * Marker offsets and margins are density-scaled pixels set in setupViews and used when placing
     * the markers.
     */
    public int startMarkerOffset;
    public int endMarkerOffset;
    public int markerTopMargin;
    public int markerPadding;
    public String fileExtension;
    public String songName;
    public String songTitle;
    public String songArtist;
    public File sourceFile;
    public Thread loadThread;
    public Thread cleanupThread;
    public Thread extraThread;
    public AudioEditorBinding binding;
    /**
     * The literal "record" marks that no song was found; LoadMusicTask writes it for an empty list
     * and onPostExecute compares against it to decide whether to build the list.
     */
    public String songPath = "record";
    public ArrayList<SongItem> songs;
    public SongItem selectedSong;
    public RecyclerView musicList;
    public MusicListAdapter musicAdapter;
    public boolean isSongSelected;
    public boolean isTrimmed = false;
    public static boolean sessionActive = false;


    /**
     * Runs the media store query off the UI thread behind a progress dialog, then on the UI thread
     * fills the list and loads the first song, or shows a toast when none exist.
     */
    public class LoadMusicTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog loadingDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog = new ProgressDialog(Activity_AddMusic.this);
            loadingDialog.setTitle("Please wait");
            loadingDialog.setMessage("Loading music...");
            loadingDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            Application application = MyApplication.instance;
            ArrayList<SongItem> list = new ArrayList<>();
            // Collect the .mp3 files known to the media store
            Cursor cursor = application.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "title", "_data", "_display_name", "duration"}, "is_music != 0", null,
                    "title ASC");
            // Column indices are looked up by name once, before the loop, so each row only reads
            // values.
            int idColumn = cursor.getColumnIndex("_id");
            int titleColumn = cursor.getColumnIndex("title");
            int nameColumn = cursor.getColumnIndex("_display_name");
            int dataColumn = cursor.getColumnIndex("_data");
            int durationColumn = cursor.getColumnIndex("duration");
            // Rows with an empty path or one not ending in lowercase ".mp3" are skipped; for
            // example "song.MP3" and "track.m4a" never reach the list.
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (!TextUtils.isEmpty(path) && path.endsWith(".mp3")) {
                    SongItem item = new SongItem();
                    cursor.getLong(idColumn);
                    item.title = cursor.getString(titleColumn);
                    item.path = path;
                    cursor.getLong(durationColumn);
                    item.name = cursor.getString(nameColumn);
                    list.add(item);
                }
            }
            cursor.close();
            // songs is replaced as a whole; when it is non-empty the first entry, first by title
            // order, becomes the selection and its path the songPath, otherwise songPath falls
            // back to "record".
            songs = list;
            if (songs.size() > 0) {
                selectedSong = songs.get(0);
                songPath = selectedSong.path;
            } else {
                songPath = "record";
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingDialog.dismiss();

            // When songs are found
            if (!songPath.equals("record")) {

                // Setup Music list
                musicAdapter = new MusicListAdapter(songs);
                musicList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                musicList.setItemAnimator(new DefaultItemAnimator());
                musicList.setAdapter(musicAdapter);

                // Load initial one song
                loadSelectedSong(Activity_AddMusic.this);

                // Refresh Action bar
                getDelegate().invalidateOptionsMenu();

            } else if (songs.isEmpty()) { // No songs available in device
                Toast.makeText(getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * One row per song; playingPosition marks the row drawn with the pause icon and highlight
     * colour, with -1 meaning no row is playing.
     */
    public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder> {
        public ArrayList<SongItem> items;
        public Activity_AddMusic activity = Activity_AddMusic.this;
        /**
         * Row 0 starts selected, matching the first song that LoadMusicTask picks as selectedSong.
         */
        public SparseBooleanArray selectedPositions = new SparseBooleanArray();
        public int lastSelected = 0;
        public int playingPosition = -1;
        public LayoutInflater inflater;

        public MusicListAdapter(ArrayList<SongItem> items) {
            this.items = items;
            selectedPositions.put(0, true);
        }


        @NonNull
        @Override
        public MusicListAdapter.MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            inflater = LayoutInflater.from(parent.getContext());
            MusicListItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.music_list_items, parent, false);
            return new MusicListAdapter.MusicViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MusicListAdapter.MusicViewHolder holder, int position) {

            // Rows show the file's display name rather than the media title.
            holder.titleView.setText(items.get(position).name);

            // update ui for playing item
            if (playingPosition == position) {
                holder.playingIndicator.setVisibility(View.VISIBLE);
                holder.titleView.setTextColor(getColor(R.color.gradient1));
                holder.actionIcon.setImageResource(R.drawable.ic_pause_music);
            } else {
                holder.playingIndicator.setVisibility(View.INVISIBLE);
                holder.titleView.setTextColor(getColor(R.color.text_color));
                holder.actionIcon.setImageResource(R.drawable.ic_play_music);
            }

            // Listeners are attached on every bind, so a recycled holder always carries the
            // position it now shows instead of the one it was created for.
            holder.playingIndicator.setOnClickListener(new SaveClickListener(MusicListAdapter.this));

            holder.rowLayout.setOnClickListener(new ItemSelectListener(this,position));

        }

        public class MusicViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout rowLayout;
            public TextView titleView;
            public TextView playingIndicator;
            public ImageView actionIcon;

            public MusicViewHolder(MusicListItemBinding binding) {
                super(binding.getRoot());
                rowLayout = binding.rowLayout;
                titleView = binding.titleView;
                playingIndicator = binding.playingIndicator;
                actionIcon = binding.actionIcon;
                // Marks the title selected, which a TextView needs before its marquee scrolling
                // can run when the layout enables it.
                titleView.setSelected(true);
            }
        }
    }

    /**
     * Main-thread handler created in onCreate; it drives refreshRunnable, the delayed marker
     * refresh in markerFocus and the deferred marker fade-ins.
     */
    public Handler uiHandler;
    public boolean isPlaying;
    /**
     * Millisecond position where the current playback began; rewind never seeks before it.
     */
    public int playbackStart;
    /**
     * Millisecond position at which updateWaveformAndMarkers stops playback; startPlayback picks
     * it from the selection.
     */
    public int endLimit;
    /**
     * These flags track each marker's alpha so the alpha changes only on a hidden/shown transition
     * rather than on every refresh.
     */
    public boolean endMarkerVisible;
    public boolean startMarkerVisible;

    @SuppressLint("ResourceType")
    public final void updatePlayButton() {
        if (isPlaying) {
            playButton.setImageResource(android.R.drawable.ic_media_pause);
            playButton.setContentDescription(getResources().getText(R.string.stop));
        } else {
            playButton.setImageResource(android.R.drawable.ic_media_play);
            playButton.setContentDescription(getResources().getText(R.string.play));
        }
    }

    /**
     * Converts a pixel offset to seconds with two decimals, rounded to the nearest hundredth; for
     * example 12.346 s shows as "12.35" and 3.07 s as "3.07". Returns an empty string until the
     * waveform exists and is initialized.
     */
    public final String formatTime(int pixels) {
        if (waveform == null || !waveform.initialized) {
            return "";
        }
        double seconds = waveform.pixelsToSeconds(pixels);
        int wholeSeconds = (int) seconds;
        // Adding 0.5 before truncating rounds half up; a fraction of 0.996 gives 100, which the
        // next block carries into the whole seconds, so 4.996 s prints as "5.00".
        int hundredths = (int) (100 * (seconds - wholeSeconds) + 0.5);
        if (hundredths >= 100) {
            wholeSeconds++;
            hundredths -= 100;
            if (hundredths < 10) {
                hundredths *= 10;
            }
        }
        if (hundredths < 10) {
            return wholeSeconds + ".0" + hundredths;
        } else {
            return wholeSeconds + "." + hundredths;
        }
    }

    /**
     * Monotonic clock in milliseconds; only differences between calls are meaningful, not
     * wall-clock time.
     */
    public final long nowMillis() {
        return System.nanoTime() / 1000000L;
    }

    /**
     * When the user edits a focused time field, its text is parsed as seconds and the matching
     * marker moves there; text that is not a number is ignored and the marker stays put. Acting
     * only on focused fields keeps the writes from refreshRunnable, which touches only unfocused
     * fields, from feeding back into marker positions.
     */
    public TextWatcher timeTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            if (startTimeView.hasFocus()) {
                try {
                    startPosition = waveform.secondsToPixels(
                            Double.parseDouble(startTimeView.getText().toString()));
                    updateWaveformAndMarkers();
                } catch (NumberFormatException e) {
                }
            }
            if (endTimeView.hasFocus()) {
                try {
                    endPosition = waveform.secondsToPixels(
                            Double.parseDouble(endTimeView.getText().toString()));
                    updateWaveformAndMarkers();
                } catch (NumberFormatException e) {
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Blocks the caller until the thread ends; a null or finished thread returns at once, and an
     * interrupt ends the wait early without re-raising it.
     */
    public final void waitForThread(Thread thread) {
        if (thread == null || !thread.isAlive()) {
            return;
        }
        try {
            thread.join();
        } catch (InterruptedException ignored) {
        }
    }

    public final void onLoadError() {
    }

    /**
     * Width of the waveform view in pixels, refreshed on each waveformDraw; half of it is
     * subtracted to centre a position on screen.
     */
    public int visibleWidth;
    public int startPosition;
    public int endPosition;
    /**
     * True while a finger is down on a marker or the waveform; it freezes targetScroll and the
     * automatic scrolling so the drag alone moves the view.
     */
    public boolean isScrubbing;
    /**
     * Scroll offset that updateWaveformAndMarkers eases scrollOffset toward a step at a time.
     */
    public int targetScroll;

    /**
     * Ignored while scrubbing; otherwise clamps so the view's centre stays inside the file. With
     * maxPosition 1000 and visibleWidth 400, a request of 900 becomes 800, and any negative result
     * becomes 0.
     */
    public final void setTargetScroll(int desired) {
        if (!isScrubbing) {
            targetScroll = desired;
            if (targetScroll + visibleWidth / 2 > maxPosition) {
                targetScroll = maxPosition - visibleWidth / 2;
            }
            if (targetScroll < 0) {
                targetScroll = 0;
            }
        }
    }

    /**
     * Position of the dragged marker at touch down, the base that finger travel is added to.
     */
    public int startMoveX;
    public int startMoveScroll;
    /**
     * Fling speed in pixels per second, positive meaning scroll forward; it decays inside
     * updateWaveformAndMarkers.
     */
    public int scrollVelocity;
    public boolean isFollowing;

    public boolean longPressed;
    public int pixelCursor;

    /**
     * The single refresh step shared by touch, playback and redraw callbacks: advances the play
     * cursor and its auto-scroll, decays a fling or eases toward targetScroll, pushes selection
     * and offset into the waveform, and places both markers. It holds the activity's monitor, the
     * same lock the synchronized startPlayback and stopPlayback use.
     */
    public final void updateWaveformAndMarkers() {
        synchronized (this) {
            if (isPlaying) {
                int offsetMs = mediaPlayer.getCurrentPosition();
                // Milliseconds to pixels: ms × sampleRate × zoom factor ÷ (samplesPerFrame ×
                // 1000), rounded; for example 1000 ms at 44100 Hz, factor 1 and 1024 samples per
                // frame gives 43.07, so pixel 43.
                int pixelPos = (int) (offsetMs * 1.0 * waveform.sampleRate
                        * waveform.zoomFactorByZoomLevel[waveform.zoomLevel]
                        / (waveform.samplesPerFrame * 1000.0) + 0.5);
                waveform.setPlayback(pixelPos);
                // Asks for a scroll half a view left of the cursor so the cursor stays centred
                // while playing.
                setTargetScroll(pixelPos - visibleWidth / 2);
                if (offsetMs >= endLimit) {
                    stopPlayback();
                }
            }

            if (!isScrubbing) {
                // A fling moves scrollVelocity/30 pixels per step and loses 80 each step until it
                // is within ±80, where it stops; for example 1000 moves 33, then 920 moves 30.
                // Reaching either end of the file stops it at once.
                if (scrollVelocity != 0) {
                    int dist = scrollVelocity / 30;
                    if (scrollVelocity > 80) {
                        scrollVelocity -= 80;
                    } else if (scrollVelocity < -80) {
                        scrollVelocity += 80;
                    } else {
                        scrollVelocity = 0;
                    }
                    scrollOffset += dist;
                    if (scrollOffset + visibleWidth / 2 > maxPosition) {
                        scrollOffset = maxPosition - visibleWidth / 2;
                        scrollVelocity = 0;
                    }
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                        scrollVelocity = 0;
                    }
                    // targetScroll follows the fling so that easing does not pull the view back
                    // once the fling ends.
                    targetScroll = scrollOffset;
                } else {
                    // Without a fling, scrollOffset closes a tenth of the gap to targetScroll per
                    // step and at least one pixel; a gap of 250 moves 25, a gap of 7 moves 1.
                    int delta = targetScroll - scrollOffset;
                    int move;
                    if (delta > 10) {
                        move = delta / 10;
                    } else if (delta > 0) {
                        move = 1;
                    } else if (delta < -10) {
                        move = delta / 10;
                    } else if (delta < 0) {
                        move = -1;
                    } else {
                        move = 0;
                    }
                    scrollOffset += move;
                }
            }

            waveform.selectionStart = startPosition;
            waveform.selectionEnd = endPosition;
            waveform.offset = scrollOffset;
            // invalidate only schedules a redraw, so the values above must be set before it.
            waveform.invalidate();
            startMarker.setContentDescription(
                    getResources().getText(R.string.start_marker) + " " +
                            formatTime(startPosition));
            endMarker.setContentDescription(
                    getResources().getText(R.string.end_marker) + " " +
                            formatTime(endPosition));

            // The start marker's screen x is its pixel position minus the scroll, shifted left by
            // startMarkerOffset; once it would lie wholly left of the view it is hidden and parked
            // at x 0.
            int startX = startPosition - scrollOffset - startMarkerOffset;
            if (startX + startMarker.getWidth() < 0) {
                if (startMarkerVisible) {
                    startMarker.setAlpha(0.0f);
                    startMarkerVisible = false;
                }
                startX = 0;
            } else {
                // The fade-in is posted to the handler rather than done inline, and only on the
                // hidden-to-shown change.
                if (!startMarkerVisible) {
                    uiHandler.postDelayed(new Runnable() {
                        public void run() {
                            startMarkerVisible = true;
                            startMarker.setAlpha(1.0f);
                        }
                    }, 0);
                }
            }

            // Placed so the end marker's right edge sits endMarkerOffset to the right of the end
            // position on screen.
            int endX = endPosition - scrollOffset - endMarker.getWidth() + endMarkerOffset;
            if (endX + endMarker.getWidth() < 0) {
                if (endMarkerVisible) {
                    endMarker.setAlpha(0.0f);
                    endMarkerVisible = false;
                }
                endX = 0;
            } else {
                if (!endMarkerVisible) {
                    uiHandler.postDelayed(new Runnable() {
                        public void run() {
                            endMarkerVisible = true;
                            endMarker.setAlpha(1.0f);
                        }
                    }, 0);
                }
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The start marker sits markerTopMargin below the top of the layout.
            params.setMargins(
                    startX,
                    markerTopMargin,
                    -startMarker.getWidth(),
                    -startMarker.getHeight());
            startMarker.setLayoutParams(params);

            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The end marker sits markerPadding above the waveform's measured bottom edge.
            params.setMargins(
                    endX,
                    waveform.getMeasuredHeight() -
                            endMarker.getHeight() - markerPadding,
                    -startMarker.getWidth(),
                    -startMarker.getHeight());
            endMarker.setLayoutParams(params);
        }
    }

    /**
     * Binds views and listeners and converts dp constants to pixels; it runs from onCreate and
     * again on each configuration change, so it resets maxPosition and the label cache each time
     * and attaches the sound file only when the waveform has none yet. It ends with a refresh so
     * the markers are placed at once.
     */
    public final void setupViews() {
        musicList = binding.musicList;

        // Setup action bar
        toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        // At density 2.0 the start offset is 92 px, the end offset 96 px and both margins 20 px.
        startMarkerOffset = (int) (46 * density);
        endMarkerOffset = (int) (48 * density);
        markerTopMargin = (int) (10 * density);
        markerPadding = (int) (10 * density);

        startTimeView = binding.endTimeText;
        startTimeView.addTextChangedListener(timeTextWatcher);
        endTimeView = binding.startText;
        endTimeView.addTextChangedListener(timeTextWatcher);

        playButton = binding.rewindButton;
        playButton.setOnClickListener(playClickListener);
        rewindButton = binding.playButton;
        rewindButton.setOnClickListener(rewindClickListener);
        forwardButton = binding.frwdButton;
        forwardButton.setOnClickListener(forwardClickListener);

        updatePlayButton();

        waveform = binding.waveformView;
        waveform.setListener(this);

        maxPosition = 0;
        lastStartLabel = -1;
        lastEndLabel = -1;

        if (soundFile != null && waveform.soundFile == null) {
            // only if file loaded
            waveform.setSoundFile(soundFile);
            waveform.applyDensity(density);
            // maxPos gives the last pixel of the waveform, which bounds every later clamp.
            maxPosition = waveform.maxPos();
        }

        startMarker = binding.endMarker;
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;

        endMarker = binding.startMarker;
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;

        updateWaveformAndMarkers();
    }

    /**
     * Re-posts itself every 100 ms from onCreate until onDestroy removes it. A label is written
     * only when its marker moved and its field is unfocused; a focused field keeps its text and
     * catches up once focus leaves, because lastStartLabel or lastEndLabel is not updated
     * meanwhile.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(startPosition != lastStartLabel) {
                if(!startTimeView.hasFocus()) {
                    startTimeView.setText(formatTime(startPosition));
                    lastStartLabel = startPosition;
                }
            }
            if(endPosition != lastEndLabel) {
                if(!endTimeView.hasFocus()) {
                    endTimeView.setText(formatTime(endPosition));
                    lastEndLabel = endPosition;
                }
            }
            uiHandler.postDelayed(refreshRunnable, 100); // update text
        }
    };

    // Entry points used by the listener classes
    public static long elapsedMillis(Activity_AddMusic activity) {
        return activity.nowMillis();
    }

    /**
     * Forwards to onLoadError with no arguments, so the title, message and exception do not reach
     * it.
     */
    public static void handleLoadError(Activity_AddMusic activity, CharSequence title, CharSequence message, Exception exception) {
        activity.onLoadError();
    }

    public static void showErrorDialog(Activity_AddMusic activity, Exception exception, CharSequence message) {
        activity.showResultDialog(exception, message);
    }

    public static void haltPlayback(Activity_AddMusic activity) {
        activity.stopPlayback();
    }

    public static void playFrom(Activity_AddMusic activity, int position) {
        activity.startPlayback(position);
    }

    public static void refreshWaveform(Activity_AddMusic activity) {
        activity.updateWaveformAndMarkers();
    }

    /**
     * Prepares the activity for songPath: derives the extension, sets the window title from the
     * file's tags, shows a cancelable horizontal progress dialog, then starts CleanupThread and
     * LoadSoundFileThread, the latter holding the progress listener.
     */
    public static void loadSelectedSong(Activity_AddMusic activity) {
        activity.sourceFile = new File(activity.songPath);
        String songPath = activity.songPath;
        // The extension keeps its dot, so "/music/song.mp3" gives ".mp3"; a path with no dot makes
        // lastIndexOf return -1 and substring throw StringIndexOutOfBoundsException.
        activity.fileExtension = songPath.substring(songPath.lastIndexOf('.'), songPath.length());
        // load song title and artist name
        SongInfo tagInfo = new SongInfo(activity, activity.songPath);
        activity.songTitle = tagInfo.title;
        activity.songArtist = tagInfo.artist;
        String metaData = activity.songTitle;
        // The title becomes "title - artist" only when the artist tag is non-empty; title Song
        // with artist Band gives "Song - Band", and an empty artist leaves just "Song".
        if (activity.songArtist != null && activity.songArtist.length() > 0) {
            metaData = metaData + " - " + activity.songArtist;
        }
        activity.setTitle(metaData);

        // startTimeMillis records when loading began, and isReady is set before the threads start;
        // onDestroy clears it again.
        activity.startTimeMillis = activity.nowMillis();
        activity.isReady = true;
        activity.isSongSelected = false;

        activity.progressDialog = new ProgressDialog(activity, R.style.Theme_MovieMaker_AlertDialog);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        activity.progressDialog.setTitle(R.string.progress_dialog_loading);
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setOnCancelListener(new ProgressCancelListener(activity));
        activity.progressDialog.show();

        final AddMusicProgressListener listener = new AddMusicProgressListener(activity);

        new CleanupThread(activity).start();

        // Load the sound file in a background thread
        activity.loadThread = new LoadSoundFileThread(activity, listener);
        activity.loadThread.start();

    }

    /**
     * Toggles: while playing it only stops, and it returns without effect while mediaPlayer is
     * null. seekMsec goes through pixelsToMillisecs, so callers pass a pixel offset. With markers
     * at pixels 100 and 500, a start at 50 plays until pixel 100, at 300 until 500, and at 700
     * until maxPosition.
     */
    public final synchronized void startPlayback(int seekMsec) {
        if (isPlaying) {
            stopPlayback();
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        try {
            playbackStart = waveform.pixelsToMillisecs(seekMsec);

            if (seekMsec < startPosition) {
                endLimit = waveform.pixelsToMillisecs(startPosition);
            } else if (seekMsec > endPosition) {
                endLimit = waveform.pixelsToMillisecs(maxPosition);
            } else {
                endLimit = waveform.pixelsToMillisecs(endPosition);
            }

            // A fresh completion listener each time makes reaching the end of the media stop
            // playback the same way endLimit does.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    stopPlayback();
                }
            });

            // isPlaying is set before the refresh so updateWaveformAndMarkers draws the cursor and
            // checks endLimit right away.
            isPlaying = true;

            mediaPlayer.seekTo(playbackStart);
            mediaPlayer.start();
            updateWaveformAndMarkers();
            updatePlayButton();
        } catch (Exception e) {
            // Any failure shows the result dialog, whose OK button finishes the activity.
            showResultDialog(e, getResources().getText(R.string.play_error));
        }
    }

    /**
     * Pausing rather than stopping keeps the player prepared, so the next startPlayback can seek
     * and start again; -1 removes the play cursor.
     */
    public final synchronized void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        waveform.setPlayback(-1);
        isPlaying = false;
        updatePlayButton();
    }

    public final void centerOnStartMarker() {
        // Only sets the target; the view then eases there over later refreshes.
        setTargetScroll(startPosition - (visibleWidth / 2));
        updateWaveformAndMarkers();
    }

    public final void centerOnEndMarker() {
        setTargetScroll(endPosition - (visibleWidth / 2));
        updateWaveformAndMarkers();
    }

    /**
     * Bounds a pixel to 0..maxPosition and serves both marker positions and the scroll offset.
     */
    public final int clampPosition(int position) {
        if (position < 0) {
            return 0;
        }
        if (position > maxPosition) {
            return maxPosition;
        }
        return position;
    }

    /**
     * Drops follow mode and aims the scroll at the focused marker; the refresh that starts the
     * easing is posted 100 ms later.
     */
    public void markerFocus(MarkerView marker) {
        isFollowing = false;
        if (marker == startMarker) {
            setTargetScroll(startPosition - (visibleWidth / 2));
        } else {
            setTargetScroll(endPosition - (visibleWidth / 2));
        }
        uiHandler.postDelayed(new Runnable() {
            public void run() {
                updateWaveformAndMarkers();
            }
        }, 100);
    }

    /**
     * Dragging a marker moves its position by the finger's travel, kept inside the file and on
     * its own side of the other marker; letting go centres the view on it.
     */
    public void markerTouchStart(MarkerView marker, float x) {
        isScrubbing = true;
        touchStartX = x;
        startMoveX = marker == startMarker ? startPosition : endPosition;
    }

    public void markerTouchMove(MarkerView marker, float x) {
        // The new position is the touch-down position plus finger travel, clamped to the file; a
        // marker at 200 dragged from x 50 to x 80 goes to 230. The min and max keep start ≤ end,
        // so dragging one marker past the other stops it there.
        int position = clampPosition((int) (startMoveX + x - touchStartX));
        if (marker == startMarker) {
            startPosition = Math.min(position, endPosition);
        } else {
            endPosition = Math.max(position, startPosition);
        }
        updateWaveformAndMarkers();
    }

    public void markerTouchEnd(MarkerView marker) {
        isScrubbing = false;
        if (marker == startMarker) {
            centerOnStartMarker();
        } else {
            centerOnEndMarker();
        }
    }

    /**
     * Dragging the waveform scrolls it; a tap shorter than 300 ms plays from the tapped point, or
     * seeks there while playing; a fling keeps scrolling with scrollVelocity.
     */
    public void waveformTouchStart(float x) {
        isScrubbing = true;
        touchStartX = x;
        startMoveScroll = scrollOffset;
        scrollVelocity = 0;
        touchStartTime = nowMillis();
    }

    public void waveformTouchMove(float x) {
        // Dragging left scrolls forward: the touch-down offset plus (start x − current x),
        // clamped; an offset of 100 dragged from x 300 to x 250 becomes 150.
        scrollOffset = clampPosition((int) (startMoveScroll + touchStartX - x));
        updateWaveformAndMarkers();
    }

    public void waveformTouchEnd() {
        isScrubbing = false;
        // targetScroll is matched to the dragged offset so easing does not snap the view back
        // after release.
        targetScroll = scrollOffset;
        if (nowMillis() - touchStartTime < 300) {
            // The tapped pixel is the touch-down x plus the current scroll; while playing it
            // becomes a seek, otherwise a new playback from there.
            int position = (int) (touchStartX + scrollOffset);
            if (isPlaying) {
                mediaPlayer.seekTo(waveform.pixelsToMillisecs(position));
            } else {
                startPlayback(position);
            }
        }
    }

    public void waveformFling(float velocityX) {
        isScrubbing = false;
        targetScroll = scrollOffset;
        // Negated so a leftward fling, which has a negative velocityX, scrolls forward.
        scrollVelocity = (int) -velocityX;
        updateWaveformAndMarkers();
    }

    /**
     * Called on every waveform redraw: keeps visibleWidth current and refreshes while the view
     * scrolls or plays, so the play cursor moves and playback stops at endLimit.
     */
    public void waveformDraw() {
        visibleWidth = waveform.getMeasuredWidth();
        // Refreshes only while scrolling is unfinished, a fling is decaying or playback runs, so
        // an idle view stops requesting updates.
        if (targetScroll != scrollOffset || isPlaying || scrollVelocity != 0) {
            updateWaveformAndMarkers();
        }
    }

    /**
     * Shows a non-cancelable dialog whose OK button finishes the activity; with an exception it
     * uses the failure title and sets RESULT_CANCELED first, otherwise the success title and no
     * result. The message shown is the one passed in.
     */
    public final void showResultDialog(Exception exception, CharSequence message) {
        CharSequence title;
        Intent backIntent;
        if (exception != null) {
            String errorMessage = "Error: " + message;
            StringWriter sw = new StringWriter();
            exception.printStackTrace(new PrintWriter(sw));
            sw.toString();
            title = getResources().getText(R.string.alert_title_failure);
            backIntent = new Intent();
            setResult(RESULT_CANCELED, backIntent);
        } else {
            String successMessage = "Success: " + message;
            title = getResources().getText(R.string.alert_title_success);
        }
        new AlertDialog.Builder(Activity_AddMusic.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * An output of 512 bytes or less is deleted and reported with the too-small alert, leaving the
     * activity open. Otherwise the path and song name go back as RESULT_OK extras, the selected
     * song is pointed at the new path and the activity finishes.
     */
    public static void saveSongAndFinish(Activity_AddMusic activity, CharSequence title, String outPath, File outFile, int outFileDuration) {

        if (outFile.length() <= 512) {
            outFile.delete();
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.alert_title_failure)
                    .setMessage(R.string.too_small_error)
                    .setPositiveButton(R.string.alert_ok_button, null)
                    .setCancelable(false)
                    .show();
            return;
        }
        long fileSize = outFile.length();
        String mimeType = "audio/mpeg";
        String artist = "" + activity.getResources().getText(R.string.artist_name);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, outPath);
        values.put(MediaStore.MediaColumns.TITLE, title.toString());
        values.put(MediaStore.MediaColumns.SIZE, fileSize);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DURATION, outFileDuration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("songpath", outPath);
        resultIntent.putExtra("songname", activity.songName);
        activity.setResult(RESULT_OK, resultIntent);

        activity.selectedSong.path = outPath;
        activity.finish();
    }

    /**
     * Plays from the start marker, or stops if already playing.
     */
    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View sender) {
            startPlayback(startPosition);
        }
    };

    /**
     * While playing, jumps 5 s ahead capped at endLimit, so at 58 s with endLimit 60 s it seeks to
     * 60 s; when stopped, focuses the end marker and scrolls to it.
     */
    public View.OnClickListener forwardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View sender) {
            if (isPlaying) {
                int newPos = mediaPlayer.getCurrentPosition() + 5000;
                if (newPos > endLimit) {
                    newPos = endLimit;
                }
                mediaPlayer.seekTo(newPos);
            } else {
                endMarker.requestFocus();
                markerFocus(endMarker);
            }
        }
    };

    /**
     * While playing, jumps 5 s back but never before playbackStart; when stopped, focuses the
     * start marker and scrolls to it.
     */
    public View.OnClickListener rewindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View sender) {
            if (isPlaying) {
                int newPos = mediaPlayer.getCurrentPosition() - 5000;
                if (newPos < playbackStart) {
                    newPos = playbackStart;
                }
                mediaPlayer.seekTo(newPos);
            } else {
                startMarker.requestFocus();
                markerFocus(startMarker);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The cancel result is set before finishing so the caller sees it.
        setResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // The zoom level is read before the views are rebound and restored 500 ms later, together
        // with density, before a final refresh.
        int saveZoomLevel = waveform.getZoomLevel();

        super.onConfigurationChanged(newConfig);
        setupViews();

        uiHandler.postDelayed(new Runnable() {
            public void run() {
                startMarker.requestFocus();
                markerFocus(startMarker);
                waveform.setZoomLevel(saveZoomLevel);
                waveform.applyDensity(density);

                updateWaveformAndMarkers();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Space toggles playback from the start marker; every other key goes to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_SPACE:
                startPlayback(startPosition);
                return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custommusic);
        mediaPlayer = null;
        isPlaying = false;
        alertDialog = null;
        progressDialog = null;
        loadThread = null;
        cleanupThread = null;
        extraThread = null;
        tempFilePath = null;
        tempUri = null;
        soundFile = null;
        isFollowing = false;
        uiHandler = new Handler();
        // setupViews must run before setSupportActionBar, because it is what assigns the toolbar
        // field.
        setupViews();

        // Setup Toolbar
        setSupportActionBar(toolbar);
        TextView endText = binding.endText;

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        endText.setText(getString(R.string.select_music));
        // The song query starts only after setupViews has assigned musicList, which onPostExecute
        // fills.
        new LoadMusicTask().execute();

        uiHandler.postDelayed(refreshRunnable, 100);

    }

    @Override
    public void onDestroy() {
        // Clears isReady and stops the label loop, then joins each stored worker thread before
        // dismissing dialogs, releasing the player and deleting any recorded temp file from disk
        // and the content resolver. A failed delete is reported through the result dialog.
        isReady = false;
        uiHandler.removeCallbacks(refreshRunnable);

        waitForThread(loadThread);
        waitForThread(cleanupThread);
        waitForThread(extraThread);
        loadThread = null;
        cleanupThread = null;
        extraThread = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (tempFilePath != null) {
            try {
                if (!new File(tempFilePath).delete()) {
                    showResultDialog(new Exception(),getResources().getText(R.string.delete_tmp_error));
                }
                getContentResolver().delete(tempUri, null, null);
            } catch (Exception e) {
                showResultDialog(e,getResources().getText(R.string.delete_tmp_error));
            }
        }
        super.onDestroy();
    }

    /**
     * Both onCreateView overloads pass straight to the base implementation.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView (View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

}
