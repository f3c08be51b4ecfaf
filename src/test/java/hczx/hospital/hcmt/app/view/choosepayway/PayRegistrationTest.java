/*
 * Books a registration on the stub server, opens My registrations from the USER tab and walks to
 * the pay-way screen to press Alipay. The order is taken as made once the fragment's private
 * outTradeNo field is set, read by reflection. The test then waits until no thread's stack
 * mentions PayTask, meaning the payV2 call has returned, and asks the server for the
 * registration's paySts.
 */
package hczx.hospital.hcmt.app.view.choosepayway;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentActivity;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * Pay for a registration from My registrations (USER tab) with Alipay, the served SDK's PayTask.payV2: with no paid
 * trade the registration stays unpaid on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PayRegistrationTest {

    @Test
    public void alipayLeavesTheRegistrationUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        // The server is started before newProcess drops the singletons and activities kept from
        // earlier tests.
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000052", "secret52");
        String regId = Steps.registration().get("regId").getAsString();
        // Tab index 3 is the USER tab, where My registrations is reached.
        Activity main = Screens.start(MainActivity_.intent(app).selectTabIndex(3).get());

        main.findViewById(R.id.layout_wait).performClick();
        Activity mine = Steps.next(main);
        Steps.click(mine, "儿科");
        Activity registration = Steps.next(mine);
        Steps.shows(registration, app.getString(R.string.pay_not_pay_text));
        registration.findViewById(R.id.registration_go_pay_btn).performClick();
        Activity choose = Steps.next(registration);
        choose.findViewById(R.id.btn_ali_pay).performClick();
        // outTradeNo is private to the fragment; setAccessible lets the wait below read it.
        Field outTradeNo = ChoosePayWayFragment.class.getDeclaredField("outTradeNo");
        outTradeNo.setAccessible(true);
        Object fragment = ((FragmentActivity) choose).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Steps.until("Alipay's order", () -> get(outTradeNo, fragment) != null);
        // Scans every live thread's stack trace on each poll; once none contains PayTask, the SDK
        // call has finished.
        Steps.until("Alipay's answer", () -> Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> Arrays.toString(stack).contains("PayTask")));

        // paySts "0" is the unpaid state the test expects after an unpaid trade.
        assertEquals("0", Steps.call("GET", "/exam/reg/my/list?regId=" + regId, null)
                .getAsJsonArray("regs").get(0).getAsJsonObject().get("paySts").getAsString());
    }

    /**
     * Wraps the checked reflection exception so the read can be used inside the wait's lambda.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
