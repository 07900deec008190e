/*
 * Gson-mapped profile response: a "data" array of Image entries plus totals and profile values
 * that all arrive as strings. Each field maps a JSON key through its annotation. Some getters have
 * no matching setter, so those values come only from deserialization.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRespone {
    @SerializedName("data")
    @Expose
    private List<Image> data = null;
    /**
     * Totals are strings, so a value like "12" must be parsed before arithmetic; parsing fails on
     * a missing or non-numeric value.
     */
    @SerializedName("total_image")
    @Expose
    private String totalImage;
    @SerializedName("total_like")
    @Expose
    private String totalLike;
    /**
     * Read from JSON key "like_image", not a "total_" key, despite the field name.
     */
    @SerializedName("like_image")
    @Expose
    private String totalLikeImage;
    /**
     * Keeps the snake_case field name, unlike the camelCase totals above; its getter and setter
     * follow that spelling.
     */
    @SerializedName("total_followed")
    @Expose
    private String total_followed;
    /**
     * Stored as text, so test it by string comparison rather than as a boolean.
     */
    @SerializedName("is_vip")
    @Expose
    private String is_vip;
    @SerializedName("link_profile")
    @Expose
    private String link_profile;
    /**
     * This and pokepix_score have getters only, so Gson alone sets them.
     */
    @SerializedName("quiz_game_score")
    @Expose
    private String quiz_game_score;
    @SerializedName("pokepix_score")
    @Expose
    private String pokepix_score;

    public String getTotal_followed() {
        return total_followed;
    }

    public void setTotal_followed(String total_followed) {
        this.total_followed = total_followed;
    }

    public String getQuiz_game_score() {
        return quiz_game_score;
    }

    public String getPokepix_score() {
        return pokepix_score;
    }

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

    public String getLink_profile() {
        return link_profile;
    }

    public void setLink_profile(String link_profile) {
        this.link_profile = link_profile;
    }

    public String getIs_vip() {
        return is_vip;
    }
}
