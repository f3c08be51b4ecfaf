package hczx.hospital.hcmt.app.view.lineinfo;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.data.models.MyQueueModel;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Cancelling a queue number gives the registration back (today's men codes offer it again); a cancelled number shows
 * no cancel button any more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CancelQueueTest {

    @Test
    public void cancelledQueueFreesTheRegistrationAndCannotBeCancelledAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000059", "secret59");
        JsonObject registration = Steps.paidRegistration();
        Steps.call("POST", "/exam/queue/confirm", "{\"regId\":\"" + registration.get("regId").getAsString() + "\"}");
        assertEquals(0, Steps.call("GET", "/exam/queue/mencode/today", null).getAsJsonArray("list").size());
        Activity queue = Screens.start(LineInfoActivity_.intent(app).mMyQueueModel(queue()).get());

        queue.findViewById(R.id.line_cancel_btn).performClick();
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.until("the queue screen to close", queue::isFinishing);

        assertEquals(registration.get("menCode"), Steps.call("GET", "/exam/queue/mencode/today", null)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("menCode"));
        MyQueueModel cancelled = queue();
        assertEquals("9", cancelled.getPdSts());
        Activity again = Screens.start(LineInfoActivity_.intent(app).mMyQueueModel(cancelled).get());
        Steps.shows(again, cancelled.getQueueNo());
        assertFalse(again.findViewById(R.id.line_cancel_btn).isShown());
    }

    private static MyQueueModel queue() throws Exception {
        return new Gson().fromJson(Steps.call("GET", "/exam/queue/my/list?keyword=&queueId=", null)
                .getAsJsonArray("queues").get(0), MyQueueModel.class);
    }
}
