/*
 * Holds the parsed reply of the template-list request: Gson maps the JSON keys status, message and
 * data onto the fields, and the getters return them unchanged.
 */
package com.evlaren.mbitvideostatus.model;

import com.google.gson.annotations.SerializedName;

public class ModelVideoListData {

    @SerializedName("status")
    public boolean Status;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public ModelVideoRefactor Data;

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return Status;
    }

    public ModelVideoRefactor getData() {

        return Data;
    }
}
