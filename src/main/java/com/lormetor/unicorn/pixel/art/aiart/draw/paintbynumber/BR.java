/*
 * Defines one binding property id constant, _all, with the value zero.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber;

public class BR {
  public static final int _all = 0;
}
