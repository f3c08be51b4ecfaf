package hczx.hospital.hcmt.app.view.pedometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * StepService's count: the sensor's running total only counts by its rises.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {

    /** The day's stored count goes on; the first total after start and a total that fell (a reboot) are only new bases. */
    @Test
    public void countGoesOnFromTheStoredDayAndOnlyRisesCount() {
        DbUtils.createDb(RuntimeEnvironment.getApplication(), "basepedo");
        DbUtils.save(new StepData(Steps.today(), "100"));
        Steps steps = new Steps();
        steps.service();
        steps.total(5000);
        steps.total(5010);
        steps.total(3);
        steps.total(8);
        assertEquals("115", DbUtils.getStepData(Steps.today()).getStep());
    }
}
