/*
 * Walks the rural insurance record screens for a member whose medical class is "1". The HOME tab's
 * record tile opens the search screen, and its outpatient and inpatient buttons open visit lists.
 * A visit's tiles open detail screens, whose text is checked for expected content. RecordScreens
 * supplies the login, the navigation and the waiting.
 */
package hczx.hospital.hcmt.app.view.searchrecord;

import android.app.Activity;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.recordinfo.RecordScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static hczx.hospital.hcmt.app.view.recordinfo.RecordScreens.detail;
import static hczx.hospital.hcmt.app.view.recordinfo.RecordScreens.open;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: the rural insurance records of a member of the rural insurance (medical class "1"), from the HOME tab's
 * record tile: outpatient and inpatient visits, and for a visit its details, costs and prescriptions.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRecordTest {

    @Test
    public void recordTileOpensTheRuralInsuranceVisitsAndTheirDetailsCostsAndPrescriptions() throws Exception {
        Activity main = RecordScreens.main("13900000063", "420102197507080032", "1");
        Activity search = Screens.start(RecordScreens.tapRecordTile(main));
        Activity out = open(search, R.id.search_record_btn_out, "perNo");
        // The visit list loads from the stub server, so the test waits until the health centre's
        // name appears.
        RecordScreens.waitUntil(() -> String.join(" ", Screens.texts(out)).contains("城关镇卫生院"));
        Activity visit = RecordScreens.down(out);
        // Each row pairs a tile on the visit screen with text its detail must contain: the
        // diagnosis, the cost total and a prescribed drug.
        Object[][] tiles = {{R.id.visit_layout, "高血压"}, {R.id.charge_layout, "72.00"}, {R.id.recipe_layout, "硝苯地平缓释片"}};
        for (Object[] tile : tiles) {
            String shown = detail(open(visit, (Integer) tile[0], null));
            // The shown text is the assertion message, so a failure prints what the screen held.
            assertTrue(shown, shown.contains((String) tile[1]));
        }
        Activity in = open(search, R.id.search_record_btn_in, "perNo");
        String inVisit = detail(open(RecordScreens.down(in), R.id.visit_layout, null));
        assertTrue(inVisit, inVisit.contains("肺炎"));
    }
}
