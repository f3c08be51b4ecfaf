/*
 * Checks the step history screen against pedometer data. One test counts steps through the stubbed
 * step service and opens the history from the pedometer's menu. Another fills the pedometer
 * database with ten days directly, and the last opens the history with nothing stored. The history
 * screen is started straight from its intent, except in the first test.
 */
package hczx.hospital.hcmt.app.view.stephistory;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.pedometer.DbUtils;
import hczx.hospital.hcmt.app.view.pedometer.StepData;
import hczx.hospital.hcmt.app.view.pedometer.Steps;
import hczx.hospital.hcmt.app.view.tool.HealthTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The step history: the days the pedometer stored, opened from the pedometer's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StepHistoryTest {

    private static Activity history() throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), StepHistoryActivity_.class));
    }

    @Test
    public void theDayCountedByThePedometerIsListed() throws Exception {
        Steps steps = new Steps();
        steps.service();
        Activity pedometer = HealthTools.open(R.id.tool_run_layout);
        // The pedometer gets two totals, 300 and then 2300. The list must show 2000, which is 2300
        // minus the first 300, along with today's date and the value 1.5.
        steps.total(300);
        steps.total(2300);
        shadowOf(pedometer).clickMenuItem(R.id.pedometer_step);
        List<String> texts = Screens.texts(Screens.start(Screens.nextStarted(pedometer)));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2000", Steps.today(), "1.5")));
    }

    /** Ten stored days: the eight newest are listed, newest first. */
    @Test
    public void listsTheEightNewestDaysNewestFirst() throws Exception {
        // The basepedo database is created first, and the ten days are saved into it before the
        // history screen starts.
        DbUtils.createDb(RuntimeEnvironment.getApplication(), "basepedo");
        // Days 10 through 19 form ten date strings in one month, each with its day number as its
        // step count. Two-digit days keep the strings the same length.
        for (int day = 10; day <= 19; day++) {
            DbUtils.save(new StepData("2026-01-" + day, String.valueOf(day)));
        }
        RecyclerView list = history().findViewById(R.id.step_recycle);
        assertEquals(8, list.getAdapter().getItemCount());
        // Child 0 is the top row, so it must carry the date of day 19, the newest one saved.
        TextView first = list.getChildAt(0).findViewById(R.id.step_time);
        assertEquals("2026-01-19", first.getText().toString());
    }

    @Test
    public void anEmptyHistoryShowsThePlaceholder() throws Exception {
        Activity history = history();
        // With nothing stored, the placeholder image is visible and the list's adapter has no
        // items.
        assertEquals(View.VISIBLE, history.findViewById(R.id.step_no_iv).getVisibility());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.step_recycle)).getAdapter().getItemCount());
    }
}
