/*
 * Handles two kinds of broadcast: after device boot it re-arms the daily 07:30 alarm and the
 * Saturday 20:00 alarm, then returns. Those alarms target NotificationScheduler rather than this
 * class. Any other broadcast posts a notification that opens SplashActivity.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.SplashActivity;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    public static String TAG = "AlarmBroadcastReceiver";
    /**
     * NotificationScheduler.setReminderWeek uses this as the request code of the weekly alarm's
     * PendingIntent, keeping it apart from the daily alarm's code 100.
     */
    public static int REQUEST_ALARM = 111;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && context != null) {
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                // Set the alarm here.
                Log.d(TAG, "onReceive: BOOT_COMPLETED");
                NotificationScheduler.setReminder(context, NotificationScheduler.class, 7, 30);
                NotificationScheduler.setReminderWeek(context, NotificationScheduler.class, 20, 0);
                return;
            }
        }
        Log.d(TAG, "onReceive: ");
        NotificationScheduler.showNotification(context, SplashActivity.class,
                "Color Pixel - Color By Number",
                "New image available, check it now !");

    }
}
