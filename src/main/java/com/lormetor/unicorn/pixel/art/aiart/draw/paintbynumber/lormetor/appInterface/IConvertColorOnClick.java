/*
 * Single callback that passes one colour value as an int.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.appInterface;

public interface IConvertColorOnClick {
    void onConvertColorClick(int color);
}
