/*
 * Callback carrying a type, a position, a colour value and a colour number.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.appInterface;

public interface IColorOnClick {
    void onColorClick(int type, int position, int color, int colorNum);
}
