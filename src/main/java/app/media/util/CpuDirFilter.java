/*
 * Static helpers shared across screens: a file filter for CPU core folders and the floating
 * overlay's anchor state.
 */
package app.media.util;

import android.content.res.Resources;
import android.graphics.Point;

import java.io.FileFilter;
import java.util.regex.Pattern;

public class CpuDirFilter {
    /** Accepts the per-core folders (cpu0, cpu1, ...) of /sys/devices/system/cpu/. */
    public static FileFilter filter = file -> Pattern.matches("cpu[0-9]+", file.getName());

    /** Last anchor of the floating overlay; 0 means not set yet. */
    public static int lastX, lastY;

    /** The default anchor: the bottom right corner of the screen. */
    public static Point getPosition() {
        // Built from the system display metrics, e.g. Point(1080, 2340) on a 1080x2340 screen.
        return new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
    }
}
