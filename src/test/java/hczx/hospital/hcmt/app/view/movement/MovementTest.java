/*
 * Runs the movement questionnaire: HealthTools opens the movement screen, its start button opens
 * the question pager, eight answers are tapped one page at a time, and the question screen must
 * finish and start the result screen showing the result2 text.
 */
package hczx.hospital.hcmt.app.view.movement;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.tool.HealthTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The movement questionnaire: HEALTH tab -> health tools -> movement -> eight yes/no questions -> the result.
 */
@RunWith(RobolectricTestRunner.class)
public class MovementTest {

    @Test
    public void eightAnswersGiveTheResultOfTheirYesCount() throws Exception {
        Activity movement = HealthTools.open(R.id.tool_movement_layout);
        movement.findViewById(R.id.movement_start).performClick();
        Activity questions = Screens.start(Screens.nextStarted(movement));
        ViewPager pager = questions.findViewById(R.id.movement_pager);
        // The pager must move one page per answer, checked by its current item equalling i before
        // each tap; pages 0 to 4 get option a and pages 5 to 7 option b, the mix the result2 text
        // is expected for.
        for (int i = 0; i < 8; i++) {
            assertEquals(i, pager.getCurrentItem());
            HealthTools.page(pager, i).findViewById(i < 5 ? R.id.tv_option_a : R.id.tv_option_b).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(questions.isFinishing());
        Activity result = Screens.start(Screens.nextStarted(questions));
        assertTrue(Screens.texts(result).contains(result.getString(R.string.result2)));
    }
}
