/*
 * Gson-mapped object of four JSON string values: package, active, change and link_image. The
 * setters and getters only store and return them unchanged.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The Java field cannot be named package because that is a reserved word, so the annotation
     * maps the JSON key onto packageName.
     */
    @SerializedName("package")
    @Expose
    private String packageName;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("change")
    @Expose
    private String change;
    /**
     * This is the only field without a setter, so only deserialization fills it.
     */
    @SerializedName("link_image")
    @Expose
    private String link_image;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getLink_image() {
        return link_image;
    }

}
