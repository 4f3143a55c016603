/*
 * Serializes the whole favourites list with Gson into one preferences string and reads it back the
 * same way.
 */
package app.status.core.screen.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaren.mbitvideostatus.model.ModelVideoList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The liked templates, kept as one JSON list in shared preferences.
 */
public class VideoStore {
    public static final String PREFS_NAME = "favourite_videos", KEY_VIDEOS = "videos";
    public final SharedPreferences prefs;

    public VideoStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Returns null when nothing was saved yet. */
    public ArrayList<ModelVideoList> loadVideos() {
        String json = prefs.getString(KEY_VIDEOS, null);
        // The TypeToken keeps the element type that erasure would lose, so Gson builds
        // ModelVideoList objects.
        return json == null ? null : new Gson().<ArrayList<ModelVideoList>>fromJson(json, new TypeToken<ArrayList<ModelVideoList>>() {}.getType());
    }

    public void saveVideos(ArrayList<ModelVideoList> videos) {
        // Each save rewrites the whole list, synchronously through commit.
        prefs.edit().putString(KEY_VIDEOS, new Gson().toJson(videos)).commit();
    }
}
