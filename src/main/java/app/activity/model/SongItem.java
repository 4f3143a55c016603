/*
 * Plain holder whose public fields start unset and are filled by its user.
 */
package app.activity.model;

/**
 * One device song in the music list.
 */
public class SongItem {
    public String path;
    public String name;
    public String title;
}
