/*
 * Mutable record for one grid cell. Its identity and colours are fixed at construction, while the
 * drawn colour, the neighbour numbers and the clicked flag change through setters.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.bean;

import android.graphics.RectF;

/**
 * One grid cell: its colour number (0 = no number), original, grey and drawn colours, its index
 * (row * width + column), its rectangle on the overview canvas and the numbers of its neighbours.
 */
public class ColorBean {
    private int colorNum;
    private int originalColor;
    private int grayColor;
    private int index;
    /**
     * The colour currently painted, and the only colour field with a setter.
     */
    private int drawColor;
    /**
     * getColorRect returns this RectF itself, not a copy, so changing it changes the cell's
     * rectangle.
     */
    private RectF colorRect;
    private float left;
    private float top;
    /**
     * The four neighbour numbers start at 0, the no-number value, until their setters run, so an
     * unset side reads as no number.
     */
    private int colorNumLeft;
    private int colorNumRight;
    private int colorNumTop;
    private int colorNumBottom;
    /**
     * Starts false, and only setClick changes it.
     */
    private boolean isClick;

    /**
     * left and top are stored separately from colorRect and are not derived from it here.
     */
    public ColorBean(int colorNum, int originalColor, int grayColor, int index, int drawColor, RectF colorRect, float left, float top) {
        this.colorNum = colorNum;
        this.originalColor = originalColor;
        this.grayColor = grayColor;
        this.index = index;
        this.drawColor = drawColor;
        this.colorRect = colorRect;
        this.left = left;
        this.top = top;
    }

    public int getColorNum() {
        return colorNum;
    }

    public int getOriginalColor() {
        return originalColor;
    }

    public int getGrayColor() {
        return grayColor;
    }

    public int getIndex() {
        return index;
    }

    public int getDrawColor() {
        return drawColor;
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }

    public RectF getColorRect() {
        return colorRect;
    }

    public int getColorNumLeft() {
        return colorNumLeft;
    }

    public void setColorNumLeft(int colorNumLeft) {
        this.colorNumLeft = colorNumLeft;
    }

    public int getColorNumRight() {
        return colorNumRight;
    }

    public void setColorNumRight(int colorNumRight) {
        this.colorNumRight = colorNumRight;
    }

    public int getColorNumTop() {
        return colorNumTop;
    }

    public void setColorNumTop(int colorNumTop) {
        this.colorNumTop = colorNumTop;
    }

    public int getColorNumBottom() {
        return colorNumBottom;
    }

    public void setColorNumBottom(int colorNumBottom) {
        this.colorNumBottom = colorNumBottom;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
