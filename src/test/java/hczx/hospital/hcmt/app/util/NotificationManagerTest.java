/*
 * Arms reminders by running NotificationManager on a list of schedule events, waiting at most 10
 * seconds for the run, and reads the result from Robolectric's shadow AlarmManager. Each event is
 * a TimeInfo holding an epoch-millisecond time as a string, type "1" and a minutes-ahead string.
 * The second run checks that the first run's alarms are gone and that only an event with a minutes
 * value gets an alarm.
 */
package hczx.hospital.hcmt.app.util;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import hczx.hospital.hcmt.app.data.models.MyCalendarModel;
import hczx.hospital.hcmt.app.remote.AutoReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The schedule's reminders: each run cancels the alarms of the run before and arms one AutoReceiver alarm per event
 * that asks for a reminder, its minutes ahead of the event.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {
    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final MyCalendarModel calendar = new MyCalendarModel();

    private MyCalendarModel.TimeInfo event(long at, String minutesAhead, String content) {
        // TimeInfo is an inner class, so it is created through an outer MyCalendarModel instance.
        MyCalendarModel.TimeInfo info = calendar.new TimeInfo();
        info.setTime(String.valueOf(at));
        info.setType("1");
        info.setContent(content);
        info.setAlmTime(minutesAhead);
        return info;
    }

    private void rearm(List<MyCalendarModel.TimeInfo> events) throws Exception {
        new NotificationManager(app).execute(events).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void eachRunCancelsThePreviousRemindersAndArmsTheNewOnesAhead() throws Exception {
        long now = System.currentTimeMillis();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        rearm(Arrays.asList(event(now + HOUR, "10", "a"), event(now + 2 * HOUR, "10", "b"), event(now + 3 * HOUR, "10", "c")));
        // Three events, each asking for 10 minutes ahead, give three alarms.
        assertEquals(3, alarms.getScheduledAlarms().size());

        long operation = now + 5 * HOUR;
        rearm(Arrays.asList(event(now + 4 * HOUR, "", "no reminder"), event(operation, "30", "胃镜")));
        // The stored notification size counts both events of this run, including the one with an
        // empty minutes string.
        assertEquals(2, PrefUtils.loadNotificationSize(app));
        // One alarm is left, so the three from the first run were cancelled and the event with no
        // minutes was not armed.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm armed = alarms.getScheduledAlarms().get(0);
        // The operation is at now + 5 h and the reminder is 30 minutes ahead, so the trigger is
        // now + 18,000,000 − 1,800,000 = now + 16,200,000 ms.
        assertEquals(operation - 30 * 60 * 1000L, armed.triggerAtTime);
        Intent intent = shadowOf(armed.operation).getSavedIntent();
        assertEquals(AutoReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("hczx.hospital.doctor.ACTION_NOTIFY", intent.getAction());
    }
}
