/*
 * Reduces a path or link to a bare file name ending in a known media extension, one of mp4, jpg
 * and jpeg.
 */
package app.media.util;

public class FilePathUtils {
    public static final String[] MEDIA_EXTENSIONS = {"mp4", "jpg", "jpeg"};

    /**
     * Each extension found anywhere in the input rebuilds the result, so a later match in the list
     * wins; e.g. /a/b/clip.mp4?x=1 splits on .mp4 into /a/b/clip and gives clip.mp4, and input
     * with none of the extensions is returned unchanged.
     */
    public static String getFileName(String fileName) {
        String result = fileName;

        for (String extension : MEDIA_EXTENSIONS) {
            if (fileName.contains(extension)) {
                String[] parts = fileName.split("\\." + extension);
                String vidName = parts[0];
                // text after the extension; empty when nothing follows it
                String rest = parts.length > 1 ? parts[1] : "";

                String baseName = vidName.substring(vidName.lastIndexOf("/") + 1);

                result = baseName + "." + extension;
            }
        }

        return result;
    }
}
