/*
 * Drives the report list with Robolectric against the stub server. A member is logged in with an
 * id card number added to their info, and the list is opened from the hospital page's report row.
 * Assertions read the texts shown on screen. The first test covers both report kinds and the
 * keyword filter; the second logs in another member with a different id card number and expects a
 * different report.
 */
package hczx.hospital.hcmt.app.view.report;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;

/**
 * My reports from the hospital's report row: the check reports, then the test reports; a keyword narrows the test
 * reports and an emptied keyword lists them all again. Each member sees the reports of the id card number saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReportListTest {

    @Test
    public void listBothKindsAndSearchTestReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The id card number is added after login, and the reports listed below follow it, as the
        // second test's different number shows.
        StubServer.loggedIn(app, "13900000056", "secret56").info.addProperty("idCardNo", "420102198003150021");
        Activity reports = Steps.fromHospitalPage(R.id.report_layout);
        Steps.shows(reports, "胸部X线");
        // The check reports are listed first; the test reports appear only after this click.
        reports.findViewById(R.id.pay_all_layout).performClick();
        Steps.shows(reports, "尿常规");
        Steps.shows(reports, "血常规");

        ((EditText) reports.findViewById(R.id.search_registration_et)).setText("尿");
        // The filtering may finish later, so the test waits until the blood test drops out instead
        // of asserting at once; the urine test must still be listed.
        Steps.until("only the urine test", () -> !Screens.texts(reports).contains("血常规"));
        Steps.shows(reports, "尿常规");
        ((EditText) reports.findViewById(R.id.search_registration_et)).setText("");
        Steps.shows(reports, "血常规");
        Steps.shows(reports, "尿常规");
    }

    @Test
    public void anotherMemberSeesOnlyTheirOwnReports() throws Exception {
        StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13900001401", "secret")
                .info.addProperty("idCardNo", "420102197507080032");
        Activity reports = Steps.fromHospitalPage(R.id.report_layout);
        Steps.shows(reports, "腹部B超");
        // This is checked after the member's own report is already on screen, so the other
        // member's chest X-ray would be listed by now if it showed up.
        assertFalse(Screens.texts(reports).contains("胸部X线"));
    }
}
