/*
 * Holds a picture resource id, a title and a detail string, all set by the constructor and read
 * back through getters.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

public class BadgeItem {
    private int picResId;
    private String title;
    /**
     * Unlike the other two fields this one has package access, so classes in this package can read
     * or reassign it directly.
     */
    String detail;

    public BadgeItem(int picResId, String title, String detail) {
        this.picResId = picResId;

        this.title = title;
        this.detail = detail;
    }



    public int getPicResId() {
        return picResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
