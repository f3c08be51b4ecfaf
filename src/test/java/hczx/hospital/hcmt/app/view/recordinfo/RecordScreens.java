package hczx.hospital.hcmt.app.view.recordinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import hospital.HospitalServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Test helper for the record screens: a logged-in member on the main screen, taps that wait for the stub server's
 * answers, and following a list's first item down to its detail screen.
 */
public final class RecordScreens {
    private RecordScreens() {
    }

    /**
     * A member (name, sex and birthday given) logged in with this id card number and medical class saved (none when
     * null), and the main screen, once it has the member's information.
     */
    public static Activity main(String mobile, String idCardNo, String medCls) throws Exception {
        StubServer.get();
        HospitalServer.Member member = StubServer.loggedIn(RuntimeEnvironment.getApplication(), mobile, "secret1");
        member.info.addProperty("name", "张敏");
        member.info.addProperty("sex", "1");
        member.info.addProperty("birthday", "19800315");
        if (idCardNo != null) {
            member.info.addProperty("idCardNo", idCardNo);
            member.info.addProperty("medCls", medCls);
        }
        Screens.newProcess();
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        waitUntil(() -> main.getSharedPreferences("save", 0).contains("name"));
        return main;
    }

    /** Taps the HOME tab's record tile and returns the intent of the screen it opens, once it opens one. */
    public static Intent tapRecordTile(Activity main) throws Exception {
        main.findViewById(R.id.layout_record).performClick();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = Screens.nextStarted(main)) != null);
        return started[0];
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /** Lets the app's calls in flight come back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Taps the view (again until the screen it opens gets the extra, when one is named) and starts that screen. */
    public static Activity open(Activity from, int id, String extra) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            from.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            started[0] = Screens.nextStarted(from);
            return started[0] != null && (extra == null || started[0].getStringExtra(extra) != null);
        });
        return Screens.start(started[0]);
    }

    /** The first list (RecyclerView) shown in the activity, or null. */
    public static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the screen that down() reaches. */
    public static String detail(Activity screen) throws Exception {
        return String.join(" | ", Screens.texts(down(screen)));
    }

    /** Opens the first item of each list screen in turn, once it is shown, down to a screen without a list. */
    public static Activity down(Activity screen) throws Exception {
        for (RecyclerView list = list(screen); list != null; list = list(screen)) {
            RecyclerView shown = list;
            waitUntil(() -> {
                shown.measure(0, 0);
                shown.layout(0, 0, 1080, 1920);
                return shown.getChildCount() > 0;
            });
            shown.getChildAt(0).performClick();
            screen = Screens.start(Screens.nextStarted(screen));
        }
        return screen;
    }
}
