package hczx.hospital.hcmt.app.view.web;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.guide.ArticlesTest;

import com.google.gson.JsonObject;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 4, the web reader on an article: a member's collect button collects and uncollects it on the server, its mark
 * showing which; sharing goes through the share menu to the share service, which is not available here.
 */
@RunWith(RobolectricTestRunner.class)
public class WebReaderTest {

    /** The web reader on the guide article, opened from the HOME guide tile. */
    public static Activity article(String subject) throws Exception {
        Activity guide = ArticlesTest.tile("就医指南");
        Ui.tap(guide, subject);
        return Screens.start(Ui.started(guide));
    }

    private static int mark(Activity web) {
        Drawable icon = ((ImageView) web.findViewById(R.id.img_collect)).getDrawable();
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    /** Taps the collect button of the reader once it shows the page is not collected, and waits for the collected mark. */
    public static void collect(Activity web) throws InterruptedException {
        Ui.until("the uncollected mark", () -> mark(web) == R.drawable.collect_web_1);
        web.findViewById(R.id.img_collect).performClick();
        Ui.until("the collected mark", () -> mark(web) == R.drawable.collect_web_2);
        assertEquals(web.getString(R.string.collect_true), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCollectButtonCollectsAndUncollectsTheArticle() throws Exception {
        HospitalServer.Member member = StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13900000401", "secret1");
        Activity web = article("门诊就医流程");
        collect(web);
        List<?> collects = (List<?>) member.state.get("guide.collects");
        assertEquals(1, collects.size());
        assertEquals("C501", ((JsonObject) collects.get(0)).get("colObjId").getAsString());
        web.findViewById(R.id.img_collect).performClick();
        Ui.until("the uncollected mark again", () -> mark(web) == R.drawable.collect_web_1);
        assertTrue(collects.isEmpty());
    }

    @Test
    public void sharingSaysTheShareServiceIsNotAvailable() throws Exception {
        Activity web = article("门诊就医流程");
        web.findViewById(R.id.img_share).performClick();
        Dialog menu = Screens.latestDialog();
        GridView grid = menu.findViewById(R.id.share_grid);
        for (int i = 0; i < grid.getCount(); i++) {
            if (web.getString(R.string.QQ).equals(((Map<?, ?>) grid.getItemAtPosition(i)).get("ItemText"))) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(web.getString(R.string.fail_share)));
    }
}
