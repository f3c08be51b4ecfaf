package hczx.hospital.hcmt.app.view.hospital;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.map.MapActivity_;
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
 * Job 1: the HOME tile lists the hospitals the server holds; a hospital's row opens its page, whose phone row shows the
 * hospital's number in the call dialog, whose map row opens the map and whose guide row opens the hospital's guide in
 * the web reader; a keyword narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalGuideTest {

    /** The hospital list from the HOME tile. */
    public static Activity hospitals() throws Exception {
        StubServer.get();
        Screens.newProcess();
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        Ui.tap(main, "医院列表");
        return Screens.start(Ui.started(main));
    }

    /** The page of the hospital, opened from its row in the hospital list. */
    public static Activity hospitalPage(String name) throws Exception {
        Activity list = hospitals();
        Ui.tap(list, name);
        return Screens.start(Ui.started(list));
    }

    @Test
    public void homeTileListsHospitalsWhoseGuideOpensInTheWebReader() throws Exception {
        Activity info = hospitalPage("城东中心医院");
        assertTrue(Ui.shows(info, "三级甲等"));
        Ui.tap(info, "0571-80000001");
        assertEquals("0571-80000001",
                ((TextView) Screens.latestDialog().findViewById(R.id.tv_phoneNumber)).getText().toString());
        Ui.tap(info, "医院地图");
        assertTrue(Screens.start(Ui.started(info)) instanceof MapActivity_);
        Ui.tap(info, "医院概况");
        Intent web = Ui.started(info);
        assertEquals("https://hospital.example/guide/H01.html", web.getStringExtra(WebActivity.KEY_URL));
        assertTrue(Ui.shows(Screens.start(web), "城东中心医院概况"));
    }

    @Test
    public void aKeywordKeepsOnlyTheHospitalsThatHoldIt() throws Exception {
        Activity list = hospitals();
        Ui.until("the list", () -> Ui.shows(list, "城东中心医院"));
        ((EditText) list.findViewById(R.id.et_hospital_search)).setText("妇幼");
        Ui.until("the search", () -> !Ui.shows(list, "城东中心医院"));
        assertTrue(Ui.shows(list, "城西妇幼保健院"));
    }
}
