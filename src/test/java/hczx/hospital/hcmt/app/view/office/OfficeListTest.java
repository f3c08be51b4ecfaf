/*
 * Drives the office list under Robolectric. Both tests reach it the same way: they open a named
 * hospital's page through HospitalGuideTest, tap its office-list row, and start the intent that
 * tap asked for. One test taps an office and checks the URL and subtitle extras handed to the web
 * reader. The other reads every list item, where a letter heading is an item without an office
 * name, and then touches the letter bar to check the floating letter.
 */
package hczx.hospital.hcmt.app.view.office;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.view.common.SlideBar;
import hczx.hospital.hcmt.app.view.hospital.HospitalGuideTest;
import hczx.hospital.hcmt.app.view.web.Ui;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job 1, the offices: a hospital page's office row lists the hospital's offices under their letters; an office opens
 * its page in the web reader; the letter bar shows the letter under the finger.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeListTest {

    /**
     * The offices screen is started from the intent the row tap produced, so it receives whatever
     * extras the hospital page put in it.
     */
    private static Activity offices() throws Exception {
        Activity info = HospitalGuideTest.hospitalPage("城东中心医院");
        Ui.tap(info, "科室列表");
        return Screens.start(Ui.started(info));
    }

    @Test
    public void anOfficeOpensItsPageInTheWebReader() throws Exception {
        Activity offices = offices();
        Ui.tap(offices, "骨科");
        Intent web = Ui.started(offices);
        // The URL and subtitle are read from the extras of the intent the office tap asked to
        // start, not from any shown view.
        assertEquals("https://hospital.example/office/O12.html", web.getStringExtra(WebActivity.KEY_URL));
        assertEquals("骨科", web.getStringExtra(WebActivity.KEY_SUB));
    }

    @Test
    public void officesComeUnderTheirLettersAndTheBarShowsTheTouchedLetter() throws Exception {
        Activity offices = offices();
        ListView list = offices.findViewById(R.id.list_view_office);
        // The list may fill after the screen starts, so the looper is run until the adapter has
        // rows; counting at once could see none.
        Ui.until("the offices", () -> list.getCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            OfficeModel office = (OfficeModel) list.getItemAtPosition(i);
            // A heading item has no office name, so its pinyin letter goes into the row list,
            // which yields one sequence of headings and offices.
            rows.add(office.getOfficeName() == null ? office.getPy() : office.getOfficeName());
        }
        // Each letter comes before the offices filed under it, e.g. N heads both 内科 and 内分泌科.
        assertEquals(Arrays.asList("E", "儿科", "G", "骨科", "N", "内科", "内分泌科", "W", "外科"), rows);

        SlideBar bar = offices.findViewById(R.id.slide_bar);
        long now = SystemClock.uptimeMillis();
        // The touch height is a fixed fraction of the bar's height, the point at which the test
        // expects W; for a bar 270 px high, w is 225.
        float w = bar.getHeight() * 22.5f / 27;
        // MotionEvent.obtain takes x then y, so x is 1 and w is the vertical position; only a down
        // event is sent.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, w, 0));
        // The main looper is run so that any posted update of the floating letter happens before
        // it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("W", ((TextView) offices.findViewById(R.id.float_letter)).getText().toString());
    }
}
