/*
 * Robolectric tests of the reminder alarms and the notifications they post. Each test arms alarms
 * through NotificationScheduler.setReminder or a broadcast, then reads them back from the shadow
 * AlarmManager. Where a test fires an alarm, it idles the main looper before reading the shadow
 * NotificationManager, because the receiver's work is only delivered then. Trigger times are
 * checked by assertNextAt against the clock read just before arming. Each posted notification's
 * content intent is unwrapped to check that it opens SplashActivity.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationSchedulerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * fireAlarm on this shadow delivers an armed alarm at once, without moving the clock to its
     * trigger time.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void dailyReminderArmsNext830AndPostsTheReminderOpeningSplash() {
        // Read before arming so that assertNextAt can bound the trigger from below.
        long before = System.currentTimeMillis();
        NotificationScheduler.setReminder(app, NotificationScheduler.class, 8, 30);

        List<ScheduledAlarm> armed = alarms.getScheduledAlarms();
        // Exactly one alarm: setReminder arms the daily reminder alone.
        assertEquals(1, armed.size());
        ScheduledAlarm daily = armed.get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        assertNextAt(daily.getTriggerAtMs(), before, AlarmManager.INTERVAL_DAY, 8, 30);

        alarms.fireAlarm(daily);
        shadowOf(Looper.getMainLooper()).idle();
        // Id 0 with no tag is the one the reminder is posted under.
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("Anime Pixel - Color By Number", posted.extras.getString(Notification.EXTRA_TITLE));
        // Any entry of content_notifi is accepted, since the test does not pin down which entry is
        // picked.
        List<String> texts = Arrays.asList(app.getResources().getStringArray(R.array.content_notifi));
        assertTrue(texts.contains(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void belowAndroid12TheDailyReminderStillFiresOnTheSecondDay() {
        // SDK_INT is a static field shared by every test in the process, so it is saved here and
        // put back in the finally block.
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to run on Android 11 (R), below Android 12.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            NotificationScheduler.setReminder(app, NotificationScheduler.class, 8, 30);
            alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
            shadowOf(Looper.getMainLooper()).idle();
            // Cleared so that the size check below counts only what the second firing posts.
            notifications.cancelAll();

            // get(0) again: after the first firing, one alarm is still armed.
            alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, shadowOf(notifications).size());
            // The second firing leaves one alarm armed, not a duplicate.
            assertEquals(1, alarms.getScheduledAlarms().size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void bootLeavesDailyAndWeeklyArmedAndMainStartKeepsTheWeekly() {
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        List<ScheduledAlarm> armed = alarms.getScheduledAlarms();
        assertEquals(2, armed.size());
        // The two alarms come in no fixed order, so the daily one is told apart by its one-day
        // interval.
        ScheduledAlarm daily = armed.get(0).getIntervalMs() == AlarmManager.INTERVAL_DAY ? armed.get(0) : armed.get(1);
        ScheduledAlarm weekly = armed.get(0) == daily ? armed.get(1) : armed.get(0);
        assertNextAt(daily.getTriggerAtMs(), before, AlarmManager.INTERVAL_DAY, 7, 30);
        assertEquals(7 * AlarmManager.INTERVAL_DAY, weekly.getIntervalMs());
        assertNextAt(weekly.getTriggerAtMs(), before, 7 * AlarmManager.INTERVAL_DAY, 20, 0);
        Calendar saturday = Calendar.getInstance();
        saturday.setTimeInMillis(weekly.getTriggerAtMs());
        assertEquals(Calendar.SATURDAY, saturday.get(Calendar.DAY_OF_WEEK));

        // MainActivity re-arms the daily reminder on each start; the weekly one stays
        NotificationScheduler.setReminder(app, NotificationScheduler.class, 8, 30);
        // Still two: the 8:30 call replaces an armed alarm instead of adding a third.
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void otherBroadcastPostsTheNewPictureNotice() {
        // Addressed by class to AlarmBroadcastReceiver, so no intent filter is needed for this
        // made-up action.
        app.sendBroadcast(new Intent("some.other.ACTION").setClass(app, AlarmBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("New image available, check it now !", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The trigger lies within one period after the call and falls on hour:min:00. */
    private static void assertNextAt(long trigger, long now, long period, int hour, int min) {
        // The 1000 ms slack lets a trigger set on the whole minute sit just before the call. Armed
        // at 8:30:00.400, a trigger at 8:30:00.000 is 400 ms before now and passes, while the
        // upper bound rejects a trigger a full period later.
        assertTrue(trigger >= now - 1000 && trigger < now + period);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(trigger);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(min, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
    }
}
