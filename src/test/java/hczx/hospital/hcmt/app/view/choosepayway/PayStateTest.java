/*
 * Books a registration on the stub server and starts its info screen and the booking screen first,
 * so the pay-success broadcast has two screens to close. The pay-way screen is then started twice
 * with the "code" preference set to "0"; the wait watches for that preference being cleared, which
 * marks that the screen asked the pay state. Billing's answer is switched through the static
 * Registrations.billing hook: unpaid on the first run, paid on the second. The server's paySts is
 * read directly after each run.
 */
package hczx.hospital.hcmt.app.view.choosepayway;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.MyRegisterModel;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.officelist.Steps;
import hczx.hospital.hcmt.app.view.registrationinfo.RegistrationInfoActivity_;
import hczx.hospital.hcmt.app.view.startregistrationinfo.StartRegistrationInfoActivity_;

import hospital.Registrations;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The pay state after WeChat answers (PrefUtils "code" kept): the pay screen asks the server, which asks billing. Unpaid
 * changes nothing; paid shows success and the pay-success broadcast closes the two registration screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PayStateTest {

    @After
    public void billingAnswersUnpaidAgain() {
        // The hook is static and outlives the test, so it is put back to answering unpaid for the
        // tests that follow.
        Registrations.billing = outTradeNo -> false;
    }

    @Test
    public void payStateComesFromTheServerAndPaidClosesTheRegistrationScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000053", "secret53");
        JsonObject confirmed = Steps.registration();
        String payId = confirmed.get("payId").getAsString();
        Gson gson = new Gson();
        // The model comes from the server's own list entry, so the info screen shows the
        // registration as the server holds it.
        MyRegisterModel model = gson.fromJson(Steps.call("GET", "/exam/reg/my/list?regId=" + confirmed.get("regId").getAsString(), null)
                .getAsJsonArray("regs").get(0), MyRegisterModel.class);
        Activity info = Screens.start(RegistrationInfoActivity_.intent(app).mMyRegisterModel(model).get());
        Activity booking = Screens.start(StartRegistrationInfoActivity_.intent(app)
                .officeModel(gson.fromJson("{officeId:'o-ek',officeName:'儿科'}", OfficeModel.class))
                .timesModel(gson.fromJson("{timeId:'am',time:'08:00-12:00',price:'20.00'}", TimeModel.class))
                .selectedDate(Calendar.getInstance()).get());
        // Creates the WeChat pay request for this payId on the server before the pay screen asks
        // for its state.
        Steps.call("POST", "/wxpay/pay", "{\"payId\":\"" + payId + "\"}");
        ConfirmRegisterModel confirm = new ConfirmRegisterModel(payId, model.getRegId());

        PrefUtils.saveCode(app, "0");
        Screens.start(ChoosePayWayActivity_.intent(app).mConfirmRegisterModel(confirm).get());
        Steps.until("the pay state asked", () -> PrefUtils.loadCode(app).isEmpty());
        // Gives an answer that is still coming time to show a dialog; without the pause a late
        // dialog would be missed by the check below.
        Thread.sleep(500);
        // latestDialog leaves out progress dialogs and closed ones, so any dialog found here that
        // is still showing fails the check.
        assertNull(Screens.latestDialog() == null ? null : Screens.latestDialog().isShowing() ? "dialog" : null);
        assertFalse(info.isFinishing() || booking.isFinishing());
        assertEquals("0", paySts(payId));

        Registrations.billing = outTradeNo -> true;
        PrefUtils.saveCode(app, "0");
        Screens.start(ChoosePayWayActivity_.intent(app).mConfirmRegisterModel(confirm).get());
        // Both screens must finish, which only the pay-success broadcast does here.
        Steps.until("the pay-success broadcast", () -> info.isFinishing() && booking.isFinishing());
        assertEquals("1", paySts(payId));
    }

    private static String paySts(String payId) throws Exception {
        return Steps.call("POST", "/exam/pay/status", "{\"payId\":\"" + payId + "\",\"payType\":\"0\"}").get("paySts").getAsString();
    }
}
