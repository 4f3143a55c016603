/*
 * Lets the user pick images from device albums and crop each one, in one of two modes. In
 * multi-image mode, a background task reads a template JSON file for the number of images and each
 * slot's width and height. Each pick goes to the crop screen with the next free slot's size, and
 * the cropped file is moved to a numbered img_N.jpg and added to selectedPaths. In single-image
 * crop mode, the intent supplies the aspect ratio and the one crop goes back to the caller.
 * loadAlbums queries MediaStore, groups images into folders behind an All Albums entry, and wires
 * up the three lists.
 */
package com.evlaren.mbitvideostatus.statusapp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.models.Album_File;
import com.evlaren.mbitvideostatus.statusapp.models.Album_Folder;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import androidx.databinding.DataBindingUtil;

import app.activity.listeners.ImageSelectClickListener;
import app.activity.listeners.SelectImageBackListener;
import app.common.BaseStatusActivity;
import app.common.StorageUtils;
import app.picker.adapter.FolderAdapter;
import app.picker.adapter.ImageSelectionAdapter;
import app.picker.adapter.SelectedImageAdapter;
import app.ui.binding.ImageSelectBaseBinding;
import app.video.core.ui.model.ImageSize;
import app.status.main.ui.util.MediaProjections;
import app.picker.helper.SharePlayerListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_SelectImage extends BaseStatusActivity implements SharePlayerListener {

    public RecyclerView albumList;
    public RecyclerView imageGrid;
    public RecyclerView selectedList;
    public RelativeLayout adLayout;
    public LinearLayout bottomLayout;
    public ImageSelectBaseBinding binding;
    public Handler uiHandler = new Handler();
    public TextView doneText;
    public ImageView backButton;
    public FolderAdapter albumAdapter;
    public ImageSelectionAdapter imageAdapter;
    public SelectedImageAdapter selectedAdapter;
    public ArrayList<Album_Folder> albumFolders = new ArrayList<>();
    /**
     * Defaults only; in crop mode the intent overrides both, with 0 when an extra is missing.
     */
    public int aspectX = 16, aspectY = 9;
    public TextView selectedCountText;
    /**
     * Overwritten for each template entry, so they end up holding the last entry's size.
     */
    public int imageWidth, imageHeight;
    public ArrayList<Album_File> currentFiles = new ArrayList<>();
    /**
     * Indexed by slot: entry i gives the crop size for the image stored as img_i.jpg.
     */
    public ArrayList<ImageSize> imageSizes = new ArrayList<>();
    /**
     * Paths in slot order; after removeImage, position i always names img_i.jpg.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public JSONObject jsonData;
    /**
     * Stays 0 until the template is read, and startCrop starts no crop while it is 0.
     */
    public int maxCount;
    public int currentIndex = -1;
    public boolean cropMode = false;
    /**
     * Static target for the next crop result, set in startCrop and read in onActivityResult.
     */
    public static String outputPath;
    public boolean pendingCrop=false;
    /**
     * Length in whole seconds of the background video, filled by loadAlbums.
     */
    public static int videoDuration;

    @Override
    public void openVideoCrafting()
    {
        Intent intent = new Intent(this, Activity_VideoCrafting.class);
        // The path list is wrapped with Parceler so it can travel in the intent; request code 1111
        // is handled in onActivityResult.
        intent.putExtra(StorageUtils.imageArrayExtra, org.parceler.Parcels.wrap(this.selectedPaths));
        startActivityForResult(intent, 1111);
        // Resets two inherited flags 500 ms after launching.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                waitingForResult = false;
                delayDone = true;
            }
        }, 500);
    }

    /**
     * index must be a valid position in selectedPaths, or remove throws.
     */
    public void removeImage(int index)
    {
        selectedPaths.remove(index);
        ArrayList<String> ownPhoto = new ArrayList<>();

        // Renumber the remaining images so their file names stay consecutive
        for (int i = 0; i < selectedPaths.size(); i++) {
            // Example: with img_0, img_1 and img_2 selected and index 1 removed, img_2 is renamed
            // to img_1, so the next pick can write img_2 without a clash.
            String imgName = "img_" + i + ".jpg";
            String imgPath = StorageUtils.getDataDirectory(this) + MyApplication.downloadPath
                    + File.separator + imgName;
            ownPhoto.add(imgPath);
            File oldFile = new File(selectedPaths.get(i));
            if (oldFile.exists()) {
                File toRename = new File(imgPath);
                oldFile.renameTo(toRename);
            }

            // The entry takes the new name whether or not its old file existed.
            selectedPaths.set(i, ownPhoto.get(i));
        }

        StringBuilder ts = new StringBuilder();

        ts.append("Selected images : (").append(selectedPaths.size()).append("/").append(maxCount).append(")");
        selectedCountText.setText(ts.toString());
        // The adapter receives the same list object, not a copy.
        selectedAdapter.imagePaths = selectedPaths;
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imageselection);

        albumList = binding.albumList;

        imageGrid = binding.imageGrid;
        bottomLayout = binding.bottomLayout;
        adLayout = binding.toolbarLayout;

        selectedList = binding.selectedList;
        doneText = binding.doneText;
        backButton = binding.backButton;
        doneText.setOnClickListener(new ImageSelectClickListener(this));

        backButton.setOnClickListener(new SelectImageBackListener(this));

        selectedCountText = binding.countText;

        // True selects single-image crop mode.
        cropMode = getIntent().getBooleanExtra(StorageUtils.singleImageExtra, false);

        if (cropMode) {
            bottomLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);

           int tappedPosition = getIntent().getIntExtra("tapped_index", 0);
            // A missing extra gives 0, which is passed to the crop screen as a width or height.
            aspectX = getIntent().getIntExtra("ASPECT_X", 0);
            aspectY = getIntent().getIntExtra("ASPECT_Y", 0);


        }else {
        // Only multi-image mode reads the template, so maxCount stays 0 in crop mode.
        new LoadImageInfoTask(null).execute();


        }
        // Runs in both modes on the main thread, possibly before the background task has set
        // maxCount.
        loadAlbums();



    }

    public class LoadImageInfoTask extends AsyncTask<Void, Void, Void> {


        public LoadImageInfoTask(ImageSelectClickListener imageSelectClickListener) {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Reads the wanted image count and sizes from the template's "python" files
            String dirPath = MyApplication.downloadPath;
            String dataDir = StorageUtils.getDataDirectory(Activity_SelectImage.this);
            File directory = new File(dataDir + dirPath);
            // If the directory is missing, nothing is read and the header shows 0/0.
            if (directory.exists()) {
                // Every file whose name contains python is parsed; when several match, their sizes
                // are appended in listing order and maxCount keeps the last file's count.
                for (final File fileEntry : directory.listFiles()) {

                    if (fileEntry.getName().contains("python")) {


                        try {
                            String data = app.status.core.imagecrop.FileHelper.readFile(fileEntry.getAbsolutePath());

                            JSONObject jsonObject = new JSONObject(data);
                            // Holds the most recently parsed template object.
                            jsonData = jsonObject;
                            JSONArray imagesArray = jsonObject.getJSONArray("images");
                            int len = imagesArray.length();
                            for (int i = 0; i < len; i++) {
                                JSONObject imageObj = imagesArray.getJSONObject(i);
                                String path = StorageUtils.getDataDirectory(Activity_SelectImage.this) + dirPath + File.separator + imageObj.getString("name");
                                // Width and height from the w and h keys; a missing key throws and
                                // skips the rest of that file.
                                ImageSize size = new ImageSize(imageObj.getInt("w"), imageObj.getInt("h"));
                                imageWidth = imageObj.getInt("w");
                                imageHeight = imageObj.getInt("h");
                                imageSizes.add(size);

                            }
                            // Set once every slot has its size, so a tap never asks for one not read yet.
                            maxCount = imagesArray.length();
                        } catch (Throwable tx) {
                            // A file that cannot be read or parsed is skipped
                        }
                    }
                }
            }
            return null;
        }



        @Override
        public void onPostExecute(Void result) {
            // Runs on the main thread after parsing; with four template images the header reads
            // Selected images : (0/4).
            StringBuilder ts = new StringBuilder();
            ts.append("Selected images : (").append("0/").append(maxCount).append(")");
            selectedCountText.setText(ts.toString());
        }
    }

    public void startCrop(Uri res) {

        StringBuilder sb = new StringBuilder();
        // When the flag is set, one crop goes to MyApplication.currentPath. onActivityResult resets
        // the flag once that crop is saved, so a cancelled crop keeps its slot.
        if (MyApplication.replacingImage)
        {
            sb.append(MyApplication.currentPath);
        } else {
            // The new slot is the current count, so the first pick writes img_0.jpg and the third
            // writes img_2.jpg.
            currentIndex = selectedPaths.size();
            String imgName = "img_" + currentIndex + ".jpg";

            sb.append(StorageUtils.getDataDirectory(this)).append(MyApplication.downloadPath).append(File.separator);
            sb.append(imgName);
        }

        outputPath = sb.toString();

        // Only the URI's path part is passed on to the crop screen.
        String file = res.getPath();

        if (cropMode) {
            Intent intent = new Intent(this, Activity_cropImage.class);
            intent.putExtra("filepathuri", file);
            intent.putExtra("imgwidth", aspectX);
            intent.putExtra("imgheight", aspectY);
            startActivityForResult(intent, 111);
        } else {
            int currentImageCnt = selectedPaths.size();

            // No crop starts before the template is read or once every slot is filled; with
            // maxCount 3 and two images picked, slot 2's size is used.
            if (maxCount != 0 && maxCount > currentImageCnt) {
                int w = imageSizes.get(currentImageCnt).aspectX;
                int h = imageSizes.get(currentImageCnt).aspectY;


                Intent intent = new Intent(this, Activity_cropImage.class);
                intent.putExtra("filepathuri", file);
                intent.putExtra("imgwidth", w);
                intent.putExtra("imgheight", h);
                startActivityForResult(intent, 111);

            }


        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the video crafting screen finishes this picker with RESULT_OK.
        if(requestCode==1111 && resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
        // Result code 96 or a cancel clears pendingCrop, whatever the request code.
        if(resultCode == 96 || resultCode == RESULT_CANCELED) {
            pendingCrop = false;
        }
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The crop screen reports the cropped file's path under the croppath key.
            String mediaPath = data.getStringExtra("croppath");
            Uri result = Uri.parse(mediaPath);
            java.nio.file.Path resultCrop = null;

            try {

                // Files.move needs API 26; on older versions nothing is moved, resultCrop stays
                // null and the toast branch runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    File oldFile = new File(outputPath);
                    // Files.move without REPLACE_EXISTING throws if the target exists, so an old
                    // file in that slot is deleted first; this is how a replaced image is
                    // overwritten.
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }

                    resultCrop = java.nio.file.Files.move(Paths.get(result.getPath()), Paths.get(outputPath));
                }
            }catch (IOException ex)
            {
                ex.printStackTrace();
            }
            if(resultCrop != null) {
                pendingCrop = false;
                MyApplication.replacingImage = false;
                    if (outputPath != null) {
                        File file = new File(outputPath);
                        // Lets the media store pick up the file at its new location.
                        StorageUtils.scanMediaFile(this,file);
                        if (cropMode)
                        {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("selected_image", outputPath);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                        } else {
                            // Appended last, so its position equals the slot index chosen in
                            // startCrop.
                            selectedPaths.add(outputPath);
                            selectedAdapter.imagePaths = selectedPaths;
                            selectedAdapter.notifyDataSetChanged();
                            StringBuilder ts = new StringBuilder();
                            ts.append("Selected images : (").append(selectedPaths.size()).append("/").append(maxCount).append(")");
                            selectedCountText.setText(ts.toString());

                        }

                    }

            }else {
                Toast.makeText(this, "Failed to Crop File.", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops anything still posted to uiHandler so nothing runs after destroy.
        uiHandler.removeCallbacksAndMessages(null);
    }


    public void loadAlbums() {
        String coverPath = null;
        // Sorted newest first; only the top row is read, to pick the All Albums cover.
        Cursor firstImage = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaProjections.projection, null, null, "date_added DESC");
        if (firstImage != null) {
            if (firstImage.moveToFirst()) {
                // Both passes read the same first row, so coverPath ends as column 0 of the newest
                // image.
                for (int i = 0; i <= 1; i++) {
                    coverPath = firstImage.getString(0);
                }
            }
            firstImage.close();
        }

        // Images are grouped by the column 1 value; the first image seen for a key, which is the
        // newest, becomes that folder's cover.
        HashMap<String, Album_Folder> albumMap = new HashMap<>();
        Album_Folder all = new Album_Folder();
        all.name = "All Albums";
        all.coverPath = coverPath;
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaProjections.projection, null, null, "date_added DESC");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(0);

                String name = cursor.getString(1);
                String mimeType = cursor.getString(2);
                long dateMillis = cursor.getLong(3);
                float lat = cursor.getFloat(4);
                float lng = cursor.getFloat(5);
                long id = cursor.getLong(6);

                Album_File file = new Album_File();
                file.type = 1;
                file.path = path;
                file.name = name;
                file.mimeType = mimeType;
                file.dateAdded = dateMillis;
                file.latitude = lat;
                file.longitude = lng;
                file.id = id;

                // Every image is added to All Albums as well as to its own group.
                all.files.add(file);

                Album_Folder folder = albumMap.get(name);

                if (folder == null) {
                    folder = new Album_Folder();
                    folder.name = name;
                    folder.coverPath = path;
                    folder.files.add(file);

                    albumMap.put(name, folder);
                } else {
                    folder.files.add(file);
                }

            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        ArrayList<Album_Folder> list = new ArrayList<>();
        list.add(all);

        // HashMap iteration order is unspecified, so the folders after All Albums appear in no
        // fixed order.
        for (Map.Entry<String, Album_Folder> entry : albumMap.entrySet()) {
            list.add(entry.getValue());
        }
        albumFolders = list;


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        albumList.setLayoutManager(layoutManager);

        albumAdapter = new FolderAdapter(this, albumFolders);

        albumList.setAdapter(albumAdapter);

        imageGrid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 3));

        imageAdapter = new ImageSelectionAdapter(this);

        imageGrid.setAdapter(imageAdapter);

        androidx.recyclerview.widget.LinearLayoutManager selectedLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false);
        // The orientation set here replaces the one given in the constructor, so the list scrolls
        // horizontally.
        selectedLayoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL);

        selectedList.setLayoutManager(selectedLayoutManager);

        selectedAdapter = new SelectedImageAdapter(this, this);

        selectedList.setAdapter(selectedAdapter);

        // Index 0 is always All Albums, so the grid starts out showing every image.
        currentFiles = albumFolders.get(0).files;

        imageAdapter.albums = currentFiles;

        imageAdapter.notifyDataSetChanged();
        try {

            // MediaPlayer.create returns null when the file cannot be opened, and the exception
            // that follows lands in the catch below.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.parse(MyApplication.selectedPath+"background_video.mp4"));

            videoDuration = mediaPlayer.getDuration(); // get duration in msec

            // Integer division drops the remainder, so 12500 ms becomes 12 seconds.
            videoDuration = Math.toIntExact(videoDuration / 1000); // convert milliseconds to seconds

            mediaPlayer.release(); // don't forget to release it

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {

    }
}
