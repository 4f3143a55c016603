/*
 * Carries the data object of the per-category reply; only templates is read, so the list stays
 * null when that key is absent.
 */
package com.evlaren.mbitvideostatus.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelVideoRefactorByCategory {

    @SerializedName("templates")
    public ArrayList<ModelVideoList> TemplatesList;

    public ArrayList<ModelVideoList> getTemplatesList() {
        return TemplatesList;
    }
}
