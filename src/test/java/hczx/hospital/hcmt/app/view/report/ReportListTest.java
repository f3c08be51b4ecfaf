package hczx.hospital.hcmt.app.view.report;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.google.gson.Gson;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.view.hospitalinfo.HospitalInfoActivity_;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My reports from the hospital's report row: the check reports, then the test reports; a keyword narrows the test
 * reports and an emptied keyword lists them all again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReportListTest {

    @Test
    public void listBothKindsAndSearchTestReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000056", "secret56");
        HospitalModel hospital = new Gson().fromJson("{hosId:'h1',hosName:'人民医院',regFlg:'0'}", HospitalModel.class);
        Activity info = Screens.start(HospitalInfoActivity_.intent(app).hospitalModel(hospital).get());

        info.findViewById(R.id.report_layout).performClick();
        Activity reports = Steps.next(info);
        Steps.shows(reports, "胸部X线");
        reports.findViewById(R.id.pay_all_layout).performClick();
        Steps.shows(reports, "尿常规");
        Steps.shows(reports, "血常规");

        ((EditText) reports.findViewById(R.id.search_registration_et)).setText("尿");
        Steps.until("only the urine test", () -> !Screens.texts(reports).contains("血常规"));
        Steps.shows(reports, "尿常规");
        ((EditText) reports.findViewById(R.id.search_registration_et)).setText("");
        Steps.shows(reports, "血常规");
        Steps.shows(reports, "尿常规");
    }
}
