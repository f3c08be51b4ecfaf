package hczx.hospital.hcmt.app.view.login;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.main.MainActivity;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Logging in from the USER tab: the member's tokens are kept and the running main screen shows the USER tab with the
 * member, the login screen closed; a wrong password is refused and leaves the device logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loggingInShowsTheMemberOnTheUserTab() throws Exception {
        HospitalServer.Member member = StubServer.get().addMember("13900000001", "secret-1");
        member.info.addProperty("name", "王小明");
        Activity main = Steps.mainTab(MainActivity.USER);
        main.findViewById(R.id.layout_login).performClick();
        Activity login = Steps.next(main);

        Steps.logIn(login, "13900000001", "secret-1");

        assertSame(main, Steps.next(login));
        assertTrue(login.isFinishing()); // so Back on the main screen does not return to the login form
        assertEquals(member.id, StubServer.get().accessTokens.get(PrefUtils.loadAccessTokens(login)));
        TextView name = main.findViewById(R.id.tv_userName);
        Steps.until("the member's name", () -> "王小明".equals(name.getText().toString()));
        assertTrue(name.isShown());
        assertFalse(main.findViewById(R.id.layout_login).isShown()); // and the register row with it
        assertFalse(main.findViewById(R.id.layout_home_page).isShown()); // a patient has no home page
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        StubServer.get().addMember("13900000002", "secret-2");
        Activity main = Steps.mainTab(MainActivity.USER);
        main.findViewById(R.id.layout_login).performClick();
        Activity login = Steps.next(main);

        Steps.logIn(login, "13900000002", "wrong");
        Steps.until("the refusal's message", () -> Screens.latestDialog() instanceof AlertDialog);

        TextView message = Screens.latestDialog().findViewById(android.R.id.message);
        assertEquals("用户名或密码错误", message.getText().toString());
        assertNull(Screens.nextStarted(login));
        assertFalse(login.isFinishing());
        assertEquals("", PrefUtils.loadAccessToken(login));
    }
}
