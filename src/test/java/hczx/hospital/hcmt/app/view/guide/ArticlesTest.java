package hczx.hospital.hcmt.app.view.guide;

import android.app.Activity;
import android.content.Intent;

import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.web.Ui;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 3: the HOME article tiles each list their own column from the server; an article opens in the web reader.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** The screen the HOME tile with this label opens. */
    public static Activity tile(String label) throws Exception {
        StubServer.get();
        Screens.newProcess();
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        Ui.tap(main, label);
        return Screens.start(Ui.started(main));
    }

    @Test
    public void theGuideTileListsItsArticlesWhichOpenInTheWebReader() throws Exception {
        Activity guide = tile("就医指南");
        Ui.tap(guide, "住院办理须知");
        Intent web = Ui.started(guide);
        assertEquals("https://hospital.example/article/C502.html", web.getStringExtra(WebActivity.KEY_URL));
        assertTrue(Ui.shows(Screens.start(web), "住院办理须知"));
    }

    @Test
    public void eachTileShowsOnlyItsOwnColumn() throws Exception {
        String[][] tiles = {{"医院公告", "元旦门诊安排公告", "门诊就医流程"}, {"政策法规", "医保报销新政解读", "元旦门诊安排公告"},
                {"健康动态", "医院开通夜间门诊", "义诊活动图集"}, {"视频", "义诊活动图集", "医院开通夜间门诊"}};
        for (String[] tile : tiles) {
            Activity screen = tile(tile[0]);
            Ui.until(tile[1] + " on " + tile[0], () -> Ui.shows(screen, tile[1]));
            assertFalse(tile[0], Ui.shows(screen, tile[2]));
        }
    }
}
