/*
 * Checks the HOME tab against StubServer data for a logged-in member: the home list's two rows and
 * video title, the member's id card number written to the "save" preferences, and an optional
 * update offer triggered by raising the server's stored version. The second test starts logged
 * out, so the record tile leads through the login screen before RecordScreens taps the tile again
 * and hands back the intent it starts.
 */
package hczx.hospital.hcmt.app.view.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.login.Steps;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.recordinfo.RecordScreens;
import hczx.hospital.hcmt.app.view.searchrecord.SearchRecordActivity_;

import hospital.HospitalServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The HOME tab's own content: the home list from the server's data, the member's info kept for the other screens,
 * and a newer version on the server offered as an update.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void theHomeTabShowsTheHomeListTheMemberAndANewerVersion() throws Exception {
        HospitalServer server = StubServer.get();
        HospitalServer.Member member = StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13300000001", "pw");
        member.info.addProperty("name", "赵六");
        member.info.addProperty("idCardNo", "330100199001011234");
        // This version entry is changed in place on the server's data, so the finally block
        // restores the old verInfo even when an assertion fails.
        JsonObject version = server.data.getAsJsonObject("accountsVersions").getAsJsonObject("2");
        String current = version.get("verInfo").getAsString();
        // Setting "9.0" is what makes the server's version newer than the app's, so the
        // optional-update dialog appears.
        version.addProperty("verInfo", "9.0");
        try {
            Activity main = Steps.mainTab(MainActivity.HOME);
            RecyclerView news = main.findViewById(R.id.home_text_rv);
            // The adapter is attached once the list call returns; the wait holds out for exactly
            // two rows.
            Steps.until("the home list", () -> news.getAdapter() != null && news.getChildCount() == 2);
            String offer = main.getString(R.string.find_new_version_optional_update);
            // Every shown dialog is scanned by its message text; the null check skips dialogs with
            // no message view before the cast.
            Steps.until("the update offer", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && d.findViewById(android.R.id.message) != null
                    && offer.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())));

            assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("专家提醒：冬季注意预防心脑血管疾病"));
            assertEquals("健康讲堂：正确洗手六步法", ((TextView) main.findViewById(R.id.home_video_tv)).getText().toString());
            // The info arrives from a background call, so the test waits for it to land in the
            // "save" preferences (mode 0 is private).
            Steps.until("the member info", () -> "330100199001011234".equals(main.getSharedPreferences("save", 0).getString("idCardNo", null)));
        } finally {
            version.addProperty("verInfo", current);
        }
    }

    @Test
    public void theRecordTileOpensTheRecordSearchOnceLoggedInFromIt() throws Exception {
        // The member is added but not logged in, so tapping the record tile opens the login screen
        // first.
        StubServer.get().addMember("13300000002", "pw2").info.addProperty("idCardNo", "420102198003150021");
        Activity main = Steps.mainTab(MainActivity.HOME);
        main.findViewById(R.id.layout_record).performClick();
        Activity login = Steps.next(main);
        Steps.logIn(login, "13300000002", "pw2");
        Steps.next(login);
        RecordScreens.settle();
        Intent search = RecordScreens.tapRecordTile(main);
        assertEquals(SearchRecordActivity_.class.getName(), search.getComponent().getClassName());
        // The search screen receives the member's id card number as the "idCardNo" extra.
        assertEquals("420102198003150021", search.getStringExtra("idCardNo"));
    }
}
