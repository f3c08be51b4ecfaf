/*
 * Each test starts a new process with a freshly logged-in member whose mobile number comes from
 * the clock. It opens the main screen on its USER tab, then reaches settings and the screen behind
 * a labelled row. Server-side effects are read from the member's state map, under mem.notify and
 * mem.advice. await polls the main looper so that asynchronous calls complete before assertions.
 * The tests cover notification switches saved and reloaded, feedback refused when empty and stored
 * when filled, and exit finishing every screen.
 */
package hczx.hospital.hcmt.app.view.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.about.AboutActivity_;
import hczx.hospital.hcmt.app.view.advise.AdviseActivity_;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.warn.WarnActivity_;
import hczx.hospital.hcmt.app.view.web.Ui;

import hospital.HospitalServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the USER tab: the notification switches kept on the server, feedback (an empty text is refused on the
 * device), the about page, and "exit" closing the app's screens; each row is found by its label.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private Application app;
    private HospitalServer.Member member;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        // The mobile is "138" plus the nanosecond clock modulo 100000000. For example, a reading
        // of 1234567890123 gives 13867890123. This keeps the members of different tests apart, and
        // a remainder with fewer digits gives a shorter number.
        member = StubServer.loggedIn(app, "138" + System.nanoTime() % 100000000, "secret1");
        main = Screens.start(new Intent(app, MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.USER).performClick();
        // Idling runs the tab switch's posted work, so the USER tab's rows exist before a test
        // taps them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 50 ms between checks, so it waits
     * about 10 seconds at most. The final assert fails the test if the condition never held.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Opens settings by its row and checks the target of the started intent before starting it, so
     * a wrong screen fails here rather than later.
     */
    private Activity settings() throws Exception {
        main.findViewById(R.id.layout_set).performClick();
        Intent next = Screens.nextStarted(main);
        assertEquals(SetingActivity_.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    /** Taps the row with the label; it opens the expected screen. */
    private Activity open(Activity from, String label, Class<?> expected) throws Exception {
        Ui.tap(from, label);
        Intent next = Screens.nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    /**
     * Reads one switch value the server stored under mem.notify; the tests compare it as the
     * string "0" or "1".
     */
    private String notifySetting(String key) {
        return ((JsonObject) member.state.get("mem.notify")).get(key).getAsString();
    }

    @Test
    public void aNotificationSwitchTurnedOffAndOnIsKept() throws Exception {
        Activity settings = settings();
        Activity warn = open(settings, "提醒", WarnActivity_.class);
        ToggleButton notify = warn.findViewById(R.id.tb_warn_notify);
        // Both switches must start checked; the test waits because their state arrives
        // asynchronously.
        await(() -> notify.isChecked() && ((ToggleButton) warn.findViewById(R.id.tb_warn_news)).isChecked());
        notify.performClick();
        // Saving is a menu action, and the screen finishes after it, at which point the server
        // holds the new values.
        shadowOf(warn).clickMenuItem(R.id.action_save);
        await(warn::isFinishing);
        assertEquals("0", notifySetting("notify"));
        assertEquals("1", notifySetting("news"));

        // Reopening from the same settings screen shows what the server returned: news still on,
        // notify off.
        Activity again = open(settings, "提醒", WarnActivity_.class);
        ToggleButton news = again.findViewById(R.id.tb_warn_news);
        await(news::isChecked);
        assertFalse(((ToggleButton) again.findViewById(R.id.tb_warn_notify)).isChecked());
        // Turning notify back on checks that the value is written in both directions, not only
        // cleared.
        again.findViewById(R.id.tb_warn_notify).performClick();
        shadowOf(again).clickMenuItem(R.id.action_save);
        await(again::isFinishing);
        assertEquals("1", notifySetting("notify"));
    }

    @Test
    public void feedbackIsSentAndAnEmptyTextIsRefused() throws Exception {
        Activity advise = open(settings(), "意见反馈", AdviseActivity_.class);
        // With the text empty, the device shows the hint toast and sends nothing, so mem.advice
        // stays absent and the screen stays open.
        advise.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.advise_hint), ShadowToast.getTextOfLatestToast());
        assertNull(member.state.get("mem.advice"));
        assertFalse(advise.isFinishing());

        ((EditText) advise.findViewById(R.id.et_advise)).setText("挂号页面希望显示剩余号源");
        advise.findViewById(R.id.btn_commit).performClick();
        await(advise::isFinishing);
        // The server keeps feedback as an array, and its first entry must hold the text just sent.
        JsonArray sent = (JsonArray) member.state.get("mem.advice");
        assertEquals("挂号页面希望显示剩余号源", sent.get(0).getAsJsonObject().get("advice").getAsString());
    }

    @Test
    public void aboutShowsTheVersionAndExitClosesTheScreens() throws Exception {
        Activity settings = settings();
        Activity about = open(settings, "关于我们", AboutActivity_.class);
        assertTrue(((TextView) about.findViewById(R.id.about_version)).getText().length() > 0);
        assertNull(about.findViewById(R.id.rl_check_upgrade)); // the meeting module's About rows are not shown here

        settings.findViewById(R.id.setting_tv_quit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button is the dialog's exit choice; after idling, settings, about and main
        // must all be finishing.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
        assertTrue(about.isFinishing());
        assertTrue(main.isFinishing());
    }
}
