/*
 * Registers a new mobile through the USER tab's register screen against the stub server, then
 * checks that the server stored the account and that the app treats the user as logged in. The
 * steps keep the order the screen needs. The mobile field loses focus before its check memo is
 * awaited. The code is requested and then read from the stub server through Accounts.mobileCode.
 * The code is checked before both passwords are complete, and the rules and agreement box come
 * before the register button.
 */
package hczx.hospital.hcmt.app.view.register;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.login.Steps;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.mycollection.MyCollectionActivity;
import hczx.hospital.hcmt.app.view.rule.RuleActivity;

import hospital.Accounts;
import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Registering from the USER tab: the mobile check, the code sent to the mobile and checked, the rules, the saved
 * account, then logged in on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void aNewMobileRegistersAndIsLoggedIn() throws Exception {
        HospitalServer server = StubServer.get();
        // This Steps comes from the login package, not the officelist one.
        Activity main = Steps.mainTab(MainActivity.USER);
        main.findViewById(R.id.layout_register).performClick();
        Activity register = Steps.next(main);
        TextView mobileMemo = register.findViewById(R.id.textview_user_name_memo);
        TextView codeMemo = register.findViewById(R.id.textview_code_memo);

        Steps.type(register, R.id.edittext_user_name, "13700000001");
        // Focus moves away from the mobile field before the test waits for its memo.
        register.findViewById(R.id.et_password).requestFocus();
        // The wait ends only when the memo shows the register_user_different string.
        Steps.until("the mobile check", () -> mobileMemo.getText().toString().equals(register.getString(R.string.register_user_different)));
        register.findViewById(R.id.btn_get_code).performClick();
        // Both the server holding a code for this mobile and the get-code button turning disabled
        // are awaited, so the code is read only after it exists.
        Steps.until("the code sent", () -> Accounts.mobileCode(server, "13700000001") != null
                && !register.findViewById(R.id.btn_get_code).isEnabled());
        // The code is read from the stub server's record, as the message to the phone would carry
        // it.
        Steps.type(register, R.id.et_code, Accounts.mobileCode(server, "13700000001"));
        Steps.type(register, R.id.et_password, "pass-1");
        // The password is typed after the code, so the code field is left before the code memo is
        // awaited.
        Steps.until("the code check", () -> codeMemo.getText().toString().equals(register.getString(R.string.register_code_right)));
        Steps.type(register, R.id.et_password_again, "pass-1");

        register.findViewById(R.id.textview_rule).performClick();
        // The rule screen is started straight from the intent the tap produced, without
        // Steps.next's wait.
        Activity rule = Screens.start(Screens.nextStarted(register));
        assertTrue(rule instanceof RuleActivity);
        assertTrue(Screens.texts(rule).toString(), Screens.texts(rule).contains("用户注册协议"));

        // The agreement box is ticked before register is pressed.
        register.findViewById(R.id.checkbox_register).performClick();
        register.findViewById(R.id.button_register).performClick();
        Activity shown = Steps.next(register);

        assertTrue(shown instanceof MainActivity);
        // Registering opens the main screen and finishes the register screen.
        assertTrue(register.isFinishing());
        HospitalServer.Member member = server.memberByLogin("13700000001");
        // The server keeps the password exactly as typed, and the app saves the mobile as its
        // user.
        assertEquals("pass-1", member.password);
        assertEquals("13700000001", PrefUtils.loadUser(shown));
        // The login judge accepts what was stored: a row behind it opens.
        ((ViewGroup) shown.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.USER).performClick();
        // Reaching MyCollectionActivity from the collection row is the proof that the stored login
        // is accepted.
        shown.findViewById(R.id.layout_my_collect).performClick();
        assertTrue(Steps.next(shown) instanceof MyCollectionActivity);
    }
}
