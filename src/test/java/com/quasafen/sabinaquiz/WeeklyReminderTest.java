/*
 * The first test builds MainActivity and takes it down, then expects a repeating RTC alarm one
 * week ahead whose PendingIntent targets ReceiverSabinaQuiz; building MainActivity again must
 * leave no alarm scheduled. The second test sends that broadcast and expects job 1 for
 * AlarmServiceSabinaQuiz. It then runs the service's work by hand and expects notification 1,
 * whose title and text come from resources and whose tap opens StartActivity.
 */
package com.quasafen.sabinaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.quasafen.sabinaquiz.activity.MainActivity;
import com.quasafen.sabinaquiz.activity.StartActivity;
import com.quasafen.sabinaquiz.core.AlarmServiceSabinaQuiz;
import com.quasafen.sabinaquiz.core.ReceiverSabinaQuiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class WeeklyReminderTest {

    /**
     * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void leavingTheGameSchedulesAWeeklyAlarmThatReopeningCancels() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isFirstRun", false).commit();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        // The time is taken just before the activity is taken down; the alarm must trigger one
        // week after it, within the 60-second tolerance checked below.
        long left = System.currentTimeMillis();
        game.pause().stop().destroy();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(WEEK, alarm.getIntervalMs());
        assertTrue(Math.abs(alarm.getTriggerAtMs() - (left + WEEK)) < 60000);
        assertEquals(ReceiverSabinaQuiz.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class).setup();
        // A null result means that the second launch cancelled the pending alarm.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void firedAlarmPostsANotificationThatOpensTheStartScreen() {
        context.sendBroadcast(new Intent(context, ReceiverSabinaQuiz.class));
        // The broadcast is delivered on the main looper, so it must be idled before the job can be
        // pending.
        shadowOf(Looper.getMainLooper()).idle();

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1);
        assertEquals(AlarmServiceSabinaQuiz.class.getName(), job.getService().getClassName());

        // JobScheduler hands the queued work to the service.
        Robolectric.buildService(AlarmServiceSabinaQuiz.class).create().get().onHandleWork(new Intent());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the id the service must post under; the content intent must open
        // the start screen.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals(context.getString(R.string.notification_message), shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), opens.getComponent().getClassName());
    }
}
