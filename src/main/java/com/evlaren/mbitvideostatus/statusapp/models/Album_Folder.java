/*
 * Holder for one image folder; files starts as an empty list, never null, for callers to add to.
 */
package com.evlaren.mbitvideostatus.statusapp.models;

import java.util.ArrayList;

/**
 * A folder (bucket) of device images, with its cover image.
 */
public class Album_Folder {
    public String name;
    public String coverPath;
    public ArrayList<Album_File> files = new ArrayList<>();
}
