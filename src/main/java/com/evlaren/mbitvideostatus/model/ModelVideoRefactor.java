/*
 * Carries the data object of the template-list reply: Gson fills one list from templates and one
 * from categories, and either stays null when its key is missing from the JSON.
 */
package com.evlaren.mbitvideostatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelVideoRefactor {

    @SerializedName("templates")
    public ArrayList<ModelVideoList> TemplatesList;

    @SerializedName("categories")
    public ArrayList<VideoCategoryData> CategoriesList;

    public ArrayList<VideoCategoryData> getCategoriesList() {
        return CategoriesList;
    }

    public ArrayList<ModelVideoList> getTemplatesList() {
        return TemplatesList;
    }
}
