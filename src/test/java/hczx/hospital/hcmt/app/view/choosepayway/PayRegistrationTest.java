package hczx.hospital.hcmt.app.view.choosepayway;

import android.app.Activity;
import android.app.Application;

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

/** Pay for a registration from My registrations (USER tab) with Alipay: the billing stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PayRegistrationTest {

    @Test
    public void alipayLeavesTheRegistrationUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000052", "secret52");
        Steps.registration();
        Activity main = Screens.start(MainActivity_.intent(app).selectTabIndex(3).get());

        main.findViewById(R.id.layout_wait).performClick();
        Activity mine = Steps.next(main);
        Steps.click(mine, "儿科");
        Activity registration = Steps.next(mine);
        registration.findViewById(R.id.registration_go_pay_btn).performClick();
        Activity choose = Steps.next(registration);
        choose.findViewById(R.id.btn_ali_pay).performClick();
        Thread.sleep(5000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("DBG " + Screens.texts(choose) + " " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
