/*
 * Gson model of a shared picture, as listed by the image endpoints. The like count and the is_vip
 * flag arrive as strings, and callers parse them as needed.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shared picture; its fields are what ImageUserShow.startUserProfileFromLocation takes.
 */
public class Image {
    /**
     * The image id is an int, but the owner's user_id is a String, the same type as Service's user
     * parameters.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("link_image")
    @Expose
    private String link_image;
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The count is text, so it must be parsed before it is compared or added up.
     */
    @SerializedName("like")
    @Expose
    private String like;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Kept as the raw string the server sends; this class does not interpret it.
     */
    @SerializedName("is_vip")
    @Expose
    private String is_vip;

    public int getId() {
        return id;
    }

    /**
     * The only field DiscoverActivity reads when it builds its grid.
     */
    public String getLink_image() {
        return link_image;
    }

    public String getTag() {
        return tag;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getLike() {
        return like;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIs_vip() {
        return is_vip;
    }
}
