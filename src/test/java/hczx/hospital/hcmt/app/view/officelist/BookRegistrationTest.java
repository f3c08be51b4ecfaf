/*
 * Walks booking and cancelling a registration through the app's screens against the stub server,
 * and checks that a search in My registrations survives recreation. Steps.next waits for the
 * intent a screen asks to start and starts it, which chains the screens from offices to doctors,
 * times and confirm. The first test reopens the same registration from My registrations before and
 * after cancelling, so the status text can be seen to change.
 */
package hczx.hospital.hcmt.app.view.officelist;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.registrationlist.RegistrationListActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Book a registration from the hospital's registration row (office, doctor, time on today's date, confirm), find it in
 * My registrations and cancel it there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BookRegistrationTest {

    @Test
    public void bookWithDoctorSeeInMyRegistrationsAndCancel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The stub server holds this member as logged in before any screen opens.
        StubServer.loggedIn(app, "13900000051", "secret51");
        // The registration row is tapped with real touch events, and the screen it opens is the
        // offices list.
        Activity offices = Steps.fromHospitalPage(R.id.layout_register);
        Steps.click(offices, "儿科");
        Activity doctors = Steps.next(offices);
        Steps.click(doctors, "王医生");
        Activity times = Steps.next(doctors);
        Steps.click(times, "08:00-12:00");
        Activity confirm = Steps.next(times);
        confirm.findViewById(R.id.registration_confirm_btn).performClick();
        // The pay buttons appearing is the sign that the confirm call came back.
        Steps.until("the pay buttons", () -> confirm.findViewById(R.id.registration_go_pay_btn).isShown());

        // The menu item is clicked on the offices activity, which is still alive under the later
        // screens.
        shadowOf(offices).clickMenuItem(R.id.my_register);
        Activity mine = Steps.next(offices);
        Steps.click(mine, "儿科");
        Activity registration = Steps.next(mine);
        Steps.shows(registration, app.getString(R.string.pay_not_pay_text));
        registration.findViewById(R.id.registration_cancel_btn).performClick();
        ((AlertDialog) Screens.latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Steps.until("the registration screen to close", registration::isFinishing);

        // The same My registrations screen is clicked again, and the reopened registration must
        // now show the cancelled text.
        Steps.click(mine, "儿科");
        Steps.shows(Steps.next(mine), app.getString(R.string.pay_cancel_text));
    }

    @Test
    public void aSearchInMyRegistrationsStaysThroughARotation() throws Exception {
        Screens.newProcess();
        StubServer.loggedIn(RuntimeEnvironment.getApplication(), "13900000058", "secret58");
        // The registration is booked straight through the stub server, so this test only drives My
        // registrations.
        Steps.registration();
        // The activity is built through a controller so that recreate() can later rebuild it as a
        // rotation would.
        ActivityController<RegistrationListActivity_> mine = Robolectric.buildActivity(RegistrationListActivity_.class).setup().visible();
        ((EditText) mine.get().findViewById(R.id.search_registration_et)).setText("王");
        Steps.shows(mine.get(), "儿科");
        // After recreate the result must still show without the search being typed again.
        mine.recreate();
        Steps.shows(mine.get(), "儿科");
    }
}
