/*
 * Holds the app's private SharedPreferences file "Photo Video Creator" and one editor for it, both
 * created when an instance is built. MyApplication.instance must already be set at that point.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class PreferenceStore {
    public static PreferenceStore instance;
    public SharedPreferences prefs =
            MyApplication.instance.getSharedPreferences("Photo Video Creator", Context.MODE_PRIVATE);
    public SharedPreferences.Editor prefsEditor;

    {
        prefsEditor = prefs.edit();
    }

}
