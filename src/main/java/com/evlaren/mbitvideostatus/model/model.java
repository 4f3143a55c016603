/*
 * Describes one entry of the result array: a name, a status, an app link and an image link, all
 * read as strings under the capitalised JSON keys Name, Status, Applink and Imagelink. The getters
 * and setters only read and write the public fields, so both routes change the same values.
 */
package com.evlaren.mbitvideostatus.model;

import com.google.gson.annotations.SerializedName;

public class model {

    @SerializedName("Name")
    public String name;

    @SerializedName("Status")
    public String status;

    @SerializedName("Applink")
    public String applink;

    @SerializedName("Imagelink")
    public String imagelink;

    public String getApplink() {
        return applink;
    }

    public String getImagelink() {
        return imagelink;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setApplink(String applink) {
        this.applink = applink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
