/*
 * Gson-mapped wrapper whose JSON "data" array becomes a list of TopUserItem rows.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopUserResponse {
    /**
     * Has no initializer, yet still null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<TopUserItem> data;

    public void setData(List<TopUserItem> data) {
        this.data = data;
    }

    public List<TopUserItem> getData() {
        return data;
    }
}
