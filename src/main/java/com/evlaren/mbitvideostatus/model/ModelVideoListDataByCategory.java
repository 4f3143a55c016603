/*
 * Holds the parsed reply of the per-category template request, with the same status, message and
 * data keys, but its data carries only a templates list and no categories.
 */
package com.evlaren.mbitvideostatus.model;

import com.google.gson.annotations.SerializedName;

public class ModelVideoListDataByCategory {

    @SerializedName("status")
    public boolean Status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ModelVideoRefactorByCategory Data;

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return Status;
    }

    public ModelVideoRefactorByCategory getData() {
        return Data;
    }
}
