/*
 * Saves the crop screen's result as a JPEG in the download folder under the data directory, then
 * hands its path to the activity. When a preview has been placed (isImageLoaded), a copy of the
 * full layout's drawing cache is written at quality 70, and returnCroppedImage is called at once.
 * Otherwise the crop view's crop is halved, written at quality 80 and passed to the media scanner.
 * CropImageMediaScanListener then returns the image when the scan ends. Both paths set croppedPath
 * on success and hide the progress bar with a toast on failure.
 */
package app.activity.listeners;

import android.graphics.Bitmap;
import java.text.SimpleDateFormat;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import app.common.StorageUtils;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_cropImage;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class CropImageSaveListener implements View.OnClickListener {
    public final Activity_cropImage activity;

    public CropImageSaveListener(Activity_cropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        {
            activity.progressBar.setVisibility(View.VISIBLE);
            // When a preview has been placed, the full layout is captured as drawn. Otherwise
            // the crop view's own crop is saved at half size.
            if (Activity_cropImage.isImageLoaded) {
                activity.progressBar.setVisibility(View.VISIBLE);
                // createBitmap copies the cache, so later redraws of the layout do not change what
                // is written.
                Bitmap bitmap = Bitmap.createBitmap(activity.fullLayout.getDrawingCache());
                activity.fullLayout.setDrawingCacheEnabled(true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
                String dataDir = StorageUtils.getDataDirectory(activity) + "/";
                File downloadDir = new File(dataDir + MyApplication.downloadPath + "/");

                downloadDir.mkdirs();
                // A random number from 0 to 9999 keeps two saves in the same second from usually
                // sharing a name, e.g. Photo-ddMMyyyy_HHmmss-42.jpg.
                int num = new Random().nextInt(10000);
                String fname = "Photo-" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + "-" + num + ".jpg";
                File file = new File(downloadDir, fname);

                // A name clash is settled by deleting the old file, not by choosing another name.
                if (file.exists()) {
                    file.delete();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // compress answers false when the stream fails, e.g. on a full storage
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)) {
                        throw new IOException("not written: " + file);
                    }
                    // croppedPath is set only after compress has reported success.
                    activity.croppedPath = file.getAbsolutePath();
                    out.flush();
                    out.close();
                    activity.progressBar.setVisibility(View.GONE);
                    // In this branch the image is returned directly, without a media scan.
                    activity.returnCroppedImage();
                } catch (Exception e) {
                    // Reached on any failure, including the IOException thrown when compress
                    // returns false. Try-with-resources has already closed the stream by then.
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Failed to Crop File.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Bitmap cropped = activity.cropView.getCroppedImage();
                // Halves each side with integer division, e.g. a 1081×721 crop becomes 540×360, a
                // quarter of the pixels.
                cropped = Activity_cropImage.scaleBitmap(cropped, cropped.getWidth() / 2, cropped.getHeight() / 2);
                FileOutputStream fOut = null;
                try {
                    String rootDir = StorageUtils.getDataDirectory(activity);
                    File downloadDir = new File(rootDir + "/" + MyApplication.downloadPath + "/");

                    // mkdir creates only the last folder, so the data directory itself must
                    // already exist.
                    if (!downloadDir.exists()) {
                        downloadDir.mkdir();
                    }
                    // The name has one-second resolution, e.g. IMG_yyyyMMddHHmmss.jpg, so a second
                    // save within the same second overwrites the first file.
                    File file = new File(downloadDir,
                            "IMG_" + new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + ".jpg");
                    fOut = new FileOutputStream(file);
                    if (!cropped.compress(Bitmap.CompressFormat.JPEG, 80, fOut)) {
                        throw new IOException("not written: " + file);
                    }
                    activity.croppedPath = file.getAbsolutePath();
                    // The progress bar stays visible here; CropImageMediaScanListener hides it and
                    // returns the image when the scan completes.
                    MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new CropImageMediaScanListener(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Failed to Crop File.", Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs on success and failure alike, so the stream is closed even when
                    // compress throws. Errors while closing are ignored.
                    try {
                        if (fOut != null) {
                            fOut.flush();
                            fOut.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
