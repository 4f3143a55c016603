/*
 * Shared projection for image queries; a cursor built from it has column indexes 0 to 6 in this
 * order, so reordering shifts every index read.
 */
package app.status.main.ui.util;

import android.provider.MediaStore;

/**
 * Image columns in the order the picker reads them: path, folder name, mime type, date added,
 * latitude, longitude, id.
 */
public class MediaProjections {
    public static String[] projection = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media._ID
    };
}
