/*
 * Pairs two int resource ids, one for a picture and one for a description, fixed at construction
 * and returned by getters.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

public class VipFeature {
    private int picResId;
    private int descResId;

    public VipFeature(int picResId, int descResId) {
        this.picResId = picResId;
        this.descResId = descResId;
    }

    public int getPicResId() {
        return picResId;
    }

    public int getDescResId() {
        return descResId;
    }
}
