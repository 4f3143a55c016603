/*
 * Plain record of a file and its row type, with a linear lookup over a list.
 */
package app.media.model;

import java.io.File;
import java.util.List;

/**
 * One file of a media grid; type 0 is a video row, 1 an image row.
 */
public class MediaItem {
    public File file;
    public int type;

    /** True when an item of the list holds this file. */
    public static boolean contains(List<MediaItem> items, File file) {
        for (MediaItem item : items) {
            // File.equals compares path strings, so one file reached by two different paths does
            // not match.
            if (item.file.equals(file))
                return true;
        }
        return false;
    }
}
