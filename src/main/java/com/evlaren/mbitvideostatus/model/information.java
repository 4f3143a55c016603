/*
 * Wraps a reply whose result array Gson turns into model entries; getinfo returns that list, or
 * null when result is missing.
 */
package com.evlaren.mbitvideostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class information {

    @SerializedName("result")
    @Expose
    public ArrayList<model> modelArrayList = null;

    public ArrayList<model> getinfo() {
        return modelArrayList;
    }
}
