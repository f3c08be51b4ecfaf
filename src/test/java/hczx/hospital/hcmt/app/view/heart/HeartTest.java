/*
 * Walks the heart questionnaire from the health tools to its result, then checks the result screen
 * and the back dialog on their own. The first test answers through the question pager. The second
 * starts ActivityResultPage directly with a score extra to hit both ends of every band. The third
 * starts AnalogyExaminationActivity directly to test the back confirmation.
 */
package hczx.hospital.hcmt.app.view.heart;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.tool.HealthTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The heart questionnaire: HEALTH tab -> health tools -> heart -> ten yes/no questions -> the result.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartTest {

    @Test
    public void tenAnswersGiveTheResultOfTheirYesCount() throws Exception {
        Activity heart = HealthTools.open(R.id.tool_heart_layout);
        heart.findViewById(R.id.heart_start).performClick();
        Activity test = Screens.start(Screens.nextStarted(heart));
        ViewPager pager = test.findViewById(R.id.vote_submit_viewpager);
        for (int i = 0; i < 10; i++) {
            assertEquals(i, pager.getCurrentItem());
            // Pages 0 to 3 take option a and pages 4 to 9 option b; the expected jg2 for the 3-5
            // band shows option a counts as yes, giving four yes answers.
            HealthTools.page(pager, i).findViewById(i < 4 ? R.id.tv_option_a : R.id.tv_option_b).performClick();
            // Runs the work the click posted to the main looper, so the pager has moved on before
            // the next loop checks its current item.
            ShadowLooper.idleMainLooper();
        }
        // After the tenth answer the question screen finishes and has started the result screen
        // read below.
        assertTrue(test.isFinishing());
        Activity result = Screens.start(Screens.nextStarted(test));
        assertTrue(Screens.texts(result).contains(result.getString(R.string.jg2)));
    }

    /** Yes counts 0-2, 3-5, 6-8 and 9-10 each have their text. */
    @Test
    public void yesCountsMapToFourResults() throws Exception {
        // Each band is tested at its lowest and highest count, for example 2 still gives jg1 and 3
        // already gives jg2.
        int[][] cases = {{0, R.string.jg1}, {2, R.string.jg1}, {3, R.string.jg2}, {5, R.string.jg2},
                {6, R.string.jg3}, {8, R.string.jg3}, {9, R.string.jg4}, {10, R.string.jg4}};
        for (int[] c : cases) {
            Activity result = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ActivityResultPage.class)
                    .putExtra("score", c[0]));
            assertTrue("score " + c[0], Screens.texts(result).contains(result.getString(c[1])));
        }
    }

    /** Back asks first: cancel stays on the questions, confirm leaves them. */
    @Test
    public void leavingTheQuestionsIsConfirmed() throws Exception {
        Activity test = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AnalogyExaminationActivity.class));
        test.onBackPressed();
        // Cancel is pressed first on the same dialog, so only the second back followed by confirm
        // may finish the screen.
        Screens.latestDialog().findViewById(R.id.tv_cancle).performClick();
        assertFalse(test.isFinishing());
        test.onBackPressed();
        Screens.latestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(test.isFinishing());
    }
}
