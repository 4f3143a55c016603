/*
 * Holds one image slot: path, the prefix and postfix JSON arrays, and selectedPath. The
 * constructor stores path, prefix and postfix, and selectedPath starts null until a caller sets
 * it.
 */
package app.video.core.ui.model;

import org.json.JSONArray;

/**
 * One image input of a template config: its file and the ffmpeg arguments around it.
 * selectedPath, when set, is the user's image that takes the place of path.
 */
public class ImageItem {
    public String path;
    public String selectedPath;
    public JSONArray prefix;
    public JSONArray postfix;

    public ImageItem(String name, int width, int height, String path, JSONArray prefix, JSONArray postfix) {
        this.path = path;
        this.prefix = prefix;
        this.postfix = postfix;
    }
}
