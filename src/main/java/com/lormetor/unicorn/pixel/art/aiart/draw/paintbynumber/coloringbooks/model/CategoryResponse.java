/*
 * Gson target for a response whose "data" array becomes a list of Categoty. The list stays null
 * until Gson fills it or setData is called, so callers must check for null.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Categoty;

import java.util.List;

public class CategoryResponse {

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
