package hczx.hospital.hcmt.app.view.ncms;

import android.app.Activity;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.view.guide.ArticlesTest;
import hczx.hospital.hcmt.app.view.web.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/**
 * Job 3, the farming tile's tabs: each tab lists its own group's articles of the tile's middle group, the video tab as
 * players.
 */
@RunWith(RobolectricTestRunner.class)
public class NcmsTest {

    @Test
    public void eachTabShowsItsGroupOfTheTilesMiddleGroup() throws Exception {
        Activity ncms = ArticlesTest.tile("新农合");
        Ui.until("the farming tab", () -> Ui.shows(ncms, "新农合参保动态"));
        assertFalse(Ui.shows(ncms, "冬季健康小贴士"));
        ncms.findViewById(R.id.ncms_policy).performClick();
        Ui.until("the policy tab", () -> Ui.shows(ncms, "新农合报销政策"));
        assertFalse(Ui.shows(ncms, "医保报销新政解读"));
        ncms.findViewById(R.id.ncms_video).performClick();
        Ui.until("the video tab", () -> Ui.shows(ncms, "新农合宣传片"));
        assertFalse(Ui.shows(ncms, "新农合报销政策"));
    }
}
