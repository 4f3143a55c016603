/*
 * Static helpers that build and create the app's folders and file paths. These are a data folder
 * under internal files, a cache folder under the cache dir, and an app-named folder on external
 * storage with status and saver subfolders. There are also helpers for copying, recursive delete,
 * media scanning and sharing. Each folder getter creates its folder with a single mkdir when it is
 * missing and returns the absolute path ending in a separator, so callers append file names
 * directly. Several getters also store their result in the static fields appFolder, cacheFolder
 * and externalStoragePath, so those fields hold whatever the most recent call built.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class StorageUtils {
    public static boolean cancelRequested;
    public static File appFolder;
    public static File cacheFolder;
    public static File dataRoot;
    public static final File tempAudioDir;
    public static List<Integer> likedIds = new ArrayList<>();
    /**
     * Intent extra keys shared between activities. BaseStatusActivity uses all three.
     */
    public static String singleImageExtra = "SelectingOneImage", savedFilePathExtra = "saved_file_path", imageArrayExtra = "imageArray";
    public static String externalStoragePath;
    public static boolean scanEnabled = false;
    public static File externalRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
    /**
     * Only deleteRecursively adds to this total, and it is never reset in this class, so it keeps
     * growing across calls.
     */
    public static long totalBytesDeleted = 0;

    static {

        // dataRoot is first set on external storage and then replaced with the internal data
        // directory. That replacement needs MyApplication.appContext to be set before this class
        // loads. tempAudioDir sits under the final dataRoot.
        dataRoot = new File(externalRoot, "MBit Video Status Maker");

        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);


        dataRoot = new File(getDataDirectory(MyApplication.appContext));

        tempAudioDir = new File(dataRoot, ".temp_audio");

    }

    public static void scanMediaFile(Activity activity, File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);
    }

    /**
     * Copies the whole source to dest_path through file channels, creating or overwriting the
     * destination. A missing source throws FileNotFoundException before the destination is opened.
     * Both streams close even when the transfer throws.
     */
    public static void copyFile(String src_path, String dest_path) throws IOException {
        try (FileInputStream fis = new FileInputStream(src_path);
             FileOutputStream fos = new FileOutputStream(dest_path)) {
            FileChannel src = fis.getChannel();
            FileChannel dest = fos.getChannel();
            src.transferTo(0, src.size(), dest);
        }
    }

    /**
     * Deletes a file or a folder tree depth first, so each folder is emptied before its own
     * delete. Returns only whether rootFile itself was deleted, and false when it did not exist.
     */
    public static boolean deleteRecursively(File rootFile) {
        boolean deleted = false;
        if (rootFile.exists()) {
            if (rootFile.isDirectory()) {
                // listFiles gives null on an I/O error. In that case no children are removed and
                // the folder's own delete fails unless it is already empty.
                File[] files = rootFile.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        totalBytesDeleted += file.length();
                        deleteRecursively(file);
                    }
                }
                totalBytesDeleted += rootFile.length();
                deleted = rootFile.delete();
            } else {
                totalBytesDeleted += rootFile.length();
                deleted = rootFile.delete();
            }
        }
        return deleted;
    }

    /**
     * The result has the form <cacheDir>/<app_name>/. Files built from this path, such as those
     * from createTempVideoPath, are deleted when onPermissionsGranted empties this folder.
     */
    public static String getAppCacheDir(Activity activity) {
        StringBuilder builder = new StringBuilder();
        builder.append(activity.getCacheDir().getAbsolutePath());
        builder.append(File.separator);
        builder.append(activity.getResources().getString(R.string.app_name));
        cacheFolder = new File(builder.toString());
        if (!cacheFolder.exists())
            cacheFolder.mkdir();
        builder = new StringBuilder();
        builder.append(cacheFolder.getAbsolutePath());
        builder.append(File.separator);
        return builder.toString();
    }

    /**
     * The result has the form <filesDir>/<data_directory>/. BaseStatusActivity keeps the watermark
     * image here.
     */
    public static String getDataDirectory(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append(new ContextWrapper(context).getFilesDir().getPath());
        builder.append(File.separator);
        builder.append(context.getResources().getString(R.string.data_directory));
        File file = new File(builder.toString());
        if (!file.exists())
            file.mkdir();
        builder = new StringBuilder();
        builder.append(file.getAbsolutePath());
        builder.append(File.separator);
        return builder.toString();
    }

    /**
     * The result has the form <filesDir>/<data_directory>/<dir>/. mkdir creates only the last
     * level, so the data folder must already exist, which getDataDirectory ensures. A nested dir
     * such as a/b needs a to exist too.
     */
    public static String getDataSubDirectory(Context context, String dir) {
        StringBuilder builder = new StringBuilder();

        builder.append(new ContextWrapper(context).getFilesDir().getPath());

        builder.append(File.separator);
        builder.append(context.getResources().getString(R.string.data_directory));
        builder.append("/");
        builder.append(dir);
        builder.append("/");

        File file = new File(builder.toString());
        if (!file.exists())
            file.mkdir();
        builder = new StringBuilder();
        builder.append(file.getAbsolutePath());
        builder.append(File.separator);
        return builder.toString();
    }

    /**
     * The result has the form <external storage>/<app_name>/, the same path that getAppFolderPath
     * returns.
     */
    public static String getExternalAppDir(Context context) {
        externalStoragePath = Environment.getExternalStorageDirectory().toString();
        StringBuilder appFolderPath = new StringBuilder();
        appFolderPath.append(externalStoragePath);
        appFolderPath.append(File.separator);
        appFolderPath.append(context.getResources().getString(R.string.app_name));
        appFolder = new File(appFolderPath.toString());
        if (!appFolder.exists()) {
            appFolder.mkdir();
        }
        appFolderPath = new StringBuilder();
        appFolderPath.append(appFolder.getAbsolutePath());
        appFolderPath.append(File.separator);
        return appFolderPath.toString();
    }

    /**
     * The app folder already ends in a separator, so the result reads <app
     * folder>//<status_directory>/<fileName>.mp4. File and the file system treat the doubled
     * separator as one.
     */
    public static String getStatusFilePath(Activity activity, String fileName) {
        StringBuilder builder = new StringBuilder();
        builder.append(getExternalAppDir(activity));
        builder.append(File.separator);
        builder.append(activity.getResources().getString(R.string.status_directory));
        builder.append(File.separator);
        File file = new File(builder.toString());
        if (!file.exists())
            file.mkdir();
        builder.append(fileName);
        builder.append(".mp4");
        return builder.toString();
    }

    /**
     * The pattern yyyyMMddhhmmssa uses the 12-hour clock plus an AM/PM marker, so 15:05:09 appears
     * as 030509 followed by the marker. Two calls within the same second produce the same name.
     */
    public static String newVideoFilePath(Activity activity) {
        String videoFileName = "MBit_Video_Status_ Maker";

        String timeStamp = new SimpleDateFormat("yyyyMMddhhmmssa",
                Locale.getDefault()).format(Calendar.getInstance().getTime());
        StringBuilder builder = new StringBuilder();
        builder.append(getExternalAppDir(activity));
        builder.append(File.separator);
        builder.append(activity.getResources().getString(R.string.status_directory));
        builder.append(File.separator);

        File file = new File(builder.toString());
        if (!file.exists())
            file.mkdir();
        builder.append(videoFileName);
        builder.append(timeStamp);
        builder.append(".mp4");
        return builder.toString();
    }

    public static String getAppFolderPath(Context context) {
        externalStoragePath = Environment.getExternalStorageDirectory().toString();
        StringBuilder builder = new StringBuilder();
        builder.append(externalStoragePath);
        builder.append(File.separator);
        builder.append(context.getResources().getString(R.string.app_name));
        appFolder = new File(builder.toString());
        if (!appFolder.exists()) {
            appFolder.mkdir();
        }
        builder = new StringBuilder();
        builder.append(appFolder.getAbsolutePath());
        builder.append(File.separator);
        return builder.toString();
    }

    /**
     * Uses the same name scheme as newVideoFilePath, but the file goes in the cache folder instead
     * of the external status folder.
     */
    public static String createTempVideoPath(Activity activity) {
        String tempFileName = "MBit_Video_Status_ Maker";
        String timeStamp = new SimpleDateFormat("yyyyMMddhhmmssa",
                Locale.getDefault()).format(Calendar.getInstance().getTime());
        return getAppCacheDir(activity) + tempFileName + timeStamp + ".mp4";
    }

    /**
     * The result has the form <external app folder>//<wasaver_directory>/. This call also leaves
     * appFolder pointing at the saver folder rather than the app folder.
     */
    public static String getWaSaverDir(Activity activity) {
        externalStoragePath = StorageUtils.getExternalAppDir(activity);
        StringBuilder appFolderPath = new StringBuilder();
        appFolderPath.append(externalStoragePath);
        appFolderPath.append(File.separator);
        appFolderPath.append(activity.getResources().getString(R.string.wasaver_directory));
        appFolder = new File(appFolderPath.toString());
        if (!appFolder.exists()) {
            appFolder.mkdir();
        }
        appFolderPath = new StringBuilder();
        appFolderPath.append(appFolder.getAbsolutePath());
        appFolderPath.append(File.separator);
        return appFolderPath.toString();
    }

    @SuppressLint("WrongConstant")
    public static void shareFile(String file_path, Context context) {
        Uri imageUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".provider", new File(file_path));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                imageUri);
        shareIntent.setType("video/*");
        // NEW_TASK lets the share start from a context that is not an activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share an Video");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "What's Your Mood Today??\n\n Create amazing Video according to your mood with MBit Video Status : Video Status maker -" + context.getResources().getString(R.string.download_more_from_link));
        context.startActivity(Intent.createChooser(shareIntent, "Share File Using!"));
    }
}
