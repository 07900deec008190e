package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.constants;

public class FilePathConstants {
    // Relative to the external storage root; one level, since BitmapCache creates it with mkdir.
    public static String VIDEO_SAVE_PATH = "/PixelArtVideo";
}
