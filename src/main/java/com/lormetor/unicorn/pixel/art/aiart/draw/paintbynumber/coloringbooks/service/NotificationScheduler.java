/*
 * Schedules reminder alarms and posts the notifications they trigger. setReminder arms a daily
 * repeating alarm and setReminderWeek arms a weekly one. Each alarm broadcasts an explicit intent
 * to the receiver class passed as cls, and AlarmBroadcastReceiver passes this class, so onReceive
 * here fires and calls showNotification. The two alarms use different request codes so they
 * coexist. cancelReminder rebuilds only the daily alarm's PendingIntent to cancel it, and it
 * disables the receiver component. For that reason setReminder re-enables the component after
 * cancelling.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.SplashActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.polyart.MainActivity;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.utils.Utils;

import java.util.Calendar;

public class NotificationScheduler extends BroadcastReceiver {
    public static final String TAG = "NotificationScheduler";
    /**
     * Request code of the daily alarm's PendingIntent; cancelReminder must build a PendingIntent
     * with this same code and an intent for the same class, or it will not match the armed alarm.
     */
    public static final int DAILY_REMINDER_REQUEST_CODE = 100;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Alarms armed with this class as cls are delivered here, so both the daily and the weekly
        // firings post the same kind of notification.
        showNotification(context, MainActivity.class,
                "Anime Pixel - Color By Number",
                Utils.getContentNotifi());

    }

    /**
     * Computes the next hour:min occurrence, cancels any earlier daily alarm, re-enables the
     * receiver, then arms a wall-clock alarm that repeats every day from that time.
     */
    public static void setReminder(Context context, Class<?> cls, int hour, int min) {
        {
            Calendar now = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            // Seconds are zeroed but milliseconds keep their current value, so the trigger can
            // land up to a second after the exact minute.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, min);
            calendar.set(Calendar.SECOND, 0);

            // cancelReminder also disables the receiver component; the enabling step below must
            // come after it, or the re-armed alarm would go to a disabled receiver.
            cancelReminder(context, cls);

            // Example: at 08:00 with hour 7 and min 30, today's 07:30 is already past, so one day
            // is added and the first alarm fires tomorrow at 07:30.
            if (calendar.before(now)) {
                calendar.add(Calendar.DATE, 1);
            }
            // Not ONE_SHOT: the repeating alarm sends this PendingIntent again each day. S and
            // later require a mutability flag.
            int flags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_IMMUTABLE;
            }

            ComponentName receiver = new ComponentName(context, cls);
            PackageManager pm = context.getPackageManager();
            // Enabling at runtime makes sure the receiver can take the broadcast even if it was
            // disabled in the manifest or by an earlier cancelReminder.
            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

            Intent intent = new Intent(context, cls);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, intent, flags);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP follows wall-clock time and wakes the device. The interval is
            // INTERVAL_DAY (86,400,000 ms). Since API 19 setRepeating is inexact, so firings may
            // drift from the set minute.
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }


    }


    /**
     * Arms a weekly repeating alarm at hour:min on the next Saturday; if that time has already
     * passed today, a week later. The interval is 7 × INTERVAL_DAY.
     */
    public static void setReminderWeek(Context context, Class<?> cls, int hour, int min) {
        // Example: on a Wednesday the loop adds three days to reach Saturday. On a Saturday at
        // 21:00 with hour 20, that Saturday's 20:00 is already past, so the alarm starts the
        // following Saturday.
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Check if today is Saturday, if not, get the next Saturday
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            calendar.add(Calendar.DATE, 1);
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.before(now)) {
            calendar.add(Calendar.DATE, 7);
        }

        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);
        // Its own request code, so this PendingIntent differs from setReminder's and both alarms
        // stay armed.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, AlarmBroadcastReceiver.REQUEST_ALARM, intent, flags);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The interval works out to 604,800,000 ms. Arming again with an equal PendingIntent
        // replaces the earlier weekly alarm instead of adding a second one.
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (AlarmManager.INTERVAL_DAY * 7), pendingIntent);

    }

    /**
     * Disables the receiver component for cls, then cancels the alarm whose PendingIntent has
     * request code 100 and an intent for cls. The weekly alarm uses another request code and is
     * not matched here.
     */
    public static void cancelReminder(Context context, Class<?> cls) {

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        Intent intent = new Intent(context, cls);
        // A PendingIntent matches the armed one when its request code and intent are equal; the
        // flags do not take part in the match.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, intent, flags);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        // Besides removing the alarm, this invalidates the PendingIntent token itself, so it can
        // no longer be sent.
        pendingIntent.cancel();
    }

    /**
     * Posts one notification on the "pixel" channel with the given title and text. Tapping it
     * opens SplashActivity.
     */
    public static void showNotification(Context context, Class<?> cls, String title, String content) {
        String NOTIFICATION_CHANNEL_ID = "pixel";
        Intent notificationIntent = new Intent(context, cls);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Below S the PendingIntent is one-shot. From S on, FLAG_IMMUTABLE replaces that flag
        // rather than being combined with it.
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), flags);

        Notification notification =
                new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent)
                        .build();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From O on, a notification is only shown if its channel exists, so the channel is created
        // before notify. Creating it again with the same id does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Title Notifi",
                            NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
        }


        // A fixed id of 0 means each new notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(0, notification);
    }
}
