/*
 * A single compile-time boolean flag, set to true, for logging.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.opengl.utils;

public class LoggerConfig {
    public static final boolean ON = true;
}
