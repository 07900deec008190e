package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * Whether a file of this name is in the app's private files directory.
     */
    public static boolean isFileExist(Context context, String fileName) {
        // Names resolve against getFilesDir(), so a name with separators looks in a subfolder.
        return new File(context.getFilesDir(), fileName).exists();
    }
}
