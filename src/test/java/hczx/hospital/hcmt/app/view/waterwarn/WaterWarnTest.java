/*
 * Each test logs in a fresh member and binds a created WarnService, so the app's binds reach it.
 * It then opens the water reminder list from the HEALTH tab and waits for its seven clocks. The
 * tests drive one-key open, one-key close, or a single reminder in the details screen. They check
 * both the member's mem.alarms list on the stub server and the alarms held by the AlarmManager
 * shadow. As the asserts use it, openCls "0" means on and "1" means off.
 */
package hczx.hospital.hcmt.app.view.waterwarn;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.remote.AutoReceiver;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.splash.SplashActivity_;
import hczx.hospital.hcmt.app.view.warndetails.WarnDetailsActivity_;
import hczx.hospital.hcmt.app.view.warnservice.WarnService;

import hospital.HospitalServer;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Water reminders from the HEALTH tab: one-key open schedules every reminder with AlarmManager, the alarm posts the
 * notification that opens the app; one-key close switches them off on the server and in AlarmManager.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterWarnTest {
    private Application app;
    private HospitalServer.Member member;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        // The mobile is "139" plus the nanosecond clock modulo 100000000, so each test gets its
        // own member.
        member = StubServer.loggedIn(app, "139" + System.nanoTime() % 100000000, "secret1");
        // The service is created and its binder taken directly; registering it for WarnService's
        // component makes the app's bind requests for that component get this binder.
        WarnService.MyBinder binder = (WarnService.MyBinder) Robolectric.buildService(WarnService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WarnService.class), binder);
    }

    /**
     * Up to 200 rounds of idling the main looper with a 50 ms sleep, about 10 seconds in all, then
     * an assert that fails if the condition never held.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Activity openWaterReminders() throws Exception {
        Activity main = Screens.start(new Intent(app, MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.HEALTH).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.mWaterLay).performClick();
        // The tile may start its screen after asynchronous work, so the test waits for a started
        // intent before taking it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity water = Screens.start(Screens.nextStarted(main));
        RecyclerView clocks = water.findViewById(R.id.water_recycle_clock);
        // The list fills from the server, and every test below relies on these seven clocks
        // matching the server alarms at indexes 0 to 6.
        await(() -> clocks.getAdapter() != null && clocks.getAdapter().getItemCount() == 7);
        return water;
    }

    @SuppressWarnings("unchecked")
    private JsonObject serverAlarm(int i) {
        return ((List<JsonObject>) member.state.get("mem.alarms")).get(i);
    }

    private String openCls(int i) {
        return serverAlarm(i).get("openCls").getAsString();
    }

    @Test
    public void oneKeyOpenSchedulesEachReminderAndItsAlarmPostsTheNotification() throws Exception {
        Activity water = openWaterReminders();
        water.findViewById(R.id.water_open).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        // Waiting on index 6 as well confirms that the server switched the whole list on, not just
        // the first reminder.
        await(() -> alarms.getScheduledAlarms().size() == 7 && "0".equals(openCls(6)));

        ShadowAlarmManager.ScheduledAlarm first = alarms.getScheduledAlarms().get(0);
        // The trigger lies in the future, so the alarm was set for a coming reminder time rather
        // than a past one.
        assertTrue(first.triggerAtTime > System.currentTimeMillis());
        // The saved intent of the alarm's PendingIntent shows it goes to AutoReceiver, carrying
        // the reminder's almId in its flag extra.
        Intent fired = shadowOf(first.operation).getSavedIntent();
        assertEquals(AutoReceiver.class.getName(), fired.getComponent().getClassName());
        // Firing delivers that intent, and idling lets the receiver post its notification.
        alarms.fireAlarm(first);
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        String memo = null;
        // Finds the fired reminder by matching its almId to the intent's flag; that reminder's
        // memo must be the notification text.
        for (int i = 0; i < 7; i++) {
            if (serverAlarm(i).get("almId").getAsString().equals(fired.getStringExtra("flag"))) {
                memo = serverAlarm(i).get("almMemo").getAsString();
            }
        }
        assertEquals(memo, posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's content intent must start the splash screen.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity_.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void oneKeyCloseSwitchesEveryReminderOffAndCancelsItsAlarm() throws Exception {
        Activity water = openWaterReminders();
        water.findViewById(R.id.water_open).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        // One-key close is tested from the state one-key open leaves: seven scheduled alarms and
        // reminders switched on.
        await(() -> alarms.getScheduledAlarms().size() == 7 && "0".equals(openCls(0)));
        water.findViewById(R.id.water_close).performClick();
        // Checking the first and the last reminder covers the server update of the whole list.
        await(() -> "1".equals(openCls(0)) && "1".equals(openCls(6)));
        // Closing must also cancel the alarms, leaving none scheduled.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void detailsSwitchOneReminderOnAndScheduleIt() throws Exception {
        Activity water = openWaterReminders();
        water.findViewById(R.id.water_details).performClick();
        Intent next = Screens.nextStarted(water);
        assertEquals(WarnDetailsActivity_.class.getName(), next.getComponent().getClassName());
        Activity details = Screens.start(next);
        RecyclerView rows = details.findViewById(R.id.water_details_recycle);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 7 && rows.getChildCount() > 0);
        // Tapping a row opens a dialog; its open area switches this reminder on, and save sends
        // the change.
        rows.getChildAt(0).performClick();
        Dialog dialog = Screens.latestDialog();
        dialog.findViewById(R.id.item_details_open_ly).performClick();
        dialog.findViewById(R.id.item_details_save).performClick();
        // The row's adapter position, not its child index, picks the matching server alarm.
        int row = rows.getChildAdapterPosition(rows.getChildAt(0));
        String almId = serverAlarm(row).get("almId").getAsString();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
        // The test passes once the server marks that reminder on and a scheduled alarm carries its
        // almId as the flag.
        await(() -> "0".equals(openCls(row)) && alarms.getScheduledAlarms().stream()
                .anyMatch(a -> almId.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("flag"))));
    }
}
