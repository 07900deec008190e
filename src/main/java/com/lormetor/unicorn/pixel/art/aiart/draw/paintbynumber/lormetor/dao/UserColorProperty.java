package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.dao;

/**
 * One saved work: the colours painted so far and the order of the clicks, keyed by the original
 * file path (the picture's file name plus "finish").
 */
public class UserColorProperty {
    boolean isNormal;
    private String originalFilePath;
    private String colorJson;
    boolean isSaved;
    String filter;
    String colorRegion;
    private String clickJson;

    /**
     * Fields are set only here. Only the path and the two JSON strings have getters; GreenDaoUtils
     * reads the rest through package access.
     */
    public UserColorProperty(boolean isNormal, String originalFilePath, String colorJson, boolean isSaved, String filter, String colorRegion, String clickJson) {
        this.isNormal = isNormal;
        this.originalFilePath = originalFilePath;
        this.colorJson = colorJson;
        this.isSaved = isSaved;
        this.filter = filter;
        this.colorRegion = colorRegion;
        this.clickJson = clickJson;
    }

    public String getOriginalFilePath() {
        return originalFilePath;
    }

    public String getColorJson() {
        return colorJson;
    }

    public String getClickJson() {
        return clickJson;
    }
}
