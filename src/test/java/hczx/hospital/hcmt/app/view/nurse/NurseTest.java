/*
 * From the page of the hospital 城东中心医院, the nurse row opens a list that must show 赵丽 and neither
 * 孙静 nor 王建国; tapping 赵丽 must start WebActivity with her page's address and a type extra.
 */
package hczx.hospital.hcmt.app.view.nurse;

import android.app.Activity;
import android.content.Intent;

import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.hospital.HospitalGuideTest;
import hczx.hospital.hcmt.app.view.web.Ui;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 2, nurses: a hospital page's nurse row lists that hospital's nurses only; a nurse opens her page in the web reader.
 */
@RunWith(RobolectricTestRunner.class)
public class NurseTest {

    @Test
    public void aHospitalsNursesOpenTheirPagesInTheWebReader() throws Exception {
        Activity info = HospitalGuideTest.hospitalPage("城东中心医院");
        Ui.tap(info, "护士介绍");
        Activity nurses = Screens.start(Ui.started(info));
        Ui.until("the nurses", () -> Ui.shows(nurses, "赵丽"));
        assertFalse(Ui.shows(nurses, "孙静"));
        assertFalse(Ui.shows(nurses, "王建国"));
        Ui.tap(nurses, "赵丽");
        Intent web = Ui.started(nurses);
        assertEquals("https://hospital.example/nurse/N01.html", web.getStringExtra(WebActivity.KEY_URL));
        // The type extra is checked as the exact string "12".
        assertEquals("12", web.getStringExtra(WebActivity.KEY_TYPE));
    }
}
