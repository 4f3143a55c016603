/*
 * Gson target for one template from the templates API. Each field is filled from the JSON key
 * named in its SerializedName, and the getters and setters only read and write those same public
 * fields. A key missing from the JSON leaves the default value: 0 for the ints, false for the
 * booleans and null for the strings.
 */
package com.evlaren.mbitvideostatus.model;

import com.google.gson.annotations.SerializedName;

/**
 * One template of the "templates" array.
 */
public class ModelVideoList {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String title;

    @SerializedName("thumb_url")
    public String thumbUrl;

    @SerializedName("zip")
    public String zip;

    @SerializedName("zip_url")
    public String zipUrl;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    /**
     * Read through getIsHot and written through setHot; the Java name differs from the JSON key
     * is_hot.
     */
    @SerializedName("is_hot")
    public boolean hot;

    /**
     * Named isNew because new is a Java keyword; read through getIsNew and written through setNew.
     */
    @SerializedName("is_new")
    public boolean isNew;

    /**
     * Kept as the string the server sends; nothing here parses it.
     */
    @SerializedName("created")
    public String created;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean getIsHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
