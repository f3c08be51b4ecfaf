package hczx.hospital.hcmt.app.view.tool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * Test helper: the way to a health tool from the main screen, as a user goes: HEALTH tab, "健康工具", then the tool's entry.
 */
public final class HealthTools {
    private HealthTools() {
    }

    /** Opens the main screen's HEALTH tab, its health tools, then clicks the entry with this id; returns the screen it opens. */
    public static Activity open(int entryId) throws Exception {
        StubServer.get();
        Screens.newProcess();
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.HEALTH).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.mHealthTool).performClick();
        Activity tools = Screens.start(Screens.nextStarted(main));
        assertEquals(HealthToolActivity_.class, tools.getClass());
        tools.findViewById(entryId).performClick();
        return Screens.start(Screens.nextStarted(tools));
    }

    /** The question page of a questionnaire pager that shows question index + 1. */
    public static View page(ViewGroup pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.tv_question)).getText().toString().startsWith((index + 1) + ". ")) {
                return page;
            }
        }
        throw new AssertionError("no page " + index);
    }
}
