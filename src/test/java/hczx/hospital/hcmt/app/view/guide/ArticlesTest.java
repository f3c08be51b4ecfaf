/*
 * Drives the HOME article tiles and each list screen's search through Robolectric against the stub
 * server. The tile helper starts the main screen, taps a labelled tile and starts the intent that
 * tap fired, so each column test begins from a reset process. The rotation test instead builds
 * each list screen straight from its generated intent builder, types a keyword and recreates the
 * activity to check that the filtered rows come back. Each column check pairs a title that must
 * appear with one from another column, so a list that mixed columns fails.
 */
package hczx.hospital.hcmt.app.view.guide;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;

import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.announcemen.AnnouncemenActivity_;
import hczx.hospital.hcmt.app.view.doctor.DoctorActivity_;
import hczx.hospital.hcmt.app.view.dynamic.DynamicActivity_;
import hczx.hospital.hcmt.app.view.hospital.HospitalActivity_;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.ncms.NcmsActivity_;
import hczx.hospital.hcmt.app.view.nurse.NurseActivity_;
import hczx.hospital.hcmt.app.view.policies.PoliciesActivity_;
import hczx.hospital.hcmt.app.view.web.Ui;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 3: the HOME article tiles each list their own column from the server; an article opens in the web reader.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** The screen the HOME tile with this label opens. */
    public static Activity tile(String label) throws Exception {
        // The returned server is not kept here; it is fetched before newProcess, in the same order
        // as the other screen helpers.
        StubServer.get();
        Screens.newProcess();
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        Ui.tap(main, label);
        // Ui.started(main) gives the intent the tap fired, and starting it is what brings up the
        // tile's list, so callers get that screen rather than the main one.
        return Screens.start(Ui.started(main));
    }

    @Test
    public void theGuideTileListsItsArticlesWhichOpenInTheWebReader() throws Exception {
        // Goes from the guide tile to one article row and follows the intent that row starts.
        Activity guide = tile("就医指南");
        Ui.tap(guide, "住院办理须知");
        Intent web = Ui.started(guide);
        // The row opens a URL carrying the article's id, C502 for this title.
        assertEquals("https://hospital.example/article/C502.html", web.getStringExtra(WebActivity.KEY_URL));
        assertTrue(Ui.shows(Screens.start(web), "住院办理须知"));
    }

    @Test
    public void eachTileShowsOnlyItsOwnColumn() throws Exception {
        // Each row is {tile label, a title that must show, a title from another tile that must
        // not}. The rows cross-check each other: the second rejects the title the first expects,
        // and the third and fourth reject each other's expected titles.
        String[][] tiles = {{"医院公告", "元旦门诊安排公告", "门诊就医流程"}, {"政策法规", "医保报销新政解读", "元旦门诊安排公告"},
                {"健康动态", "医院开通夜间门诊", "义诊活动图集"}, {"视频", "义诊活动图集", "医院开通夜间门诊"}};
        for (String[] tile : tiles) {
            Activity screen = tile(tile[0]);
            // The expected title is waited for because the list arrives from the server after the
            // screen starts; checking the absent title before then would pass on an empty list.
            Ui.until(tile[1] + " on " + tile[0], () -> Ui.shows(screen, tile[1]));
            assertFalse(tile[0], Ui.shows(screen, tile[2]));
        }
    }

    /** Each search screen rebuilt (as on a rotation) with a keyword in its box: the list is still that search's. */
    @Test
    public void aSearchStaysThroughARotation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No tile is tapped here, but a member is logged in before any of the screens below is
        // built.
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000301", "secret1");
        // Each row holds the screen's intent, its search box id, the keyword, a title the keyword
        // keeps, and a title it must drop or null. The dynamic and ncms intents also carry the
        // extras their builders take, flage "0" and type "20".
        Object[][] searches = {
                {HospitalActivity_.intent(app).get(), R.id.et_hospital_search, "城西", "城西妇幼保健院", "城东中心医院"},
                {DoctorActivity_.intent(app).get(), R.id.et_doctor_search, "李", "李明", "王建国"},
                {NurseActivity_.intent(app).get(), R.id.et_nurse_search, "孙", "孙静", "赵丽"},
                {GuideActivity_.intent(app).get(), R.id.guide_search, "住院", "住院办理须知", "门诊就医流程"},
                {PoliciesActivity_.intent(app).get(), R.id.et_policy_search, "医保", "医保报销新政解读", null},
                {AnnouncemenActivity_.intent(app).get(), R.id.et_search, "元旦", "元旦门诊安排公告", null},
                {DynamicActivity_.intent(app).flage("0").get(), R.id.dynamic_search, "夜间", "医院开通夜间门诊", null},
                {NcmsActivity_.intent(app).type("20").get(), R.id.search_keyword, "参保", "新农合参保动态", null}};
        for (Object[] search : searches) {
            Intent intent = (Intent) search[0];
            // The activity class is read back from the intent's component so one loop can build
            // every screen type; setup() and visible() take it through creation and attach it to a
            // window, so its rows report as shown.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible();
            ((EditText) screen.get().findViewById((int) search[1])).setText((String) search[2]);
            Ui.until(search[3] + " found", () -> Ui.shows(screen.get(), (String) search[3]));
            // recreate() destroys the activity and builds a new one from its saved state, as a
            // rotation does; screen.get() then returns the new instance, so the checks below read
            // the rebuilt screen.
            screen.recreate();
            Ui.until(search[3] + " found again", () -> Ui.shows(screen.get(), (String) search[3]));
            // Rows with null skip the exclusion check and only prove the kept title returns.
            if (search[4] != null) {
                assertFalse(search[4] + " left out", Ui.shows(screen.get(), (String) search[4]));
            }
        }
    }
}
