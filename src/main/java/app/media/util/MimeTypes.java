/*
 * Maps file names to MIME types and tells video files apart by the text after the last dot, using
 * two fixed tables filled once in a static block.
 */
package app.media.util;

import java.util.HashMap;
import java.util.HashSet;

/**
 * 根据文件获取mimeType类型
 */
public class MimeTypes {
    public static HashMap<String, String> MIME_TYPES = new HashMap<>();
    public static HashSet<String> VIDEO_EXTENSIONS = new HashSet<>();

    static {
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("mov", "video/mov");

        MIME_TYPES.put("jpg", "image/*");
        MIME_TYPES.put("png", "image/*");
        MIME_TYPES.put("jpeg", "image/*");
        MIME_TYPES.put("gif", "image/*");

        VIDEO_EXTENSIONS.add("mp4");
        VIDEO_EXTENSIONS.add("mov");
    }

    public static String getMimeType(String fileName) {
        // Lookup is case-sensitive and uses the last segment, e.g. a.b.MP4 gives MP4, which is
        // absent, so null is returned; a name without a dot is looked up whole.
        String[] splitted = fileName.split("\\.");
        String ex = splitted[splitted.length - 1];
        return MIME_TYPES.get(ex);
    }
    public static boolean isVideoExtension(String fileName) {
        String[] splitted = fileName.split("\\.");
        String ex = splitted[splitted.length - 1];
        return VIDEO_EXTENSIONS.contains(ex);
    }

}
