/*
 * Holds one process-wide InstaFloatView and adds it to the screen as an overlay window. The
 * singleton builds its fields from MyApplication.instance when the class loads, so that instance
 * must already exist. show() does nothing while the view is attached or overlay permission is
 * missing. Otherwise it picks a window type for the API level, places the window from
 * CpuDirFilter's last position, hands the window manager and params to the view and adds it; the
 * view removes itself through dismiss().
 */
package f.p.b.d.b.overlay;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.media.util.CpuDirFilter;

public class OverlayManager {

    public static final OverlayManager instance = new OverlayManager();
    public Context context = MyApplication.instance.getApplicationContext();
    public WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    /**
     * One view is reused across show calls; the parent check in show keeps it from being added
     * twice.
     */
    public InstaFloatView instaFloatView = new InstaFloatView(context);

    public OverlayManager() {

    }

    /**
     * Rounds to the nearest pixel: 100 dp at density 2.75 is 275 + 0.5, which gives 275.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics dm = MyApplication.instance.getResources().getDisplayMetrics();
        return (int) (dp * dm.density + 0.5f);
    }

    public void show() {
        if (instaFloatView != null && instaFloatView.getParent() != null) {
            return;
        }
        try {
            boolean hasPermission = true;
            // Below API 23 no runtime permission check is made.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                hasPermission = Settings.canDrawOverlays(context);
            }
            if (hasPermission) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    try {
                        String model = android.os.Build.MODEL;
                        // Only on API 20 to 22, and only for models whose name contains the string
                        // checked here, is TYPE_PHONE used instead.
                        if (!TextUtils.isEmpty(model) && model.toLowerCase().contains("vivo") && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                layoutParams.format = PixelFormat.RGBA_8888;
                // The window takes no key focus and lets touches outside it reach the windows
                // behind.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                layoutParams.dimAmount = 0.5f;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Top-left gravity makes x and y offsets from the top-left corner of the screen.
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

                // Zero counts as unset: the position is read from CpuDirFilter.getPosition and
                // cached back into lastX, and likewise lastY below.
                if (CpuDirFilter.lastX == 0) {
                    CpuDirFilter.lastX = CpuDirFilter.getPosition().x;
                }
                // For example, lastX 500 at density 2 gives x = 500 - 200 = 300.
                layoutParams.x = CpuDirFilter.lastX - dpToPx(100);

                if (CpuDirFilter.lastY == 0) {
                    CpuDirFilter.lastY = CpuDirFilter.getPosition().y;
                }
                layoutParams.y = CpuDirFilter.lastY - dpToPx(200);
                // Set before addView so that dragging and dismiss work as soon as the window
                // appears.
                instaFloatView.setWindowManager(this.windowManager);
                instaFloatView.setLayoutParams(layoutParams);
                windowManager.addView(instaFloatView, layoutParams);
            }
        } catch (Exception e) {
            // Any exception, such as the platform refusing the window, is printed and the view is
            // left unattached.
            e.printStackTrace();
        }
    }

}
