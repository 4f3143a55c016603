/*
 * Turns a downloaded template and the user's chosen images into a rendered video, previews it, and
 * lets the user swap images or add music. MediaLoadTask reads the template folder off the UI
 * thread, recording output.mp4 and parsing the JSON config. Its onPostExecute calls
 * buildFfmpegCommand, which joins config argument arrays with the selected image paths and runs
 * them through FFmpegRunner, reporting to VideoCraftingOutputListener. Image and music results in
 * onActivityResult either rebuild that command or merge a song into outputVideoPath. The ExoPlayer
 * preview is released on pause, on stop and before every ffmpeg run, and onResume rebuilds it only
 * while pendingPlayback is true.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hanks.htextview.typer.TyperTextView;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.video.core.callbacks.ItemMoveCallback;
import app.picker.helper.SharePlayerListener;
import app.common.BaseStatusActivity;
import app.common.StorageUtils;
import app.ffmpeg.FFmpegRunner;
import app.ffmpeg.ShellLog;
import app.picker.adapter.VideoCraftingAdapter;
import app.activity.listeners.CraftingAddMusicListener;
import app.activity.listeners.CraftingCallbackListener;
import app.activity.listeners.CraftingDialogListener;
import app.activity.listeners.CraftingSaveListener;
import app.activity.listeners.VideoCraftingCloseListener;
import app.activity.listeners.VideoCraftingDialogClickListener;
import app.activity.listeners.VideoCraftingOutputListener;
import app.video.core.ui.model.ImageItem;
import app.video.core.ui.model.ImageSize;
import app.video.core.ui.model.StaticInput;
import app.ui.binding.CreatingDialogBinding;
import app.ui.binding.DialogExitBinding;
import app.ui.binding.VideoDetailBinding;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_VideoCrafting extends BaseStatusActivity implements SharePlayerListener{
    /**
     * One item per entry of the config's "images" array, filled by MediaLoadTask;
     * buildFfmpegCommand pairs item i with selectedPaths.get(i), so selectedPaths needs at least
     * as many entries.
     */
    public ArrayList<ImageItem> imageItems = new ArrayList<>();

    public RecyclerView imageRecycler;
    public VideoCraftingAdapter imageAdapter;
    public TyperTextView saveButton;
    public TextView statusText;
    public ImageView backButton;
    public LinearLayout changeMusicLayout;

    public PlayerView playerView;
    /**
     * Read by onResume: when true the preview is rebuilt from outputVideoPath, otherwise the
     * player is released; the image and music result branches set it to false before starting a
     * new ffmpeg run.
     */
    public boolean pendingPlayback = false;
    public SimpleExoPlayer player;
    /**
     * True between onResume and onPause.
     */
    public boolean resumed = false;

    public Dialog progressDialog;

    /**
     * User-chosen image paths in template order, unwrapped from the launching intent in onCreate
     * and edited in place by the image result branches of onActivityResult.
     */
    public ArrayList<String> selectedPaths = new ArrayList<String>();
    public static String selectedImagePath;
    public ArrayList<StaticInput> staticInputs = new ArrayList<>();
    /**
     * Width and height per template image, in the same order as imageItems.
     */
    public ArrayList<ImageSize> imageSizes = new ArrayList<>();
    public VideoDetailBinding binding;
    /**
     * Template config parsed from the folder file whose name contains "python"; buildFfmpegCommand
     * reads its "static_inputs" array and the argument arrays "e", "m", "r", "i", "n", "g", "c",
     * "o", "d" and "s".
     */
    public JSONObject configJson;
    public File outputDir;
    public String extraArgs ="";
    public DataSource.Factory dataSourceFactory;
    public ProgressBar loadingBar;
    public AlertDialog exitDialog;
    /**
     * Absolute path of output.mp4 in the template folder; it is the preview source and the video
     * input of mergeAudioWithVideo.
     */
    public String outputVideoPath ="";
    /**
     * Position in selectedPaths that the next replace or remove result applies to.
     */
    public int selectedIndex = 0;
    /**
     * Starts at 23 and is overwritten in MediaLoadTask from Activity_SelectImage.videoDuration.
     */
    public int videoDuration = 23;
    /**
     * Empty means no overlay input; a non-empty value adds it as an input, swaps the "r" array for
     * "i", adds the "o" array and drops the "-c:a copy" pair.
     */
    public String overlayImagePath = "";
    public String videoPath;
    /**
     * Used only with an overlay: a non-empty value is placed as "-ss" before the overlay's "-i",
     * so ffmpeg seeks that input alone.
     */
    public String trimStart = "";
    /**
     * Replaced with a fresh temporary path from StorageUtils at the start of each ffmpeg run.
     */
    public String outputPath = "";
    public boolean commandSucceeded = false;
    public static int durationLimit = 15;
    /**
     * Template folder name relative to the data directory, copied from MyApplication.downloadPath
     * in MediaLoadTask.
     */
    public String workDir = "";
    public ItemTouchHelper touchHelper;
    /**
     * All three handlers are cleared in onDestroy so no queued callback runs after the activity is
     * gone.
     */
    public Handler uiHandler = new Handler();
    public Handler delayHandler = new Handler();
    public Handler playbackHandler = new Handler();

    public String savePathExtra;

    /**
     * Runs after CraftingSaveListener has copied the video to savePathExtra (also set as videoPath):
     * the saved video opens in the sharing player.
     */
    public void onVideoSaved(){
        openSharingPlayer();
    }

    @Override
    public void openSharingPlayer(){
        // Clears the success flag and sets StorageUtils.cancelRequested before leaving, then hands
        // videoPath under StorageUtils.savedFilePathExtra to the sharing player.
        commandSucceeded = false;
        StorageUtils.cancelRequested = true;
        Intent sharingIntent = new Intent(this, Activity_SharingVideoPlayer.class);
        sharingIntent.putExtra(StorageUtils.savedFilePathExtra,videoPath);
        startActivity(sharingIntent);
    }
    /**
     * The song is looped (-stream_loop -1) and its timestamps are rebuilt from the sample count. With
     * "-shortest" the looping audio is then cut where the video ends. The video stream is copied,
     * not re-encoded, so only the audio is encoded, as AAC.
     */
    public void mergeAudioWithVideo(String songPath){
        outputPath = StorageUtils.createTempVideoPath(this);
        // asetpts=N/SR/TB sets each audio frame's timestamp from its sample count, so the looped
        // song counts up without resets; at 44100 Hz, sample 88200 gets 2 seconds.
        String merge = "[1:a]asetpts=N/SR/TB[a]";
        String[] mergeAudioCommand = new String[]{"-y", "-i", outputVideoPath, "-stream_loop", "-1", "-i", songPath, "-filter_complex", merge, "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-shortest", "-preset", "ultrafast", outputPath};

        // The progress dialog is not cancelable, so it stays up until the output listener reacts;
        // the preview player is released before the run starts.
        progressDialog.show();
        releasePlayer();
        FFmpegRunner.getInstance(this).runCommand(mergeAudioCommand, new VideoCraftingOutputListener(this));
    }
    /**
     * itemIndex must be a valid index into selectedPaths, or get() throws. The path is also kept in
     * static fields, which outlive this activity instance.
     */
    public void onImageSelected(int itemIndex){
        selectedIndex = itemIndex;
        MyApplication.currentPath = selectedPaths.get(selectedIndex);
        selectedImagePath = selectedPaths.get(selectedIndex);
        new StringBuilder().append(StorageUtils.getAppCacheDir(this)).append("image").append(String.valueOf(selectedIndex)).append(".png");
    }
    /**
     * Records the slot in selectedIndex and in MyApplication (replacedIndex, replacingImage,
     * currentPath), then opens the picker in single-image mode; the request-21 branch of
     * onActivityResult replaces that slot using selectedIndex.
     */
    public void pickImageAt(int itemIndex){
        selectedIndex = itemIndex;
        MyApplication.replacedIndex = selectedIndex;
        MyApplication.replacingImage = true;
        MyApplication.currentPath =selectedPaths.get(selectedIndex);
        singleImageMode = true;
        startAction = StartAction.SELECT_IMAGE;
        openImagePicker();
    }
    /**
     * Builds the full ffmpeg argument list in a fixed order: global "e" args, then each image's
     * prefix, path and postfix, then static inputs, watermark, optional overlay, then "m", "r" or
     * "i", "n", "g", "c", optional "o", "d", "s", and the fixed output flags. Input order sets
     * ffmpeg's input indexes that filter strings refer to: with 3 images and 1 static input, each
     * giving one input, the watermark is input 4 and the overlay 5. Only the path is added for
     * images and static inputs, so their prefix arrays must supply the "-i".
     */
    public void buildFfmpegCommand() {
        String[] newCommand;
        releasePlayer();
        ArrayList<String> builder = new ArrayList<String>();
        outputPath = StorageUtils.createTempVideoPath(this);
        try {
            // getJSONArray throws when a key is missing or configJson is null, which lands in the
            // catch below: a toast is shown and no command runs.
            JSONArray ffmpegGlobalArray = configJson.getJSONArray("e");
            if(ffmpegGlobalArray.length()!=0){
                for(int i=0;i<ffmpegGlobalArray.length();i++){
                    String val = ffmpegGlobalArray.getString(i);
                    val = expandPythonTokens(val);
                    builder.add(val);
                }
            }
            for(int i=0;i<imageItems.size();i++){
                if(imageItems.get(i).prefix.length()!=0){
                    for(int j=0;j<imageItems.get(i).prefix.length();j++){
                        String val = imageItems.get(i).prefix.getString(j);
                        val = expandPythonTokens(val);
                        builder.add(val);
                    }}
                // The selected path is written into the item first, so the fallback to the
                // template's own path is used only when that selected entry is null.
                imageItems.get(i).selectedPath = selectedPaths.get(i);
                builder.add(imageItems.get(i).selectedPath ==null?imageItems.get(i).path:imageItems.get(i).selectedPath);
                if(imageItems.get(i).postfix.length()!=0){
                    for(int j=0;j<imageItems.get(i).postfix.length();j++){
                        String val = imageItems.get(i).postfix.getString(j);
                        val = expandPythonTokens(val);
                        builder.add(val);
                    }}
            }
            JSONArray extraInputsArray = configJson.getJSONArray("static_inputs");
            int index=0;
            for (int k = 0; k < extraInputsArray.length(); k++) {
                JSONObject object = extraInputsArray.getJSONObject(k);
                // Static inputs are files inside the template folder: data directory + workDir +
                // separator + name.
                String path = StorageUtils.getDataDirectory(this)+workDir+File.separator+object.getString("name");
                StaticInput staticInput = new StaticInput(object.getString("name"),path,object.getJSONArray("prefix"),object.getJSONArray("postfix"));
                staticInputs.add(staticInput);

                if(staticInputs.get(index).prefix.length()!=0){
                    for(int j=0;j<staticInputs.get(index).prefix.length();j++){
                        String val = staticInputs.get(index).prefix.getString(j);
                        val = expandPythonTokens(val);
                        builder.add(val);

                    }
                    }
                builder.add(staticInputs.get(index).path);
                if(staticInputs.get(index).postfix.length()!=0){
                    for(int j=0;j<staticInputs.get(index).postfix.length();j++){
                        String val = staticInputs.get(index).postfix.getString(j);
                        val = expandPythonTokens(val);
                        builder.add(val);
                    }}
                index++;
            }

            // The watermark is always the input right after the static inputs, and the overlay,
            // when present, comes after it.
            String watermarkPath =StorageUtils.getDataDirectory(this)+getResources().getString(R.string.watermark_image);
            builder.add("-i");
            builder.add(watermarkPath);

              if(!overlayImagePath.equals("")){
                if(!trimStart.equals("")){
                    builder.add("-ss");
                    builder.add(trimStart);
                }
                builder.add("-i");
                builder.add(overlayImagePath);
            }

            JSONArray framePrefix = configJson.getJSONArray("m");
            if(framePrefix.length()!=0){
                for(int i=0;i<framePrefix.length();i++){
                    String val = framePrefix.getString(i);
                    val = expandPythonTokens(val);
                    builder.add(val);
                }}
            // Exactly one of "r" or "i" is added, chosen by whether an overlay input exists; both
            // keys must still exist only for the branch taken.
            if(overlayImagePath.equals("")){
                JSONArray toggleArray = configJson.getJSONArray("r");
                if(toggleArray.length()!=0){
                    for(int i=0;i<toggleArray.length();i++){
                        String val = toggleArray.getString(i);
                        val = expandPythonTokens(val);
                        builder.add(val);
                    }}

            }else{
                JSONArray toggleArray = configJson.getJSONArray("i");
                if(toggleArray.length()!=0){
                    for(int i=0;i<toggleArray.length();i++){
                        String val = toggleArray.getString(i);
                        val = expandPythonTokens(val);
                        builder.add(val);
                    }}
            }

            JSONArray framePostfix = configJson.getJSONArray("n");
            if(framePostfix.length()!=0){
                for(int i=0;i<framePostfix.length();i++){
                    String val = framePostfix.getString(i);
                    val = expandPythonTokens(val);
                    builder.add(val);
                }}
            JSONArray ffmpegmPrefixArray = configJson.getJSONArray("g");
            if(ffmpegmPrefixArray.length()!=0){
                for(int i=0;i<ffmpegmPrefixArray.length();i++){
                    String val = ffmpegmPrefixArray.getString(i);
                    val = expandPythonTokens(val);
                    builder.add(val);
                }}
            JSONArray ffmpegClipArray = configJson.getJSONArray("c");
            if(ffmpegClipArray.length()!=0){
                for(int i=0;i<ffmpegClipArray.length();i++){
                    String val = ffmpegClipArray.getString(i);
                    val = expandPythonTokens(val);
                    builder.add(val);
                }}
            if(!overlayImagePath.equals("")){
                JSONArray overLaysArray = configJson.getJSONArray("o");
                if(overLaysArray.length()!=0){
                    for(int i=0;i<overLaysArray.length();i++){
                        String val = overLaysArray.getString(i);
                        val = expandPythonTokens(val);
                        builder.add(val);
                    }}
            }
            JSONArray ffmpegWatermarksArray = configJson.getJSONArray("d");
            if(ffmpegWatermarksArray.length()!=0){
                for(int i=0;i<ffmpegWatermarksArray.length();i++){
                    String val = ffmpegWatermarksArray.getString(i);
                    val = expandPythonTokens(val);
                    builder.add(val);
                }}
            JSONArray ffmpegSuffixArray = configJson.getJSONArray("s");
            if(ffmpegSuffixArray.length()!=0){
                for(int i=0;i<ffmpegSuffixArray.length();i++){
                    String val = ffmpegSuffixArray.getString(i);
                    val = expandPythonTokens(val);
                    builder.add(val);
                }}
            // Without an overlay the audio stream is copied; with one, no audio codec is set here,
            // so any choice comes from the config arrays or ffmpeg's default.
            if(overlayImagePath.equals("")){
                builder.add("-c:a");
                builder.add("copy");
            }
            builder.add("-flags");
            builder.add("+global_header");
            builder.add("-preset");
            builder.add("ultrafast");
            // "-y" lets ffmpeg overwrite outputPath without asking.
            builder.add("-y");
            builder.add(outputPath);

            newCommand = builder.toArray(new String[builder.size()]);
            // The run is started before the dialog is shown; results arrive through
            // VideoCraftingOutputListener.
            FFmpegRunner.getInstance(this).runCommand(newCommand, new VideoCraftingOutputListener(this));

            progressDialog.show();
            releasePlayer();

        } catch (Exception e) {
            android.widget.Toast.makeText(this, "The template could not be read", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Restores placeholder tokens in template strings to ffmpeg words; for example
     * "[0:v][1:v]{pythono}" becomes "[0:v][1:v]overlay". The tokens do not overlap, so replacement
     * order does not change the result.
     */
    public final String expandPythonTokens(String val) {
        val = val.replace("{pythoncomplex}", "filter_complex");
        val = val.replace("{pythonmerge}", "alphamerge");
        val = val.replace("{pythono}", "overlay");
        val = val.replace("{pythonz}", "zoom");
        val = val.replace("{pythonf}", "fade");
        return val;
    }

    /**
     * Each call builds a new SimpleExoPlayer bound to playerView, with a progressive source for
     * the path, autoplay on and looping forever; the controller stays hidden.
     */
    public void preparePlayer(String videoPath) {

        if(videoPath!=null) {
            try {
                player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(getApplicationContext())).setTrackSelector(new DefaultTrackSelector()).build();
                playerView.setPlayer(player);
                dataSourceFactory =
                        new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"));
                Uri uri = Uri.parse(videoPath);
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory,
                        new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                playerView.hideController();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Of all the callbacks below, only the state change and error callbacks have effects; the
        // rest are empty.
        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onShuffleModeEnabledChanged(boolean enabled) {
            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroupArray, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelectionArray) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            public void onLoadingChanged(boolean loading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
                // the loading bar is shown while the player is buffering
                loadingBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int value) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException playbackException) {
                // Only errors whose message contains "Unable to connect" are handled, by hiding
                // the controller; all others are ignored.
                if(playbackException!=null && playbackException.getMessage()!=null&& playbackException.getMessage().contains("Unable to connect")) {
                    playerView.hideController();

                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

        };
        player.addListener(eventListener);
    }
    /**
     * Does nothing while player is null, that is, before the first preparePlayer; the field keeps
     * pointing at the released player afterwards.
     */
    public void releasePlayer(){
        if(player != null) {
            player.setPlayWhenReady(false);
            // stops playback and releases the current media source
            player.stop(true);
            this.player.release();
        }
    }
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Request codes: 1002 with RESULT_OK finishes this activity with RESULT_OK; otherwise, on
     * RESULT_OK, 21 replaces or appends an image, 18 removes one and 15 merges a picked song.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String selectedImage="";
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                pendingPlayback = false;
                selectedImage = intent.getStringExtra("selected_image");
                // With selectedPaths [a, b, c], selectedIndex 1 and picked d, the list becomes [a,
                // d, c]; when the list is empty the pick is appended instead. Either way the
                // adapter is refreshed and the video rebuilt.
                if(selectedPaths.size()>0 && selectedPaths.get(selectedIndex)!=null){
                    selectedPaths.remove(selectedIndex);
                    selectedPaths.add(selectedIndex,selectedImage);
                }else {
                    selectedPaths.add(selectedImage);
                }
                imageAdapter.updateItems(selectedPaths);
                buildFfmpegCommand();

            }else if(requestCode == 18){
                // Removes the entry at selectedIndex; the rebuild then pairs the shifted paths
                // with imageItems by position.
                selectedPaths.remove(selectedIndex);
                imageAdapter.updateItems(selectedPaths);
                buildFfmpegCommand();

            }
            else if(requestCode == 15){
                try {
                    pendingPlayback = false;
                    // The result carries "songpath" and "songname"; the merge then replaces the
                    // preview with a new file.
                    String songPath = intent.getStringExtra("songpath");
                    binding.songNameText.setText(intent.getStringExtra("songname"));
                    mergeAudioWithVideo(songPath);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back never finishes directly: the exit dialog's yes and no buttons decide through their
        // listeners.
        exitDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Order matters below: the adapter and progress dialog must exist before MediaLoadTask is
        // started at the end, since its onPostExecute uses both.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_videocrafting);
        // Keeps the screen on for as long as this window is shown, including during long ffmpeg
        // runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        imageRecycler = binding.recyclerView;
        backButton = binding.backButton;
        playerView =binding.playerView;
        playerView.requestFocus();
        loadingBar = binding.progressBar;
        saveButton = binding.exportText;
        changeMusicLayout = binding.changeMusicLayout;
        // Paths arrive as a Parceler-wrapped list under StorageUtils.imageArrayExtra.
        selectedPaths = org.parceler.Parcels.unwrap(getIntent().getParcelableExtra(StorageUtils.imageArrayExtra));

        backButton.setOnClickListener(new CraftingDialogListener(Activity_VideoCrafting.this));
        saveButton.setOnClickListener(new CraftingSaveListener(Activity_VideoCrafting.this));
        changeMusicLayout.setOnClickListener(new CraftingAddMusicListener(Activity_VideoCrafting.this));

        progressDialog = new Dialog(Activity_VideoCrafting.this,R.style.DialogsTheme);
        CreatingDialogBinding progressDialogBinding = CreatingDialogBinding.inflate(LayoutInflater.from(this));
        View progressDialogLayout = progressDialogBinding.getRoot();
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(progressDialogLayout);
        // A non-cancelable progress dialog blocks back and outside taps while a render runs.
        progressDialog.setCancelable(false);
        statusText = progressDialogBinding.progressText;


        DialogExitBinding exitBinding = DialogExitBinding.inflate(LayoutInflater.from(this));
        View dialogExit = exitBinding.getRoot();
        exitDialog = new AlertDialog.Builder(Activity_VideoCrafting.this).create();

        exitDialog.setView(dialogExit);

        exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        exitDialog.setCancelable(false);

        exitBinding.yesButton.setOnClickListener(new VideoCraftingDialogClickListener(this));
        exitBinding.noButton.setOnClickListener(new VideoCraftingCloseListener(this));

        // checks that the bundled ffmpeg binary can be executed
        File libraryDir = new File(getApplicationContext().getApplicationInfo().nativeLibraryDir);
        boolean ffmpegReady;
        // ffmpegReady is true only when the named file in the native library directory is
        // executable; only then is a "-version" run issued, reported to CraftingCallbackListener.
        if (!new File(libraryDir, "lib..ffmpeg..so").canExecute()) {
            if (ShellLog.debugEnabled) {
                "ffmpeg cannot execute".toString();
            }
            ffmpegReady = false;
        } else {
            if (ShellLog.debugEnabled) {
                "ffmpeg is ready!".toString();
            }
            ffmpegReady = true;
        }
        if(ffmpegReady){
            FFmpegRunner.getInstance(this).runCommand(new String[]{"-version"}, new CraftingCallbackListener(this));
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        // The last setting wins, so the images show as a horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(linearLayoutManager);
        imageAdapter = new VideoCraftingAdapter(this,this);
        imageRecycler.setAdapter(imageAdapter);


        // attaches the drag helper to the image list
        touchHelper = new ItemTouchHelper(new ItemMoveCallback(imageAdapter));
        touchHelper.attachToRecyclerView(imageRecycler);


        new MediaLoadTask(null).execute();


    }
    /**
     * Reads the template folder in doInBackground and, back on the UI thread, starts the first
     * render; the constructor argument is not used.
     */
    public class MediaLoadTask extends AsyncTask<Void, Void, Void> {

        public MediaLoadTask(CraftingDialogListener craftingDialogListener) {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Shared state is copied from MyApplication and Activity_SelectImage before scanning,
            // so both must be set by the caller.
            workDir = MyApplication.downloadPath;
            videoDuration = Activity_SelectImage.videoDuration;
            String dataDirectory = StorageUtils.getDataSubDirectory(Activity_VideoCrafting.this,workDir+"/");
            outputDir = new File(dataDirectory+"");
            if (outputDir.exists()) {
                // If several files match "python", each parse overwrites configJson and appends
                // more imageItems, in whatever order listFiles returns.
                for (File file : outputDir.listFiles()) {
                    if(file.getName().equals("output.mp4")){
                        outputVideoPath = file.getAbsolutePath();
                    }else if(file.getName().contains("python")){
                        try {
                            configJson = new JSONObject(app.status.core.imagecrop.FileHelper.readFile(file.getAbsolutePath()));
                            new StringBuilder().append("").append(configJson);
                            JSONArray imagesArray = configJson.getJSONArray("images");
                            for (int k = 0; k < imagesArray.length(); k++) {
                                JSONObject object = imagesArray.getJSONObject(k);
                                // Image paths point into the template folder: data directory +
                                // MyApplication.downloadPath + separator + name.
                                ImageItem item = new ImageItem(object.getString("name"),object.getInt("w"),object.getInt("h"),StorageUtils.getDataDirectory(Activity_VideoCrafting.this)+MyApplication.downloadPath+ File.separator +object.getString("name"),object.getJSONArray("prefix"),object.getJSONArray("postfix"));
                                imageItems.add(item);
                                ImageSize imageSize = new ImageSize(object.getInt("w"),object.getInt("h"));
                                imageSizes.add(imageSize);
                            }
                        } catch (Throwable th) {
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The first render starts only when at least one image path was passed in; otherwise
            // the screen waits for user action.
            if(selectedPaths.size()>0){
                String.valueOf(selectedPaths);
                imageAdapter.updateItems(selectedPaths);
                buildFfmpegCommand();
            }
        }


    }
    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message on each handler.
        uiHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        playbackHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // The preview is released whenever the activity leaves the foreground; onResume decides
        // whether to rebuild it.
        releasePlayer();
    }



    @Override
    public void onPostResume() {
        super.onPostResume();
    }
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
            // Rebuilds the preview only while pendingPlayback is set, since a render started from
            // an activity result clears it.
            if (pendingPlayback){
                preparePlayer(outputVideoPath);
            }else{
                releasePlayer();
            }
    }




    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }


}
