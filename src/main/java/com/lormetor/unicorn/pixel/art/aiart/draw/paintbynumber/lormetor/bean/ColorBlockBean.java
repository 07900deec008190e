package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean;

/**
 * One colour number of a picture: its colour and how many cells carry it. The list is ordered so
 * that index i holds number i + 1.
 */
public class ColorBlockBean {
    private int color;
    private int blockCount;

    /**
     * Both values are fixed once constructed; nothing here checks that blockCount is positive.
     */
    public ColorBlockBean(int color, int blockCount) {
        this.color = color;
        this.blockCount = blockCount;
    }

    public int getColor() {
        return color;
    }

    public int getBlockCount() {
        return blockCount;
    }
}
