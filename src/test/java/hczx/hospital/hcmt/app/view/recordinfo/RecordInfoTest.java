/*
 * Follows the record tile from the main screen to the clinic and hospital record screens and down
 * to item details, using RecordScreens. search() logs in a member with an id card number and
 * medical class 3, taps the tile and starts its screen. detail() opens the first item of each list
 * until it reaches a screen with no list, and returns that screen's texts joined by " | ".
 */
package hczx.hospital.hcmt.app.view.recordinfo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static hczx.hospital.hcmt.app.view.recordinfo.RecordScreens.detail;
import static hczx.hospital.hcmt.app.view.recordinfo.RecordScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the clinic and hospital records, from the HOME tab's record tile: each tile's list and its first item's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordInfoTest {

    private static Activity search(String mobile, String idCardNo) throws Exception {
        // Medical class 3 is saved together with the id card number on the member's info.
        return Screens.start(RecordScreens.tapRecordTile(RecordScreens.main(mobile, idCardNo, "3")));
    }

    @Test
    public void recordTileOpensTheClinicAndHospitalRecordsAndEachItemsDetail() throws Exception {
        Activity search = search("13900000061", "420102198003150021");
        Activity clinic = open(search, R.id.search_record_btn_out, null);
        // For the visits view, open keeps tapping until the started intent carries an outpatientNo
        // extra, so the detail is never followed without a visit number.
        assertTrue(detail(open(clinic, R.id.layout_yz, "outpatientNo")).contains("2026-12-01 08:30"));
        Activity hospital = open(search, R.id.search_record_btn_in, null);
        assertTrue(detail(open(hospital, R.id.layout_yz, "outpatientNo")).contains("头孢呋辛钠 1.5g 静滴"));
        // Each row holds a record screen, a tile's view id and a text expected somewhere in the
        // detail reached; tiles without data must show 暂无记录.
        Object[][] tiles = {
                {clinic, R.id.layout_zd, "急性支气管炎"}, {clinic, R.id.layout_ss, "阿莫西林胶囊"},
                {clinic, R.id.layout_sys, "白细胞计数"}, {clinic, R.id.layout_fy, "挂号费"},
                {hospital, R.id.layout_zd, "急性阑尾炎"}, {hospital, R.id.layout_ss, "腹腔镜阑尾切除术"},
                {hospital, R.id.layout_sys, "谷丙转氨酶"}, {hospital, R.id.layout_fy, "手术费"},
                {clinic, R.id.layout_pg, "暂无记录"}, {clinic, R.id.layout_fz, "暂无记录"}, {hospital, R.id.layout_tg, "暂无记录"}};
        for (Object[] tile : tiles) {
            // The shown texts form the failure message, so a miss reports what the screen held.
            String shown = detail(open((Activity) tile[0], (Integer) tile[1], null));
            assertTrue(shown, shown.contains((String) tile[2]));
        }
    }

    @Test
    public void aMemberWithNoRecordsSeesTheEmptyState() throws Exception {
        // This id card number has no records.
        Activity clinic = open(search("13900000062", "420102199912120043"), R.id.search_record_btn_out, null);
        // settle gives the app's calls a fixed 40 looper turns 50 ms apart, about 2 s, to come
        // back before the next tap.
        RecordScreens.settle();
        Activity visits = open(clinic, R.id.layout_yz, null);
        RecordScreens.settle();
        RecyclerView list = visits.findViewById(R.id.rv_registeRecordList);
        // An empty adapter and a visible empty-state image together make up the empty state.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(visits.findViewById(R.id.registerecord_iv).isShown());
    }
}
