/*
 * Starts the main screen through RecordScreens for a member with or without an id card number,
 * follows the record tile and the USER tab into the information form, and reads what the stub
 * server stored. The save helper fills the form's two number fields and waits for the form to
 * close, so each assertion after it reads the member's info once the save has gone through.
 */
package hczx.hospital.hcmt.app.view.information;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.myinformation.MyInformationActivity_;
import hczx.hospital.hcmt.app.view.recordinfo.RecordScreens;

import hospital.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static hczx.hospital.hcmt.app.view.recordinfo.RecordScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's information: a member without an id card number is sent to add it before the records (and the
 * hospital then knows their medical class); job 3, my information and its editing from the USER tab.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationAddTest {

    /**
     * Looks up the stub server's member by login so assertions read what the form saved.
     */
    private static HospitalServer.Member member(String mobile) {
        return StubServer.get().memberByLogin(mobile);
    }

    /** Types the id card and health card numbers into the form, saves, and waits until the form closes. */
    private static void save(Activity form, String idCardNo, String heaCardNo) throws Exception {
        ((EditText) form.findViewById(R.id.infor_idNum)).setText(idCardNo);
        ((EditText) form.findViewById(R.id.information_healthCard)).setText(heaCardNo);
        form.findViewById(R.id.button_save).performClick();
        // The form closes only after its save, so returning from here means the server side can be
        // read.
        waitUntil(form::isFinishing);
    }

    @Test
    public void aMemberWithoutAnIdCardNumberIsSentToAddItBeforeTheRecords() throws Exception {
        // A null id card number gives the member without one, which is what makes the record tile
        // ask for it.
        Activity main = RecordScreens.main("13900000064", null, null);
        main.findViewById(R.id.layout_record).performClick();
        // The dialog is waited for, and must hold tv_sure, so a different dialog shown first is
        // not taken.
        waitUntil(() -> Screens.latestDialog() != null && Screens.latestDialog().findViewById(R.id.tv_sure) != null);
        Dialog dialog = Screens.latestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent next = Screens.nextStarted(main);
        assertEquals(InformationAddActivity_.class.getName(), next.getComponent().getClassName());
        save(Screens.start(next), "420102198003150021", "HK0001");
        assertEquals("420102198003150021", member("13900000064").info.get("idCardNo").getAsString());
        // medCls is not typed into the form; it is set on the member by the save, "3" for this
        // member.
        assertEquals("3", member("13900000064").info.get("medCls").getAsString());
    }

    @Test
    public void myInformationShowsTheMembersDetailsAndEditingSavesThem() throws Exception {
        MainActivity main = (MainActivity) RecordScreens.main("13900000065", "420102197507080032", "1");
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.USER).performClick();
        RecordScreens.settle();
        main.findViewById(R.id.layout_collect).performClick();
        // A one-element array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = Screens.nextStarted(main)) != null);
        assertEquals(MyInformationActivity_.class.getName(), started[0].getComponent().getClassName());
        Activity mine = Screens.start(started[0]);
        waitUntil(() -> Screens.texts(mine).contains("420102197507080032"));
        assertTrue(Screens.texts(mine).contains("张敏"));
        // Editing is opened from the options menu item rather than a button on the screen.
        shadowOf(mine).clickMenuItem(R.id.infor_change);
        Activity form = Screens.start(Screens.nextStarted(mine));
        assertTrue(Screens.texts(form).contains("张敏"));
        // The same id card number is saved again, so only the health card changes and the name
        // must survive the save.
        save(form, "420102197507080032", "HK0009");
        assertEquals("HK0009", member("13900000065").info.get("heaCardNo").getAsString());
        assertEquals("张敏", member("13900000065").info.get("name").getAsString());
    }
}
