/*
 * Gson model of one entry in a CommentResponse, which is the shape returned by both the comments
 * and the chat endpoints.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Kept as a String, which matches the String user_id parameters that Service sends.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;

    public String getComment() {
        return comment;
    }

    public String getUsername() {
        return username;
    }

    public String getUser_id() {
        return user_id;
    }
}
