/*
 * Checks the prescription-bill flow against the stub server. Bills are reached from a hospital
 * page's pay row through Steps.fromHospitalPage, and which bills show depends on the id card
 * number added to the logged-in member's info. The first test orders all bills, reads the new
 * order's number from the server's not-paid list, and follows it to My payments, opened from the
 * main screen at tab index 3. The other tests check long-press deletion, a drug bill's usage text,
 * and that the not-paid tab survives recreation.
 */
package hczx.hospital.hcmt.app.view.paylist;

import android.app.Activity;
import android.app.Application;
import android.widget.ExpandableListView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.mypaylist.MyPayListActivity_;
import hczx.hospital.hcmt.app.view.officelist.Steps;
import hczx.hospital.hcmt.app.view.web.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Order the member's prescription bills from the hospital's pay row (select all, settle): the order opens for paying and
 * shows under the not-paid tab of My payments (USER tab), which it leaves when cancelled. A member sees only the bills of
 * the id card number saved, and deletes an overdue one, not a due one, with a long press.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrderPrescriptionTest {

    @Test
    public void orderAllBillsAndSeeTheOrderNotPaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The id card number is added to the member's server-side info before the bills screen
        // opens, because the bills listed follow it.
        StubServer.loggedIn(app, "13900000055", "secret55").info.addProperty("idCardNo", "420102198003150021");
        Activity bills = Steps.fromHospitalPage(R.id.layout_pay);
        Steps.shows(bills, "R1002");
        // Select-all followed by the settle tap puts every listed bill into one order.
        bills.findViewById(R.id.id_cb_select_all).performClick();
        bills.findViewById(R.id.id_tv_totalCount_jiesuan).performClick();
        Activity order = Steps.next(bills);
        // The order number is taken from the first entry of the server's list filtered by
        // paySts=0, the same number the order screen and My payments must show.
        String orderNo = Steps.call("GET", "/exam/recipe/order/list?paySts=0", null).getAsJsonArray("ords")
                .get(0).getAsJsonObject().get("recOrdNo").getAsString();
        // The order screen shows the orderNo string directly followed by the number, with nothing
        // between them.
        Steps.shows(order, app.getString(R.string.orderNo) + orderNo);

        // selectTabIndex(3) opens the main screen on the tab that holds the pay row leading to My
        // payments.
        Activity main = Screens.start(MainActivity_.intent(app).selectTabIndex(3).get());
        main.findViewById(R.id.layout_pay).performClick();
        Activity payments = Steps.next(main);
        payments.findViewById(R.id.noPay).performClick();
        Steps.shows(payments, orderNo);
        // 83.50 is the total the test expects for all the bills it ordered.
        Steps.shows(payments, "83.50");
        // Steps.click climbs from the text to the nearest clickable view or list row, so the
        // cancel control of the order's row is the one pressed.
        Steps.click(payments, "取消");
        // Cancelling answers through the server, so the test waits until the order number is gone
        // from the screen's texts.
        Steps.until("the order to leave the not-paid tab", () -> !Screens.texts(payments).contains(orderNo));
    }

    @Test
    public void onlyAnOverdueBillIsDeletedWithALongPress() throws Exception {
        // This id card number's bills include R1003 and R1005 but not R1002.
        StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13900001403", "secret")
                .info.addProperty("idCardNo", "420102197507080032");
        Activity bills = Steps.fromHospitalPage(R.id.layout_pay);
        Steps.shows(bills, "R1003");
        assertFalse(Screens.texts(bills).contains("R1002")); // another person's bill
        ExpandableListView list = bills.findViewById(R.id.id_elv_listview);
        list.setSelection(list.getCount() - 1); // R1003's row, scrolled off, now shows the due R1005
        // The count of shown dialogs is taken first; an unchanged count after the long tap means
        // no dialog came up for the due bill.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Ui.longTapAndConfirm(bills, "R1005");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Scrolling back to the top brings R1003 into view before its long tap.
        list.setSelection(0);
        Ui.longTapAndConfirm(bills, "R1003");
        Steps.until("the bill to go", () -> !Screens.texts(bills).contains("R1003"));
        // Deleting the overdue bill leaves the due one listed.
        assertTrue(Screens.texts(bills).contains("R1005"));
    }

    @Test
    public void aBillWithADrugShowsHowToTakeIt() throws Exception {
        StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13900001404", "secret")
                .info.addProperty("idCardNo", "420102198003150021");
        Activity bills = Steps.fromHospitalPage(R.id.layout_pay);
        Steps.click(bills, "R1001"); // a drug line, then a test's line
        Activity detail = Steps.next(bills);
        // The usage text comes from the drug line of the bill's detail, and its layout must be
        // visible, not only present.
        Steps.shows(detail, "口服，每日三次，每次一粒");
        assertTrue(detail.findViewById(R.id.layout_useMethod).isShown());
    }

    @Test
    public void myPaymentsTurnedOnTheNotPaidTabStayOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.loggedIn(app, "13900001405", "secret");
        Screens.newProcess();
        Activity main = Screens.start(MainActivity_.intent(app).selectTabIndex(3).get());
        main.findViewById(R.id.layout_pay).performClick();
        // The payments activity is built from the very intent the main screen started, so it gets
        // the same extras, and through a controller so that it can be recreated.
        ActivityController<MyPayListActivity_> payments =
                Robolectric.buildActivity(MyPayListActivity_.class, Ui.started(main)).setup().visible();
        payments.get().findViewById(R.id.noPay).performClick();
        payments.recreate();
        // After recreate the payment label still shows, which the test takes as the not-paid tab
        // staying open.
        Steps.shows(payments.get(), app.getString(R.string.payment));
    }
}
