/*
 * Gson target whose "data" array becomes the list of TopUserItem entries; the list is null when
 * the key is absent.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopUserResponse {

    @SerializedName("data")
    @Expose
    private List<TopUserItem> data;

    public List<TopUserItem> getData() {
        return data;
    }

    public void setData(List<TopUserItem> data) {
        this.data = data;
    }
}
