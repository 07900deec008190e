/*
 * Serializable entry with a name, a nullable vip flag, a list of ImageHash records and id fields.
 * Only name is set by the constructor; the rest are public fields assigned directly or through
 * setImageId.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable {
    public String name;
    public Boolean vip;
    public List<ImageHash> image;
    public String imageId;
    public boolean isUrl;
    public Integer urlId;
    public Integer icoId;
    /**
     * These three flags start false, while vip, urlId and icoId start null.
     */
    public Boolean _new = false;
    public Boolean _ngm = false;
    public Boolean _upd = false;

    public Item(String name) {
        this.name = name;
    }


    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public String toString() {
        // Prints only name, imageId and image, each on a new line.
        return "Item{" +
                "\nname='" + name + '\'' +
                "\n, imageId='" + imageId + '\'' +
                "\n, image=" + image +
                '}';
    }
}
