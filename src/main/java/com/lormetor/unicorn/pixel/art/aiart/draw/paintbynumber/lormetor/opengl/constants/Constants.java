package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.constants;

/**
 * Holds shared sizes used to turn float counts into the byte lengths and strides that OpenGL
 * expects.
 */
public class Constants {
    /** How many bytes per float. */
    public static final int BYTES_PER_FLOAT = 4;
}
