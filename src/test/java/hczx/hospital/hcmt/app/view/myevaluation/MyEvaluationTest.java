/*
 * Rates a doctor from the doctor's page with 4 stars and a comment, then opens "我的评价" from the
 * USER tab on a fresh start. The comment and doctor name must show on the default tab and both
 * disappear once cl_order is tapped.
 */
package hczx.hospital.hcmt.app.view.myevaluation;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.doctor.DoctorTest;
import hczx.hospital.hcmt.app.view.mycollection.MyCollectionTest;
import hczx.hospital.hcmt.app.view.web.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 6 (with job 4's rating): rating a doctor from the doctor's page shows the rating in the USER tab's evaluations,
 * under doctors and not under nurses.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEvaluationTest {

    @Test
    public void ratingADoctorShowsUpUnderDoctorsInMyEvaluations() throws Exception {
        Activity page = DoctorTest.doctorPage("13900000601", "王建国");
        page.findViewById(R.id.layout_evaluation).performClick();
        Activity rate = Screens.start(Ui.started(page));
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(4f);
        ((EditText) rate.findViewById(R.id.et_evaluation)).setText("耐心细致");
        rate.findViewById(R.id.btn_commit).performClick();
        // The rating screen finishing is the only sign waited on that the rating was saved.
        Ui.until("the rating to be saved", rate::isFinishing);

        // userRow restarts the app and taps the row only after the USER tab shows the member.
        Activity mine = MyCollectionTest.userRow("我的评价");
        Ui.until("the rating", () -> Ui.shows(mine, "耐心细致"));
        assertTrue(Ui.shows(mine, "王建国"));
        // The wait is for the comment to vanish, since the nurses tab's content loads after the
        // tap.
        mine.findViewById(R.id.cl_order).performClick();
        Ui.until("the nurses tab", () -> !Ui.shows(mine, "耐心细致"));
        assertFalse(Ui.shows(mine, "王建国"));
    }
}
