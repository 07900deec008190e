/*
 * Gson-mapped wrapper whose JSON "data" array is read into a list of Categoty entries.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    /**
     * Stays null, not empty, when the JSON has no "data" key, so check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Categoty> data = null;

    public List<Categoty> getData() {
        return data;
    }

    public void setData(List<Categoty> data) {
        this.data = data;
    }

}
