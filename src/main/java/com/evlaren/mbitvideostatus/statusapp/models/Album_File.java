/*
 * Plain holder for the columns of one MediaStore image row; it has no logic.
 */
package com.evlaren.mbitvideostatus.statusapp.models;

/**
 * One device image, from a MediaStore row.
 */
public class Album_File {
    public int type;
    public String path;
    public String name;
    public String mimeType;
    public long dateAdded;
    public float latitude;
    public float longitude;
    public long id;
}
