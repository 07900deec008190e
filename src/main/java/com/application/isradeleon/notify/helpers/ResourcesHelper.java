package com.application.isradeleon.notify.helpers;

import android.content.Context;

public class ResourcesHelper {

    /**
     * Provide a key and context to get the string value that matches it
     * @param ctx of the current application
     * @param strKey to look for
     * @return the string value
     */
    public static String getStringResourceByKey(Context ctx, String strKey) {
        // getIdentifier returns 0 when no string resource has this name; getString(0) then throws
        // Resources.NotFoundException.
        int strId = ctx.getResources().getIdentifier(strKey, "string", ctx.getPackageName());

        return ctx.getResources().getString(strId);
    }
}
