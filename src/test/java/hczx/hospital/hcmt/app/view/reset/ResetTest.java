package hczx.hospital.hcmt.app.view.reset;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.login.Steps;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.mycollection.MyCollectionActivity;

import hospital.Accounts;
import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Resetting a forgotten password from the login screen: the code sent to the mobile and checked, the new password
 * saved, then logged in with it on the running main screen, the login screens closed (the USER tab shows the member).
 */
@RunWith(RobolectricTestRunner.class)
public class ResetTest {

    @Test
    public void aResetPasswordLogsIn() throws Exception {
        HospitalServer server = StubServer.get();
        HospitalServer.Member member = server.addMember("13600000001", "forgotten");
        member.info.addProperty("name", "钱七");
        Activity main = Steps.mainTab(MainActivity.USER);
        main.findViewById(R.id.layout_login).performClick();
        Activity login = Steps.next(main);
        login.findViewById(R.id.button_forget).performClick();
        Activity reset = Steps.next(login);
        TextView codeMemo = reset.findViewById(R.id.textview_code_memo);

        Steps.type(reset, R.id.edittext_user_name, "13600000001");
        reset.findViewById(R.id.btn_get_code).performClick();
        Steps.until("the code sent", () -> Accounts.mobileCode(server, "13600000001") != null);
        Steps.type(reset, R.id.et_code, Accounts.mobileCode(server, "13600000001"));
        Steps.type(reset, R.id.et_password, "new-pass");
        Steps.until("the code check", () -> codeMemo.getText().toString().equals(reset.getString(R.string.register_code_right)));
        Steps.type(reset, R.id.et_password_again, "new-pass");
        reset.findViewById(R.id.button_replace).performClick();

        assertSame(main, Steps.next(reset));
        assertTrue(login.isFinishing() && reset.isFinishing());
        assertEquals("new-pass", member.password);
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.USER).performClick();
        TextView name = main.findViewById(R.id.tv_userName);
        Steps.until("the member on the USER tab", () -> "钱七".equals(name.getText().toString()));
        // The login judge accepts what was stored: a row behind it opens.
        main.findViewById(R.id.layout_my_collect).performClick();
        assertTrue(Steps.next(main) instanceof MyCollectionActivity);
    }
}
