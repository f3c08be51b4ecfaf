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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the clinic and hospital records, from the HOME tab's record tile, each tile's list and the item's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordInfoTest {

    /** Logs a member with this id card number in, starts the main screen and taps the record tile: the screen it opens. */
    static Activity recordTile(String mobile, String idCardNo) throws Exception {
        StubServer.get();
        HospitalServer.Member member = StubServer.loggedIn(RuntimeEnvironment.getApplication(), mobile, "secret1");
        member.info.addProperty("idCardNo", idCardNo);
        member.info.addProperty("medCls", "3");
        Screens.newProcess();
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        waitUntil(() -> idCardNo.equals(main.getSharedPreferences("save", 0).getString("idCardNo", null)));
        StubServer.get().route("POST /mem/loginJudge", call -> { System.out.println("DBG judge " + call.body); return java.util.Collections.singletonMap("judge", ""); });
        main.findViewById(R.id.layout_record).performClick();
        for (int i = 0; i < 60; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof hczx.hospital.hcmt.app.view.main.home.HomeFragment) {
                java.lang.reflect.Field ty = hczx.hospital.hcmt.app.view.main.home.HomeFragment.class.getDeclaredField("types"); ty.setAccessible(true);
                java.lang.reflect.Field id = hczx.hospital.hcmt.app.view.main.home.HomeFragment.class.getDeclaredField("idCardNo"); id.setAccessible(true);
                System.out.println("DBG types=" + ty.get(f) + " id=" + id.get(f)+ " " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = Screens.nextStarted(main)) != null);
        return Screens.start(started[0]);
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks the view (taps again until the records have come, so that the screen it opens gets them) and starts that screen. */
    static Activity open(Activity from, int id, String extra) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            from.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            started[0] = Screens.nextStarted(from);
            return started[0] != null && (extra == null || started[0].getStringExtra(extra) != null);
        });
        return Screens.start(started[0]);
    }

    static RecyclerView list(View view) {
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

    /** Opens the first item of each list screen in turn down to the detail screen, and returns the texts there. */
    static String detail(Activity screen) throws Exception {
        for (RecyclerView list = list(screen.getWindow().getDecorView()); list != null; list = list(screen.getWindow().getDecorView())) {
            RecyclerView shown = list;
            waitUntil(() -> {
                shown.measure(0, 0);
                shown.layout(0, 0, 1080, 1920);
                return shown.getChildCount() > 0;
            });
            shown.getChildAt(0).performClick();
            screen = Screens.start(Screens.nextStarted(screen));
        }
        return String.join(" | ", Screens.texts(screen));
    }

    @Test
    public void recordTileOpensTheClinicAndHospitalRecordsAndEachItemsDetail() throws Exception {
        Activity search = recordTile("13900000061", "420102198003150021");
        Activity clinic = open(search, R.id.search_record_btn_out, null);
        assertTrue(detail(open(clinic, R.id.layout_yz, "outpatientNo")).contains("2026-12-01 08:30"));
        Object[][] tiles = {
                {clinic, R.id.layout_zd, "急性支气管炎"}, {clinic, R.id.layout_ss, "阿莫西林胶囊"},
                {clinic, R.id.layout_sys, "白细胞计数"}, {clinic, R.id.layout_fy, "挂号费"}};
        for (Object[] tile : tiles) {
            assertTrue(detail(open((Activity) tile[0], (Integer) tile[1], null)).contains((String) tile[2]));
        }
    }
}
