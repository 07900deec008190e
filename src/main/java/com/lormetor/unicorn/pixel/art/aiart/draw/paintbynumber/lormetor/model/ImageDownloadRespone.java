/*
 * Gson-mapped wrapper whose JSON "data" array is read into a list of ImageDownload entries.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageDownloadRespone {
    /**
     * Left null when the JSON lacks "data", so callers need a null check.
     */
    @SerializedName("data")
    @Expose
    private List<ImageDownload> data = null;

    public List<ImageDownload> getData() {
        return data;
    }

    public void setData(List<ImageDownload> data) {
        this.data = data;
    }
}
