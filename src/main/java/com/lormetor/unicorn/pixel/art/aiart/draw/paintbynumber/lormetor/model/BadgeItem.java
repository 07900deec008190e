package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

public class BadgeItem {
    private int descResId;
    private String title;
String detail;
    /**
     * The first argument is stored as descResId, so getDescResId returns the value passed as
     * picResId.
     */
    public BadgeItem(int picResId, String title, String detail) {
        this.descResId = picResId;

        this.title = title;
        this.detail =detail;
    }



    public int getDescResId() {
        return descResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
