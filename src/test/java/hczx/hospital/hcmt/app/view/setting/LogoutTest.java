/*
 * Logs a member in through the stub server, opens settings from the USER tab and confirms the
 * logout dialog. It then checks that the server and the device's preferences no longer hold the
 * member's session, and that the USER tab falls back to the login row. Setting userType "1" before
 * the screen opens lets the test see the home-page row while logged in, so its absence afterwards
 * means something.
 */
package hczx.hospital.hcmt.app.view.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.login.Steps;
import hczx.hospital.hcmt.app.view.main.MainActivity;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Logging out from the settings: the server ends the member's tokens, the device drops its token and user info, and
 * the USER tab shows neither the member's name nor the home-page row.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void loggingOutDropsTheTokensAndTheUserInfo() throws Exception {
        HospitalServer.Member member = StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13500000001", "pw");
        member.info.addProperty("name", "赵医生");
        member.info.addProperty("userType", "1");
        Activity main = Steps.mainTab(MainActivity.USER);
        TextView name = main.findViewById(R.id.tv_userName);
        // Both must be visible first; otherwise the hidden checks at the end could pass without
        // logout changing anything.
        Steps.until("the member and the home-page row", () -> name.isShown() && main.findViewById(R.id.layout_home_page).isShown());
        main.findViewById(R.id.layout_set).performClick();
        Activity setting = Steps.next(main);
        TextView quit = setting.findViewById(R.id.setting_tv_quit);
        assertEquals(setting.getString(R.string.setting_login), quit.getText().toString());

        quit.performClick();
        // In this dialog the negative button is the one that confirms the logout; the settings
        // screen finishes once it is done.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Steps.until("the settings to close", setting::isFinishing);

        // accessTokens maps each token to a member id, so no value equal to this member's id means
        // every one of their tokens was ended.
        assertFalse(StubServer.get().accessTokens.containsValue(member.id));
        assertEquals("", PrefUtils.loadAccessToken(setting));
        assertEquals("", PrefUtils.loadRefreshToken(setting));
        assertEquals("", PrefUtils.loadAccessTokens(setting));
        assertEquals("", PrefUtils.loadUser(setting));
        // Logout also resets the "meeting" entry of the "data" preferences to "0".
        assertTrue(setting.getSharedPreferences("data", 0).getString("meeting", "").equals("0"));
        // Going back to main lets the USER tab refresh before its rows are checked.
        Screens.returnTo(main);
        assertFalse(name.isShown());
        assertFalse(main.findViewById(R.id.layout_home_page).isShown());
        assertTrue(main.findViewById(R.id.layout_login).isShown());
    }
}
