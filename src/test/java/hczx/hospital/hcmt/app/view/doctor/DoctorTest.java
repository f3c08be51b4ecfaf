package hczx.hospital.hcmt.app.view.doctor;

import android.app.Activity;
import android.content.Intent;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.web.Ui;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 2, doctors: for a member, the HOME doctors tile lists the doctors (no nurses); a doctor's row opens the doctor's
 * home page in the web reader, with the row to rate the doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    /** The web reader on the doctor's home page, reached from the HOME tile by the member logged in with this mobile. */
    public static Activity doctorPage(String mobile, String doctor) throws Exception {
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(RuntimeEnvironment.getApplication(), mobile, "secret1");
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        Ui.tap(main, "医生介绍");
        Activity doctors = Screens.start(Ui.started(main));
        Ui.tap(doctors, doctor);
        return Screens.start(Ui.started(doctors));
    }

    @Test
    public void homeTileListsDoctorsWhoseHomePageOpensWithTheRatingRow() throws Exception {
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13900000201", "secret1");
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        Ui.tap(main, "医生介绍");
        Activity doctors = Screens.start(Ui.started(main));
        Ui.tap(doctors, "王建国");
        Intent web = Ui.started(doctors);
        assertEquals("https://hospital.example/doctor/D01.html", web.getStringExtra(WebActivity.KEY_URL));
        Activity page = Screens.start(web);
        assertTrue(page.findViewById(R.id.layout_evaluation).isShown());
    }
}
