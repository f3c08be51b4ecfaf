/*
 * Checks the step counter end to end. The test helper creates StepService and lets the app bind to
 * it, the pedometer screen is opened from the health tools, and two running totals are fed in
 * through the sensor.
 */
package hczx.hospital.hcmt.app.view.pedometer;

import android.app.Activity;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.view.tool.HealthTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The step counter: HEALTH tab -> health tools -> steps, fed by the step-counter sensor through StepService.
 */
@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

    @Test
    public void stepsFromTheSensorAreShownAndStoredForTheDay() throws Exception {
        Steps steps = new Steps();
        steps.service();
        Activity pedometer = HealthTools.open(R.id.tool_run_layout);
        // Opening the screen asks to start StepService.
        assertEquals(StepService.class.getName(), shadowOf(pedometer).getNextStartedService().getComponent().getClassName());

        // The first total, 5000, is only a base; the rise to 5012 counts 12 steps.
        steps.total(5000);
        steps.total(5012);
        // The looper is advanced 600 ms so that delayed screen updates run before the views are
        // read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertEquals("12", ((TextView) pedometer.findViewById(R.id.pedometer_tv)).getText().toString());
        assertEquals("0.01", ((TextView) pedometer.findViewById(R.id.pedometer_num_tv)).getText().toString());
        // The day's count is stored as the string 12 under today's date, in the format the
        // pedometer uses.
        assertEquals("12", DbUtils.getStepData(Steps.today()).getStep());
    }
}
