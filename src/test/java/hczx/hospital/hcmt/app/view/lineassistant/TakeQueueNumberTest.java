/*
 * Runs the whole queue flow through Steps against the stub server: a member with a birthday is
 * saved, a paid registration made and the line assistant opened from the hospital page. A men code
 * is then picked from the dialog, confirmed through the sign and confirm screens, found in My
 * queues and cancelled; starting the queue list again shows that number without its cancel button.
 * Config sets a 360 by 640 dp screen.
 */
package hczx.hospital.hcmt.app.view.lineassistant;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Take a queue number from the hospital's queue row for today's paid registration (a typed number is not taken; men
 * code, doctor and the member's age from the birthday in My information, confirm), see it in My queues and cancel it
 * there; the cancelled number shows no cancel button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TakeQueueNumberTest {

    @Test
    public void takeANumberSeeItInMyQueuesAndCancel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.loggedIn(app, "13900000054", "secret54");
        // The birthday lies exactly thirty years back in yyyyMMdd form, so the sign screen shows
        // age 30 whatever day the test runs.
        String birthday = LocalDate.now().minusYears(30).format(DateTimeFormatter.BASIC_ISO_DATE);
        Steps.call("POST", "/mem/info/save", "{\"name\":\"李华\",\"sex\":\"1\",\"birthday\":\"" + birthday + "\"}");
        // The men code of the paid registration is the entry the assistant's dialog must offer.
        String menCode = Steps.paidRegistration().get("menCode").getAsString();
        Activity assistant = Steps.fromHospitalPage(R.id.layout_line);
        // A typed digit does not choose a code, so the confirm right after it must still show the
        // notice toast.
        assistant.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
        assistant.findViewById(R.id.order_one_confirm_btn).performClick();
        assertEquals(app.getString(R.string.choose_mencode_notice), ShadowToast.getTextOfLatestToast());
        // The number row is clicked again on each check until the dialog is up, since the day's
        // men codes may not have loaded on the first click.
        Steps.until("today's men codes", () -> {
            assistant.findViewById(R.id.sign_assistant_number_tv).performClick();
            return Screens.latestDialog() != null && Screens.latestDialog().isShowing();
        });
        Steps.clickInDialog(menCode);
        assistant.findViewById(R.id.order_one_confirm_btn).performClick();
        Activity sign = Steps.next(assistant);
        Steps.shows(sign, "王医生");
        Steps.shows(sign, "年龄：30");
        Steps.click(sign, "排队");
        Activity confirm = Steps.next(sign);
        confirm.findViewById(R.id.sign_line_info_confirm_btn).performClick();
        // The queue notice is an AlertDialog; its positive button leads on to the My queues list.
        Steps.until("the queue notice", () -> Screens.latestDialog() instanceof AlertDialog);
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity queues = Steps.next(confirm);
        Steps.click(queues, "儿科");
        Activity queue = Steps.next(queues);
        // The queue number is read from the server instead of being written into the test, so the
        // screen is checked against what was actually issued.
        String queueNo = Steps.call("GET", "/exam/queue/my/list?keyword=&queueId=", null).getAsJsonArray("queues")
                .get(0).getAsJsonObject().get("queueNo").getAsString();
        Steps.shows(queue, queueNo);
        queue.findViewById(R.id.line_cancel_btn).performClick();
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the cancel closes the queue screen.
        Steps.until("the queue screen to close", queue::isFinishing);

        // The list is started again from its own intent so the cancelled entry is loaded anew from
        // the server.
        Activity again = Screens.start(queues.getIntent());
        Steps.click(again, "儿科");
        Activity cancelled = Steps.next(again);
        Steps.shows(cancelled, queueNo);
        // The cancelled number is still listed, but its cancel button is no longer shown.
        assertFalse(cancelled.findViewById(R.id.line_cancel_btn).isShown());
    }
}
