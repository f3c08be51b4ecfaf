package hczx.hospital.hcmt.app.view.mycollection;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.web.Ui;
import hczx.hospital.hcmt.app.view.web.WebActivity;
import hczx.hospital.hcmt.app.view.web.WebReaderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Job 5: an article collected in the web reader is listed in the USER tab's collections, which opens it again and
 * deletes it (a long press, which opens nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    /** The screen that the USER tab's row with this label opens, on a new start of the app, for a patient. */
    public static Activity userRow(String label) throws Exception {
        StubServer.get().memberByLogin(PrefUtils.loadUser(RuntimeEnvironment.getApplication())).info.addProperty("name", "患者");
        Screens.newProcess();
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.USER).performClick();
        // The tab has loaded the member (shown by name) before the row is tapped, as a user sees it.
        TextView name = main.findViewById(R.id.tv_userName);
        Ui.until("the member on the USER tab", () -> "患者".equals(name.getText().toString()));
        Ui.tap(main, label);
        return Screens.start(Ui.started(main));
    }

    @Test
    public void aCollectedArticleIsListedThereUntilDeletedThere() throws Exception {
        StubServer.get();
        StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13900000501", "secret1");
        WebReaderTest.collect(WebReaderTest.article("住院办理须知"));

        Activity mine = userRow("我的收藏");
        Ui.tap(mine, "住院办理须知");
        assertEquals("https://hospital.example/article/C502.html",
                Ui.started(mine).getStringExtra(WebActivity.KEY_URL));
        Ui.longTapAndConfirm(mine, "住院办理须知");
        assertNull(Screens.nextStarted(mine));
        Ui.until("the deleted row to go", () -> !Ui.shows(mine, "住院办理须知"));
    }
}
