/*
 * Gson model of one category entry, mapping the JSON keys id, name and link_image to fields that
 * can only be read.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categoty {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("link_image")
    @Expose
    private String link_image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink_image() {
        return link_image;
    }
}
