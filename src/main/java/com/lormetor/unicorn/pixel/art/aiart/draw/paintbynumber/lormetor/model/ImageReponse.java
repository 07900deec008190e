/*
 * Gson wrapper for the list of Image entries returned by getAllImage, getImageByTag and the
 * top-image calls.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageReponse {
    @SerializedName("data")
    @Expose
    private List<Image> data = null;

    /**
     * Null when the response has no "data" key; DiscoverActivity checks for this before using it.
     */
    public List<Image> getData() {
        return data;
    }

    public void setData(List<Image> data) {
        this.data = data;
    }
}
