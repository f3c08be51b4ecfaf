package hczx.hospital.hcmt.app.view.lineassistant;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.view.hospitalinfo.HospitalInfoActivity_;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;

/**
 * Take a queue number from the hospital's queue row for today's paid registration (men code, doctor and the member's
 * age from the birthday in My information, confirm), see it in My queues and cancel it there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TakeQueueNumberTest {

    @Test
    public void takeANumberSeeItInMyQueuesAndCancel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000054", "secret54");
        String birthday = LocalDate.now().minusYears(30).format(DateTimeFormatter.BASIC_ISO_DATE);
        Steps.call("POST", "/mem/info/save", "{\"name\":\"李华\",\"sex\":\"1\",\"birthday\":\"" + birthday + "\"}");
        String menCode = Steps.paidRegistration().get("menCode").getAsString();
        HospitalModel hospital = new Gson().fromJson("{hosId:'h1',hosName:'人民医院',regFlg:'0'}", HospitalModel.class);
        Activity info = Screens.start(HospitalInfoActivity_.intent(app).hospitalModel(hospital).get());

        info.findViewById(R.id.layout_line).performClick();
        Activity assistant = Steps.next(info);
        Steps.until("today's men codes", () -> {
            assistant.findViewById(R.id.sign_assistant_number_tv).performClick();
            return Screens.latestDialog() != null && Screens.latestDialog().isShowing();
        });
        Steps.clickInDialog(menCode);
        assistant.findViewById(R.id.order_one_confirm_btn).performClick();
        Activity sign = Steps.next(assistant);
        Steps.shows(sign, "王医生");
        Steps.shows(sign, "年龄：30");
        Steps.click(sign, "Queue");
        Activity confirm = Steps.next(sign);
        confirm.findViewById(R.id.sign_line_info_confirm_btn).performClick();
        Steps.until("the queue notice", () -> Screens.latestDialog() instanceof AlertDialog);
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity queues = Steps.next(confirm);
        Steps.click(queues, "儿科");
        Activity queue = Steps.next(queues);
        Steps.shows(queue, Steps.call("GET", "/exam/queue/my/list?keyword=&queueId=", null).getAsJsonArray("queues")
                .get(0).getAsJsonObject().get("queueNo").getAsString());
        queue.findViewById(R.id.line_cancel_btn).performClick();
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Steps.until("the queue screen to close", queue::isFinishing);
        assertEquals("9", Steps.call("GET", "/exam/queue/my/list?keyword=&queueId=", null).getAsJsonArray("queues")
                .get(0).getAsJsonObject().get("pdSts").getAsString());
    }
}
