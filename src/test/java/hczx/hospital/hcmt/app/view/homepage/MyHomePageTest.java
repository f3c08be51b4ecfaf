/*
 * Logs in a new doctor member, opens their home page from the USER tab, edits it and checks both
 * what the stub server stored and what the page loads afterwards. setUp gives each test its own
 * member, and await pumps the main looper while polling because loading and saving are not done
 * when a click returns. The fragment's homePageModel marks a finished load; the test clears it and
 * pauses and resumes the activity to force a reload it can detect.
 */
package hczx.hospital.hcmt.app.view.homepage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.edithomepage.EditHomePageActivity_;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import hospital.HospitalServer;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A doctor's home page from the USER tab: the page is loaded, edited and saved, and shows the saved texts again.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHomePageTest {
    private Application app;
    private HospitalServer.Member member;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        // The login is "136" followed by the low eight digits of nanoTime, so runs get distinct
        // members; nanoTime 123456789012 gives 13656789012.
        member = StubServer.loggedIn(app, "136" + System.nanoTime() % 100000000, "secret1");
        // Set before any screen starts, so the edit screen has this name for editFrom to wait on.
        member.info.addProperty("name", "王医生");
        member.info.addProperty("sex", "1");
        member.info.addProperty("userType", "1");
    }

    /**
     * Tries up to 200 times, idling the main looper and sleeping 50 ms between checks, so it waits
     * about ten seconds before the final assertTrue fails.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Activity editFrom(Activity page) throws Exception {
        page.findViewById(R.id.home_page_edit).performClick();
        Intent next = Screens.nextStarted(page);
        // Confirms the edit button targets the edit screen before that screen is started.
        assertEquals(EditHomePageActivity_.class.getName(), next.getComponent().getClassName());
        Activity edit = Screens.start(next);
        // The name appearing shows the edit screen has loaded the member's page data, so the
        // fields read afterwards are the loaded values.
        await(() -> "王医生".contentEquals(((TextView) edit.findViewById(R.id.home_page_name)).getText()));
        return edit;
    }

    @Test
    public void aDoctorEditsTheHomePageAndSeesItSaved() throws Exception {
        Activity main = Screens.start(new Intent(app, MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.USER).performClick();
        ShadowLooper.idleMainLooper();
        View home = main.findViewById(R.id.layout_home_page);
        await(home::isShown);
        home.performClick();
        // Built through a controller rather than Screens.start so the test can later pause and
        // resume this same activity.
        ActivityController<MyHomePageActivity_> controller =
                Robolectric.buildActivity(MyHomePageActivity_.class, Screens.nextStarted(main)).setup().visible();
        Activity page = controller.get();
        MyHomePageFragment fragment = (MyHomePageFragment) ((MyHomePageActivity) page).fragment;
        await(() -> fragment.homePageModel != null);

        Activity edit = editFrom(page);
        assertEquals("内科", ((TextView) edit.findViewById(R.id.home_page_office)).getText().toString());
        ((EditText) edit.findViewById(R.id.home_page_personal)).setText("从事心内科二十年");
        ((EditText) edit.findViewById(R.id.home_page_advantage)).setText("高血压");
        ((ToggleButton) edit.findViewById(R.id.home_page_togg)).setChecked(false);
        edit.findViewById(R.id.home_page_save).performClick();
        await(edit::isFinishing);
        // The stub server keeps the saved page under this key in the member's state.
        JsonObject saved = (JsonObject) member.state.get("mem.homepage");
        assertEquals("从事心内科二十年", saved.get("memo").getAsString());
        assertEquals("0", saved.get("evaType").getAsString());

        // Clearing the model first means the await below passes only after the resume has loaded
        // the page again, not on the earlier value.
        fragment.homePageModel = null;
        controller.pause().resume();
        await(() -> fragment.homePageModel != null);
        Activity again = editFrom(page);
        assertEquals("高血压", ((EditText) again.findViewById(R.id.home_page_advantage)).getText().toString());
        // The reloaded page carries the saved advantage text and the unticked toggle into a fresh
        // edit screen.
        assertTrue(!((ToggleButton) again.findViewById(R.id.home_page_togg)).isChecked());
    }
}
