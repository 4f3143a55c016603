package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SelectImage;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_SharingVideoPlayer;
import com.evlaren.mbitvideostatus.statusapp.activity.Activity_VideoCrafting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/**
 * Base for the status screens. Holds the shared image list, banner ad and start action, and uses
 * request code 123 for the storage and location permission request.
 */
public class BaseStatusActivity extends e.b.k.h_2 implements n.a.a.b {

    public static String appVersion;

    /**
     * Paths of the picked images. openVideoCrafting sends them to the crafting screen under
     * imageArrayExtra.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /** this boolean holds the information regarding if the image selection will be
     for a single image or not  */
    public boolean singleImageMode = false;
    public Handler handler = new Handler();
    /**
     * Read once, near the end of onCreate, where only CREATE_VIDEO does anything. It must be set
     * before onCreate runs (for example in a subclass field initializer), or nothing is launched.
     */
    public StartAction startAction = StartAction.NONE;
    public AdView bannerAd;
    /**
     * openVideoCrafting clears the first and sets the second 500 ms after it starts the crafting
     * screen.
     */
    public boolean waitingForResult, delayDone;


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaSessionCompat.h1(this);
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nativead));
        bannerAd = new AdView(this, getResources().getString(R.string.fb_nativead), AdSize.BANNER_HEIGHT_50);


        String path = getFilesDir() + "/ffmpeg";
        File file = new File(path);

        // The same three permissions are listed again just below. Keep both lists in step.
        boolean readPermission = MediaSessionCompat.f1(this, Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Without the permissions, the watermark is not copied here. e() copies it later.
        if (!readPermission) {

            String rationale = getString(R.string.fine_location);
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            {
                n.a.a.i.e_2 permissionHelper = n.a.a.i.e_2.c(BaseStatusActivity.this);
                int selectedRes = -1;
                if (rationale == null) {
                    rationale = permissionHelper.b().getString(n.a.a.d_2.rationale_ask);
                }
                String positiveButtonText = permissionHelper.b().getString(android.R.string.ok);
                String negativeButtonText = permissionHelper.b().getString(android.R.string.cancel);

                // Each hand-off gets its own clone, so nothing a callee does to an array reaches
                // permissions.
                String[] permsArray = permissions.clone();
                if (!MediaSessionCompat.f1(permissionHelper.b(), permsArray.clone())) {
                    String[] perms = permsArray.clone();
                    boolean show = false;
                    for (String perm : perms) {
                        // One permission passing d(...) is enough to show the rationale dialog
                        // first. Otherwise the request goes out directly.
                        if (permissionHelper.d(perm)) {
                            show = true;
                            break;
                        }
                    }
                    if (show) {
                        // Both branches and the already-granted path below use 123. Keep them
                        // equal.
                        permissionHelper.e(rationale, positiveButtonText, negativeButtonText, selectedRes, 123, perms);
                    } else {
                        permissionHelper.a(123, perms);
                    }
                } else {
                    // Everything is already granted here, so an all-zero result array
                    // (PackageManager.PERMISSION_GRANTED) is passed on as if a request had just
                    // returned.
                    Object object = permissionHelper.a_4;
                    int[] grantResults = new int[permsArray.clone().length];
                    for (int i = 0; i < permsArray.clone().length; i++) {
                        grantResults[i] = 0;
                    }
                    MediaSessionCompat.r2(123, permsArray.clone(), grantResults, object);
                }
            }
        } else {
            // The second copy step below runs only if the first one left no file.
            File file1 = new File(StorageUtils.getDataDirectory(this), getResources().getString(R.string.watermark_image));
            if (!file1.exists()) {
                copyWatermarkIfMissing();
            }
            File file2 = new File(StorageUtils.getDataDirectory(this), getResources().getString(R.string.watermark_image));

            if (!file2.exists()) {
                copyWatermarkFromAssets();
            }
        }

        if (startAction == StartAction.CREATE_VIDEO) {
            openVideoCrafting();
        }


        try {

            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            // This is a static field, so all instances share the last versionName read. It stays
            // null if the package lookup fails.
            this.appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MediaSessionCompat.r2(requestCode, permissions, grantResults, this);
    }

    /**
     * If any permission in perms fails helper.d, this opens the settings dialog screen for a
     * result. Otherwise it does nothing.
     */
    @Override
    public void l(final int requestCode, final List<String> perms) {
        n.a.a.i.e_2 helper = n.a.a.i.e_2.c(this);
        boolean neverAskAgains = false;
        for (String permission : perms) {
            if (helper.d(permission) == false) {
                neverAskAgains = true;
                break;
            }
        }
        if (neverAskAgains) {
            String rationale = null;
            String title = null;
            String positiveButton = null;
            String negativeButton = null;
            // Every null string below is always replaced by a default text before the dialog is
            // built.
            int theme = -1;

            if (TextUtils.isEmpty(rationale)) {
                rationale = getString(n.a.a.d_2.rationale_ask_again);
            }
            if (TextUtils.isEmpty(title)) {
                title = getString(n.a.a.d_2.title_settings_dialog);
            }
            if (TextUtils.isEmpty(positiveButton)) {
                positiveButton = getString(android.R.string.ok);
            }
            if (TextUtils.isEmpty(negativeButton)) {
                negativeButton = getString(android.R.string.cancel);
            }
            // This is the dialog's request code, which differs from the 123 used for the
            // permission request.
            final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 16061;

            AppSettingsDialog dialog = new AppSettingsDialog(this, theme, rationale, title,
                    positiveButton, negativeButton, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE, 0, null);
            // Create intent object to launch the settings screen.
            Intent intent = AppSettingsDialogHolderActivity.z(dialog.a_4, dialog);

            // Start for result
            Object mHost = dialog.a_5;
            // A host that is neither an Activity nor a Fragment starts nothing.
            if (mHost instanceof Activity) {
                ((Activity) mHost).startActivityForResult(intent, dialog.b_3);
            } else if (mHost instanceof Fragment) {
                Fragment fragment = (Fragment) mHost;
                int settingsRequestCode = dialog.b_3;
                e.m.a.h_2 hostCallback = fragment.a_14;
                // A fragment without a host callback is not attached, so this throws instead of
                // starting the screen.
                if (hostCallback == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                hostCallback.d(fragment, intent, settingsRequestCode, null);
            }
        }
    }

    /**
     * Empties the app cache directory one level deep, then copies the watermark if it is missing.
     * Subdirectories that still hold files stay, because File.delete fails on a non-empty
     * directory.
     */
    @Override
    public void e(final int requestCode, final List<String> perms) {
        File appDirectory;
        appDirectory = new File(StorageUtils.getAppCacheDir(this));
        if (appDirectory.exists()) {
            File[] files = appDirectory.listFiles();
            for (File file : files) {
                boolean isDeleted = file.delete();
                String str = "" + isDeleted;
            }
        }
        copyWatermarkIfMissing();
        copyWatermarkFromAssets();
    }

    public void openVideoCrafting() {
        Intent intent = new Intent(BaseStatusActivity.this, Activity_VideoCrafting.class);
        intent.putExtra(StorageUtils.imageArrayExtra, m.a.c.b(imagePaths));
        startActivity(intent);
        // This is a fresh Handler, so onStop does not cancel this post.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waitingForResult = false;
                delayDone = true;
            }
        }, 500);
    }

    /**
     * Clears shareRequested on a crafting screen before opening the player. The saved path extra
     * is always null.
     */
    public void openSharingPlayer() {
        if (this instanceof Activity_VideoCrafting) {
            ((Activity_VideoCrafting) BaseStatusActivity.this).shareRequested = false;
        }
        Intent intent = new Intent(BaseStatusActivity.this, Activity_SharingVideoPlayer.class);
        intent.putExtra(StorageUtils.savedFilePathExtra, (String) null);
        startActivity(intent);
    }

    /**
     * In single-image mode, only Activity_VideoCrafting opens the picker (code 21, with the tapped
     * slot's aspect ratio). Any other subclass returns without starting anything. Multi-image mode
     * uses code 1001.
     */
    public void openImagePicker() {
        if (singleImageMode == true) {
            if (this instanceof Activity_VideoCrafting) {
                Activity_VideoCrafting activity = (Activity_VideoCrafting) BaseStatusActivity.this;
                Intent intent = new Intent(activity, Activity_SelectImage.class);
                intent.putExtra("tapped_index", activity.selectedIndex);
                // selectedIndex must be a valid index into imageSizes, or get throws.
                intent.putExtra("ASPECT_X", activity.imageSizes.get(activity.selectedIndex).aspectX);
                intent.putExtra("ASPECT_Y", activity.imageSizes.get(activity.selectedIndex).aspectY);
                intent.putExtra(StorageUtils.singleImageExtra, singleImageMode);
                activity.startActivityForResult(intent, 21);
            }
            return;
        }
        Intent intent = new Intent(BaseStatusActivity.this, Activity_SelectImage.class);
        intent.putExtra(StorageUtils.singleImageExtra, singleImageMode);
        this.startActivityForResult(intent, 1001);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    /**
     * Copies the watermark asset into the data directory under the same name, but only when the
     * file is missing. A read of -1 ends the loop.
     */
    public void copyWatermarkFromAssets() {
        File watermarkImageFile = new File(StorageUtils.getDataDirectory(BaseStatusActivity.this), getResources().getString(R.string.watermark_image));
        String stPath = watermarkImageFile.getAbsolutePath();
        if (!watermarkImageFile.exists()) {
            AssetManager assetManager = getAssets();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(getResources().getString(R.string.watermark_image));
                byte[] buffer = new byte[1024];
                int read;
                out = new FileOutputStream(watermarkImageFile);
                while ((read = in.read(buffer, 0, 1024)) >= 0) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same copy as copyWatermarkFromAssets. Neither method touches an existing file.
     */
    public void copyWatermarkIfMissing() {
        File watermarkImageFile = new File(StorageUtils.getDataDirectory(BaseStatusActivity.this), getResources().getString(R.string.watermark_image));
        if (!watermarkImageFile.exists()) {
            AssetManager assetManager = getAssets();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open(getResources().getString(R.string.watermark_image));
                byte[] buffer = new byte[1024];
                int read;
                out = new FileOutputStream(watermarkImageFile);
                while ((read = in.read(buffer, 0, 1024)) >= 0) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This removes only what was posted on handler. Handlers created in openVideoCrafting and
        // openImagePicker keep their posts.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only CREATE_VIDEO and NONE are read in this class.
     */
    public enum StartAction {
        CREATE_VIDEO, VIDEO_PLAYER, SAVED_VIDEO, MUSIC_LIST, NONE, SELECT_IMAGE, SELECT_SINGLE_IMAGE
    }

}
