/*
 * Gson-mapped row for one user in a ranked list, read from JSON with snake_case or short keys
 * renamed onto Java fields. Most values arrive as strings even when numeric. Only image and like
 * counts are Integer. Several fields have getters but no setters, so deserialization alone fills
 * them.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUserItem {

    /**
     * The annotation maps JSON "username" onto userName; renaming the Java field does not change
     * the key it reads.
     */
    @SerializedName("username")
    @Expose
    private String userName;
    @SerializedName("id")
    @Expose
    private String userId;
    /**
     * Kept as a String, so callers must parse it before comparing or sorting scores numerically.
     */
    @SerializedName("score")
    @Expose
    private String score;
    /**
     * Integer, not int, so a missing "noimages" key leaves null, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("noimages")
    @Expose
    private Integer noImages;
    @SerializedName("nolikes")
    @Expose
    private Integer noLikes;
    @SerializedName("count_followed")
    @Expose
    private String numFollow;
    /**
     * A string, not a boolean, so callers compare its text rather than test it directly.
     */
    @SerializedName("is_vip")
    @Expose
    private String is_vip;
    @SerializedName("link_profile")
    @Expose
    private String link_profile;
    @SerializedName("quiz_game_score")
    @Expose
    private String quiz_game_score;
    @SerializedName("pokepix_score")
    @Expose
    private String pokepix_score;

    public String getLink_profile() {
        return link_profile;
    }

    public void setLink_profile(String link_profile) {
        this.link_profile = link_profile;
    }

    public String getNumFollow() {
        return numFollow;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Integer getNoImages() {
        return noImages;
    }

    public void setNoImages(Integer noImages) {
        this.noImages = noImages;
    }

    public Integer getNoLikes() {
        return noLikes;
    }

    public void setNoLikes(Integer noLikes) {
        this.noLikes = noLikes;
    }

    public String getQuiz_game_score() {
        return quiz_game_score;
    }

    public String getPokepix_score() {
        return pokepix_score;
    }
}
