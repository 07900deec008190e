package com.application.isradeleon.notify.exceptions;

import android.content.res.Resources;

/**
 * Exception to throw if some mandatory string resource is not found in the
 * strings.xml file.
 */
public class NotifyDefaultChannelInfoNotFoundException extends Resources.NotFoundException {

    @Override
    public String getMessage() {
        // The message lists all three keys because the exception does not record which one was
        // missing.
        return "One or more of the next values is missing from string resources: notify_channel_id, notify_channel_name or notify_channel_description";
    }
}
