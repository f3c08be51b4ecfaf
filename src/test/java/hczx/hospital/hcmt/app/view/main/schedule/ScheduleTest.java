package hczx.hospital.hcmt.app.view.main.schedule;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;

/**
 * The SCHEDULE tab of a logged-in member whose records hold a clinic visit: its day shows the visit's office, cost and
 * pay type, a day without one shows "暂无记录", and the start shows no error. The calendar offers the last month only, so
 * the days are handed to the tab as the calendar hands a tapped day.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void theVisitShowsOnItsDayAndNotOnAnother() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.loggedIn(app, "13900001402", "secret").info.addProperty("idCardNo", "420102198003150021");
        Screens.newProcess();
        Activity main = Screens.start(new Intent(app, MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.SCHEDULE).performClick();
        ScheduleFragment schedule = (ScheduleFragment) ((MainActivity) main).getSupportFragmentManager()
                .findFragmentByTag(ScheduleFragment_.class.getName());

        schedule.onDateSelected(CalendarUtils.yyyyMMddToCalendar("20261201"));
        Steps.shows(main, "内科    " + app.getString(R.string.rmb) + " 86.50    自费");
        schedule.onDateSelected(CalendarUtils.yyyyMMddToCalendar("20261202"));
        Steps.shows(main, "暂无记录");
        assertNull(Screens.latestDialog());
    }
}
