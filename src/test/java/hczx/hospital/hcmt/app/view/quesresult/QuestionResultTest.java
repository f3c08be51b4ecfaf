/*
 * Starts the result screen once for each case with a score extra, and checks that the matching
 * result text is shown.
 */
package hczx.hospital.hcmt.app.view.quesresult;

import android.app.Activity;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * The movement questionnaire's result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionResultTest {

    /** Yes counts 0-3, 4-6 and 7-8 each have their text. */
    @Test
    public void yesCountsMapToThreeResults() throws Exception {
        // Each pair is a yes count and the string it must bring up; both ends of each band are
        // tried, e.g. 3 and 4 sit on either side of the first boundary.
        int[][] cases = {{0, R.string.result1}, {3, R.string.result1}, {4, R.string.result2}, {6, R.string.result2},
                {7, R.string.result3}, {8, R.string.result3}};
        for (int[] c : cases) {
            // A new activity is started for each case from the generated intent builder.
            Activity result = Screens.start(QuestionResultActivity_.intent(RuntimeEnvironment.getApplication()).score(c[0]).get());
            assertTrue("score " + c[0], Screens.texts(result).contains(result.getString(c[1])));
        }
    }
}
