/*
 * Tests custom alarms end to end, each one as a fresh member on the stub server, with the device
 * time zone set to China time and restored after. WarnService is created through Robolectric and
 * its binder registered, so the app's bindService gets that binder. Alarms armed on the device are
 * read from the shadow AlarmManager and those on the server from the member's "mem.alarms" state,
 * filtered to class "0". await idles the main looper between checks, so results posted back from
 * background work get delivered. Firing goes through the shadow's fireAlarm; one test calls
 * RingReceiver.onReceive directly.
 */
package hczx.hospital.hcmt.app.view.customwarn;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.addwarn.AddCustomWarnActivity_;
import hczx.hospital.hcmt.app.view.customdetails.CustomDetailsActivity_;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.warnservice.RingReceiver;
import hczx.hospital.hcmt.app.view.warnservice.WarnService;

import hospital.HospitalServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Custom alarms from the HEALTH tab: adding a daily one schedules RingReceiver with AlarmManager; when it fires it
 * opens the alarm screen and re-arms itself a day later; deleting it removes it on the server and in AlarmManager.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWarnTest {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Application app;
    private HospitalServer.Member member;
    private ShadowAlarmManager alarms;
    /**
     * TimeZone.setDefault changes the whole JVM, so the zone from before the test is kept here for
     * tearDown to restore.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        // The app formats alarm times in China time (Constants.TIMEZONE), as on the phones it is made for.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        // The mobile number is built from nanoTime modulo 10^8, which gives a new member on the
        // shared server for each test, so alarms from earlier tests do not show up.
        member = StubServer.loggedIn(app, "137" + System.nanoTime() % 100000000, "secret1");
        // onBind returns the service's binder; registering it under the service's component makes
        // the app's bindService connect to it.
        WarnService.MyBinder binder = (WarnService.MyBinder) Robolectric.buildService(WarnService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WarnService.class), binder);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, before the assertion below fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The member's custom alarms (class "0") on the server. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> serverAlarms() {
        // The member's state map holds the alarms as a list of JSON objects, hence the unchecked
        // cast.
        return ((List<JsonObject>) member.state.get("mem.alarms")).stream()
                .filter(alarm -> alarm.get("almCls").getAsString().equals("0")).collect(Collectors.toList());
    }

    /** Opens the custom alarms from the HEALTH tab and adds a daily one at hour:minute. */
    private void addDailyAlarm(String text, int hour, int minute) throws Exception {
        Activity main = Screens.start(new Intent(app, MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.HEALTH).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.mClockLay).performClick();
        // peekNextStartedActivity leaves the intent in place, so nextStarted on the next line can
        // still take it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity list = Screens.start(Screens.nextStarted(main));
        list.findViewById(R.id.iv_alarm).performClick();
        Intent next = Screens.nextStarted(list);
        assertEquals(AddCustomWarnActivity_.class.getName(), next.getComponent().getClassName());
        Activity add = Screens.start(next);
        ((EditText) add.findViewById(R.id.warn_cont)).setText(text);
        add.findViewById(R.id.warn_date_ly).performClick();
        // Chooses the every-day option in the repeat dialog that the date row opens.
        Screens.latestDialog().findViewById(R.id.alarm_dialog_leveryday).performClick();
        add.findViewById(R.id.warn_time_ly).performClick();
        TimePickerDialog picker = (TimePickerDialog) Screens.latestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.warn_save).performClick();
        // The save is done once the add screen closes and exactly one alarm is armed.
        await(() -> add.isFinishing() && alarms.getScheduledAlarms().size() == 1);
    }

    @Test
    public void aDailyAlarmIsScheduledFiresTheAlarmScreenAndReArmsForTheNextDay() throws Exception {
        Calendar at = Calendar.getInstance();
        // Two hours ahead keeps the alarm time in the future.
        at.add(Calendar.HOUR_OF_DAY, 2);
        addDailyAlarm("吃降压药", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        assertEquals("吃降压药", serverAlarms().get(0).get("almContent").getAsString());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getScheduledAlarms().get(0);
        // The time picker takes only hour and minute, so seconds are zeroed, and comparing in
        // whole seconds drops the milliseconds: 12:15:00.500 and 12:15:00.000 both give the same
        // value.
        at.set(Calendar.SECOND, 0);
        assertEquals(at.getTimeInMillis() / 1000, scheduled.triggerAtTime / 1000);

        Intent fired = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(RingReceiver.class.getName(), fired.getComponent().getClassName());
        alarms.fireAlarm(scheduled);
        ShadowLooper.idleMainLooper();
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomWarnActivity_.class.getName(), screen.getComponent().getClassName());
        assertEquals("吃降压药", screen.getStringExtra("mContent"));
        // Firing leaves one alarm armed, the one re-armed for the next day.
        assertEquals(1, alarms.getScheduledAlarms().size());
        long next = alarms.getScheduledAlarms().get(0).triggerAtTime;
        // The new trigger is measured from the moment of firing: within two minutes of now +
        // 86,400,000 ms.
        assertTrue(Math.abs(next - System.currentTimeMillis() - DAY) < 120_000);

        Activity ringing = Screens.start(screen);
        // Searches all shown dialogs for one still showing whose message starts with the alarm
        // text.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                && dialog.findViewById(android.R.id.message) instanceof TextView
                && ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("吃降压药"))
                .findFirst().get();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ringing.isFinishing());
    }

    @Test
    public void deletingAnAlarmRemovesItOnTheServerAndCancelsItEvenAfterItFired() throws Exception {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 3);
        addDailyAlarm("复查", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getScheduledAlarms().get(0);
        alarms.fireAlarm(scheduled);
        ShadowLooper.idleMainLooper();
        // The re-armed alarm is the one the delete below must cancel.
        assertEquals(1, alarms.getScheduledAlarms().size());

        Activity list = Screens.start(new Intent(app, CustomWarnActivity_.class));
        RecyclerView rows = list.findViewById(R.id.warn_custom_recycle);
        // Waits until the adapter holds two items and rows are laid out, so the first child exists
        // to be long-pressed.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        rows.getChildAt(0).performLongClick();
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> serverAlarms().isEmpty());
        // No alarm is left in AlarmManager, so the re-armed one was cancelled too.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void anAlarmOpenedFromTheListIsChangedAndScheduledAgain() throws Exception {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 4);
        addDailyAlarm("量血压", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        Activity list = Screens.start(new Intent(app, CustomWarnActivity_.class));
        RecyclerView rows = list.findViewById(R.id.warn_custom_recycle);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomDetailsActivity_.class.getName(), next.getComponent().getClassName());
        Activity details = Screens.start(next);
        EditText content = details.findViewById(R.id.warn_details_cont);
        assertEquals("量血压", content.getText().toString());
        // clickMenuItem returns true only when the change item was found and handled; the content
        // is edited after it.
        assertTrue(shadowOf(details).clickMenuItem(R.id.warn_change));
        content.setText("量血压并记录");
        details.findViewById(R.id.warn_details_save).performClick();
        await(() -> details.isFinishing() && serverAlarms().get(0).get("almContent").getAsString().equals("量血压并记录"));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The local "AlarmPreferencesContent" store, keyed by the alarm's almIndex, must hold the
        // changed text as well.
        assertEquals("量血压并记录", app.getSharedPreferences("AlarmPreferencesContent", Context.MODE_PRIVATE)
                .getString(serverAlarms().get(0).get("almIndex").getAsString(), ""));
    }

    @Test
    public void aDailyAlarmStaysDailyWhenTheDatePickerForACustomDateIsCancelled() throws Exception {
        Activity add = Screens.start(new Intent(app, AddCustomWarnActivity_.class));
        ((EditText) add.findViewById(R.id.warn_cont)).setText("散步");
        add.findViewById(R.id.warn_date_ly).performClick();
        Screens.latestDialog().findViewById(R.id.alarm_dialog_leveryday).performClick();
        add.findViewById(R.id.warn_date_ly).performClick();
        // Picks the custom-date option and then cancels its date picker, which must leave the
        // every-day choice in force.
        Screens.latestDialog().findViewById(R.id.alarm_dialog_lcustom).performClick();
        ((DatePickerDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The time picker is accepted with the time it opens with.
        add.findViewById(R.id.warn_time_ly).performClick();
        ((TimePickerDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.warn_save).performClick();
        await(() -> add.isFinishing() && alarms.getScheduledAlarms().size() == 1);
        // almStep "0" is what the server holds for the every-day choice.
        assertEquals("0", serverAlarms().get(0).get("almStep").getAsString());
    }

    @Test
    public void aChangedDailyAlarmStaysDailyWhenTheDatePickerForACustomDateIsCancelled() throws Exception {
        // A fixed time is enough here, since only the repeat setting is checked.
        addDailyAlarm("散步", 7, 30);
        Activity list = Screens.start(new Intent(app, CustomWarnActivity_.class));
        RecyclerView rows = list.findViewById(R.id.warn_custom_recycle);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Activity details = Screens.start(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(details).clickMenuItem(R.id.warn_change));
        // The date row is opened after the change item is clicked; cancelling the custom date must
        // keep the saved every-day setting.
        details.findViewById(R.id.warn_details_date_ly).performClick();
        Screens.latestDialog().findViewById(R.id.alarm_dialog_lcustom).performClick();
        ((DatePickerDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        details.findViewById(R.id.warn_details_save).performClick();
        await(() -> details.isFinishing() && alarms.getScheduledAlarms().size() == 1);
        assertEquals("0", serverAlarms().get(0).get("almStep").getAsString());
    }

    @Test
    public void anAlarmForOneDateIsNotArmedAgainWhenItFires() {
        // With the entry for alarm id "700001" in AlarmPreferences set to "1", the receiver is
        // expected to open the alarm screen and arm nothing again.
        app.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE).edit().putString("700001", "1").commit();
        new RingReceiver().onReceive(app, new Intent(app, RingReceiver.class).putExtra(RingReceiver.ID_FLAG, "700001"));
        assertEquals(CustomWarnActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
