/*
 * Serializable record of an image's name, hash string and nullable vip flag.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import java.io.Serializable;

public class ImageHash implements Serializable {
    public String name;
    public String hash;
    public Boolean vip;

}
