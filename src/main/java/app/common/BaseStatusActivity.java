/*
 * Base activity for the app's screens. On creation it starts the Audience Network ads SDK, builds
 * a banner, asks for location and storage permissions through EasyPermissions, and copies the
 * watermark image from the assets into the data directory once those permissions are held.
 * Permission results go through onRequestPermissionsResult to EasyPermissions, which then calls
 * onPermissionsGranted or onPermissionsDenied. The open methods start the crafting, player and
 * image picker screens, passing the shared imagePaths list and the singleImageMode flag as extras.
 * In single mode, openImagePicker reads its selection state from Activity_VideoCrafting when that
 * is the running subclass.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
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
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class BaseStatusActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate from the package's versionName and stays null if that lookup fails. Because
     * it is static, every activity in the process reads the same value.
     */
    public static String appVersion;

    /**
     * Paths of the chosen images. openVideoCrafting wraps this list with Parceler and sends it
     * under the imageArrayExtra key.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /** this boolean holds the information regarding if the image selection will be
     for a single image or not  */
    public boolean singleImageMode = false;
    /**
     * onStop clears every callback and message on this handler. The delayed runnables in
     * openVideoCrafting and openImagePicker are posted to new Handler objects, so onStop does not
     * clear them.
     */
    public Handler handler = new Handler();
    /**
     * Starts as NONE. onCreate opens the crafting screen only when this is CREATE_VIDEO at that
     * point.
     */
    public StartAction startAction = StartAction.NONE;
    /**
     * Built in onCreate with the fb_nativead placement and a 50dp height. This class never loads
     * it or adds it to a layout.
     */
    public AdView bannerAd;
    /**
     * This class only sets these in openVideoCrafting, half a second after the crafting screen
     * starts: waitingForResult becomes false and delayDone becomes true.
     */
    public boolean waitingForResult, delayDone;


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before the ad objects below are created.
        AudienceNetworkAds.initialize(this);
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nativead));
        bannerAd = new AdView(this, getResources().getString(R.string.fb_nativead), AdSize.BANNER_HEIGHT_50);


        String path = getFilesDir() + "/ffmpeg";
        File file = new File(path);

        // The three permissions are checked as one set, so missing any one of them leads to the
        // request path.
        boolean readPermission = EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Without the permissions, the watermark is not copied here. onPermissionsGranted copies it later.
        if (!readPermission) {

            String rationale = getString(R.string.fine_location);
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            {
                // A PermissionHelper bound to this activity drives the request with request code
                // 123. The system's answer comes back through onRequestPermissionsResult.
                PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(BaseStatusActivity.this);
                int selectedRes = -1;
                if (rationale == null) {
                    rationale = permissionHelper.getContext().getString(pub.devrel.easypermissions.R.string.rationale_ask);
                }
                String positiveButtonText = permissionHelper.getContext().getString(android.R.string.ok);
                String negativeButtonText = permissionHelper.getContext().getString(android.R.string.cancel);

                String[] permsArray = permissions.clone();
                // When a permission is still missing, a request is made. The else branch instead
                // reports all of them as granted to EasyPermissions under code 123.
                if (!EasyPermissions.hasPermissions(permissionHelper.getContext(), permsArray.clone())) {
                    String[] perms = permsArray.clone();
                    boolean show = false;
                    // Because of the break, one permission that needs a rationale is enough to
                    // show the dialog before the request.
                    for (String perm : perms) {
                        // One permission passing shouldShowRequestPermissionRationale is enough to show the rationale dialog
                        // first. Otherwise the request goes out directly.
                        if (permissionHelper.shouldShowRequestPermissionRationale(perm)) {
                            show = true;
                            break;
                        }
                    }
                    if (show) {
                        permissionHelper.showRequestPermissionRationale(rationale, positiveButtonText, negativeButtonText, selectedRes, 123, perms);
                    } else {
                        permissionHelper.directRequestPermissions(123, perms);
                    }
                } else {
                    Object object = permissionHelper.getHost();
                    // Each result is 0, which equals PackageManager.PERMISSION_GRANTED.
                    // EasyPermissions therefore treats the whole set as granted and calls
                    // onPermissionsGranted.
                    int[] grantResults = new int[permsArray.clone().length];
                    for (int i = 0; i < permsArray.clone().length; i++) {
                        grantResults[i] = 0;
                    }
                    EasyPermissions.onRequestPermissionsResult(123, permsArray.clone(), grantResults, object);
                }
            }
        } else {
            // With the permissions already held, the watermark is copied unless a file of that
            // name exists. The second check runs the other copy method only if the first one left
            // no file behind.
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

            // The flag value 0 asks for the basic package info, which is enough to read
            // versionName.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            this.appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions splits the results into granted and denied lists and calls
        // onPermissionsGranted and onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * If any permission in perms fails shouldShowRequestPermissionRationale, this opens the settings dialog screen for a
     * result. Otherwise it does nothing.
     */
    @Override
    public void onPermissionsDenied(final int requestCode, final List<String> perms) {
        PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);
        boolean neverAskAgains = false;
        for (String permission : perms) {
            // After a denial, a false result means the user chose not to be asked again, so the
            // permission can only be granted from the app settings screen.
            if (helper.shouldShowRequestPermissionRationale(permission) == false) {
                neverAskAgains = true;
                break;
            }
        }
        if (neverAskAgains) {
            // These all start null, so each one falls back to the library's default text below. A
            // theme of -1 keeps the dialog's default theme.
            String rationale = null;
            String title = null;
            String positiveButton = null;
            String negativeButton = null;
            int theme = -1;

            if (TextUtils.isEmpty(rationale)) {
                rationale = getString(pub.devrel.easypermissions.R.string.rationale_ask_again);
            }
            if (TextUtils.isEmpty(title)) {
                title = getString(pub.devrel.easypermissions.R.string.title_settings_dialog);
            }
            if (TextUtils.isEmpty(positiveButton)) {
                positiveButton = getString(android.R.string.ok);
            }
            if (TextUtils.isEmpty(negativeButton)) {
                negativeButton = getString(android.R.string.cancel);
            }
            final int SETTINGS_REQUEST_CODE = AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE;

            AppSettingsDialog dialog = new AppSettingsDialog.Builder(this).setThemeResId(theme).setRationale(rationale).setTitle(title)
                    .setPositiveButton(positiveButton).setNegativeButton(negativeButton).setRequestCode(SETTINGS_REQUEST_CODE).build();
            // Create intent object to launch the settings screen.
            Intent intent = AppSettingsDialogHolderActivity.createShowDialogIntent(this, dialog);

            // Start for result
            Object mHost = this;
            // The host is this activity, so the settings screen starts from here. Its result
            // returns to onActivityResult under SETTINGS_REQUEST_CODE.
            if (mHost instanceof Activity) {
                ((Activity) mHost).startActivityForResult(intent, SETTINGS_REQUEST_CODE);
            } else if (mHost instanceof Fragment) {
                Fragment fragment = (Fragment) mHost;
                int settingsRequestCode = SETTINGS_REQUEST_CODE;
                Object hostCallback = fragment.getHost();
                if (hostCallback == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                fragment.startActivityForResult(intent, settingsRequestCode);
            }
        }
    }

    @Override
    public void onPermissionsGranted(final int requestCode, final List<String> perms) {
        // Called for the grant of request 123, whether the system sent it or onCreate reported it.
        // The cache folder is emptied first, then the watermark file is created if it is missing.
        File appDirectory;
        appDirectory = new File(StorageUtils.getAppCacheDir(this));
        if (appDirectory.exists()) {
            // Only direct children are deleted. A subfolder that still holds files fails delete
            // and stays, along with its contents.
            File[] files = appDirectory.listFiles();
            for (File file : files) {
                boolean isDeleted = file.delete();
            }
        }
        // After a successful first copy, the second call finds the file present and does nothing.
        // It copies only when the first call left no file.
        copyWatermarkIfMissing();
        copyWatermarkFromAssets();
    }

    public void openVideoCrafting() {
        // The current list is sent as it stands, including when it is empty.
        Intent intent = new Intent(BaseStatusActivity.this, Activity_VideoCrafting.class);
        intent.putExtra(StorageUtils.imageArrayExtra, org.parceler.Parcels.wrap(imagePaths));
        startActivity(intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waitingForResult = false;
                delayDone = true;
            }
        }, 500);
    }

    /**
     * Clears commandSucceeded on a crafting screen before opening the player. The saved path extra
     * is always null.
     */
    public void openSharingPlayer() {
        if (this instanceof Activity_VideoCrafting) {
            ((Activity_VideoCrafting) BaseStatusActivity.this).commandSucceeded = false;
        }
        Intent intent = new Intent(BaseStatusActivity.this, Activity_SharingVideoPlayer.class);
        intent.putExtra(StorageUtils.savedFilePathExtra, (String) null);
        startActivity(intent);
    }

    public void openImagePicker() {
        // In single mode the picker opens only from Activity_VideoCrafting, with request code 21.
        // From any other activity, single mode returns without opening anything. Multi-image
        // picking uses request code 1001.
        if (singleImageMode == true) {
            if (this instanceof Activity_VideoCrafting) {
                Activity_VideoCrafting activity = (Activity_VideoCrafting) BaseStatusActivity.this;
                Intent intent = new Intent(activity, Activity_SelectImage.class);
                intent.putExtra("tapped_index", activity.selectedIndex);
                // selectedIndex must be a valid index into imageSizes, or get throws. The picker
                // receives that slot's aspect ratio as ASPECT_X and ASPECT_Y.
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

    public void copyWatermarkFromAssets() {
        // Streams the asset named by watermark_image into the data directory in 1 KB chunks, but
        // only when no file of that name exists there.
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
                // read returns -1 at the end of the asset, which ends the loop. Each pass writes
                // exactly the bytes just read.
                while ((read = in.read(buffer, 0, 1024)) >= 0) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A copy that failed is removed, so the existence checks copy it again.
                watermarkImageFile.delete();
            }
        }
    }

    public void copyWatermarkIfMissing() {
        // Performs the same steps as copyWatermarkFromAssets and writes to the same path, so
        // whichever runs first creates the file.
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
                // A copy that failed is removed, so the existence checks copy it again.
                watermarkImageFile.delete();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null removes every pending callback and message on handler, so nothing queued on
        // it runs after the activity stops.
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
     * This class acts only on CREATE_VIDEO, in onCreate.
     */
    public enum StartAction {
        CREATE_VIDEO, VIDEO_PLAYER, SAVED_VIDEO, MUSIC_LIST, NONE, SELECT_IMAGE, SELECT_SINGLE_IMAGE
    }

}
