/*
 * Gson target for one category. It is Serializable so it can travel in an Intent, and its fields
 * are only Integer and String, which are Serializable too.
 */
package com.evlaren.mbitvideostatus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of the "categories" array; sent to the category screen as an intent extra.
 */
public class VideoCategoryData implements Serializable {

    /**
     * Boxed, so a missing id stays null instead of becoming 0.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("image_url")
    public String imageUrl;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
