package hczx.hospital.hcmt.app.view.mypaylist.nopay;

import android.app.Activity;
import android.app.Application;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.mypaylist.MyPayListActivity_;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** Cancelling a not-paid order drops it from the not-paid tab and gives its items back to the bills still to pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CancelOrderTest {

    @Test
    public void cancelledOrderLeavesTheTabAndItsItemsAreDueAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000058", "secret58");
        String orderNo = Steps.call("POST", "/exam/recipe/order", "{\"details\":[\"R1002-1\"],\"total\":\"40.00\"}")
                .get("recOrdNo").getAsString();
        assertEquals(1, Steps.call("GET", "/exam/recipe/list", null).getAsJsonArray("list").size());
        Activity payments = Screens.start(MyPayListActivity_.intent(app).get());

        payments.findViewById(R.id.noPay).performClick();
        Steps.shows(payments, orderNo);
        Steps.click(payments, "取消");
        Steps.until("the order to leave the not-paid tab", () -> !Screens.texts(payments).contains(orderNo));

        assertEquals(2, Steps.call("GET", "/exam/recipe/list", null).getAsJsonArray("list").size());
        assertEquals("2", Steps.call("GET", "/exam/recipe/order/list?paySts=", null).getAsJsonArray("ords")
                .get(0).getAsJsonObject().get("recOrdSts").getAsString());
    }
}
