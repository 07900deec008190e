/*
 * Gson target for one user's profile response: several totals arrive as strings, with a profile
 * link and the user's images as a list of Image under "data". Fields stay null when their JSON key
 * is missing, and nothing is validated or converted.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Image;

import java.util.List;

public class UserRespone {

    /**
     * Kept as a String, so follower arithmetic needs the caller to parse it first.
     */
    @SerializedName("total_followed")
    @Expose
    private String total_followed;


    public String getTotal_followed() {
        return total_followed;
    }

    public void setTotal_followed(String total_followed) {
        this.total_followed = total_followed;
    }

    /**
     * These totals are Strings, not numbers, and each is null when its key is missing, so parse
     * and null-check before doing arithmetic.
     */
    @SerializedName("total_like")
    @Expose
    private String totalLike;
    @SerializedName("total_image")
    @Expose
    private String totalImage;
    /**
     * This field reads the JSON key "like_image", not "total_like_image", so the server must send
     * that exact key for totalLikeImage to be filled.
     */
    @SerializedName("like_image")
    @Expose
    private String totalLikeImage;


    @SerializedName("link_profile")
    @Expose
    private String link_profile;

    public String getLink_profile() {
        return link_profile;
    }

    public void setLink_profile(String link_profile) {
        this.link_profile = link_profile;
    }

    /**
     * Null by default, and left null when the response has no "data" key, so callers must not
     * assume an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Image> data = null;

    public List<Image> getData() {
        return data;
    }

    public void setData(List<Image> data) {
        this.data = data;
    }

    public String getTotalImage() {
        return totalImage;
    }

    public void setTotalImage(String totalImage) {
        this.totalImage = totalImage;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    public String getTotalLikeImage() {
        return totalLikeImage;
    }

    public void setTotalLikeImage(String totalLikeImage) {
        this.totalLikeImage = totalLikeImage;
    }
}
