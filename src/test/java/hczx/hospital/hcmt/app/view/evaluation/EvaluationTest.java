package hczx.hospital.hcmt.app.view.evaluation;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.doctor.DoctorTest;
import hczx.hospital.hcmt.app.view.web.Ui;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The rating screen's rules: without words nothing is sent and the user is asked for them; without stars the server
 * refuses the rating with its reason and the screen stays for the stars; the anonymity box starts ticked, as the
 * screen sends, and a rating with it unticked is kept so.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    @Test
    public void aRatingNeedsWordsAndStars() throws Exception {
        Activity page = DoctorTest.doctorPage("13900000801", "王建国");
        page.findViewById(R.id.layout_evaluation).performClick();
        Activity rate = Screens.start(Ui.started(page));
        rate.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) rate.findViewById(R.id.et_evaluation)).setText("很好");
        rate.findViewById(R.id.btn_commit).performClick();
        Ui.until("the refusal", () -> Screens.latestDialog() != null && "请先评分".contentEquals(
                ((TextView) Screens.latestDialog().findViewById(android.R.id.message)).getText()));
        assertFalse(rate.isFinishing());
        Screens.latestDialog().dismiss();
        ((RatingBar) rate.findViewById(R.id.ratingbar)).setRating(3f);
        rate.findViewById(R.id.cb_anonymity).performClick();
        rate.findViewById(R.id.btn_commit).performClick();
        Ui.until("the starred rating to be saved", rate::isFinishing);
        List<?> saved = (List<?>) StubServer.get().memberByLogin("13900000801").state.get("guide.evaluations");
        assertEquals(1, saved.size());
        assertEquals("0", ((JsonObject) saved.get(0)).get("real").getAsString());
    }
}
