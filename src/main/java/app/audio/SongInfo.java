/*
 * Looks up one MediaStore audio row by exact file path and keeps its title and artist,
 * substituting fallbacks so that neither field ends up null.
 */
package app.audio;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

/**
 * Title and artist of a song file, from its MediaStore row; the file name (less its extension)
 * stands in for a missing title.
 */
public class SongInfo {
    public String title;
    public String artist;

    public SongInfo(Activity activity, String path) {
        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                title = cursor.getString(0);
                artist = cursor.getString(1);
            }
            cursor.close();
        }
        if (title == null || title.length() == 0) {
            String name = new File(path).getName();
            // The extension is dropped only when a dot follows the first character: "track.mp3"
            // gives "track", while ".hidden" (dot at 0) stays whole.
            title = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        }
        // A missing row and MediaStore's unknown-artist marker both end as an empty artist.
        if (artist == null || artist.equals(MediaStore.UNKNOWN_STRING)) {
            artist = "";
        }
    }
}
