/*
 * Model of a picture to colour. id, filename, category, type and time can be filled by Gson from
 * JSON, and date is set on the device. Lists can mix server entries with header entries, and
 * isDate tells them apart.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A picture to colour. time is "<day> <time of day>"; date marks a day header added on the device.
 */
public class ImageDownload {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("time")
    @Expose
    private String time;
    private boolean date;

    /**
     * Gson uses this no-argument constructor, then sets the fields by reflection.
     */
    public ImageDownload() {
    }

    /**
     * Builds an entry locally, leaving time null and date false until the setters run.
     */
    public ImageDownload(int id, String filename, String category, String type) {
        this.id = id;
        this.filename = filename;
        this.category = category;
        this.type = type;
    }

    public String getFilename() {
        return filename;
    }

    public String getCategory() {
        return category;
    }

    public String getTime() {
        return time;
    }

    /**
     * Overwrites the server value, for example to reshape the "<day> <time of day>" text.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public boolean isDate() {
        return date;
    }

    public void setDate(boolean date) {
        this.date = date;
    }
}
