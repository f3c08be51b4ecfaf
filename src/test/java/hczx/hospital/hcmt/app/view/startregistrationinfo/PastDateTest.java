/*
 * Starts the registration confirm screen directly with an office, a doctor and a time slot parsed
 * from JSON, and a date one day before now, then presses confirm. The test expects the refusal
 * dialog and a hidden pay button. It also expects an empty registration list, fetched from the
 * stub server's own API, which shows that nothing was booked.
 */
package hczx.hospital.hcmt.app.view.startregistrationinfo;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;
import hczx.hospital.hcmt.app.view.officelist.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A registration for a past date (yesterday) is refused: no registration, and the pay buttons stay hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PastDateTest {

    @Test
    public void pastDateIsNotConfirmed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        // The new process and the login come before the screen starts, so the screen sees the
        // member's session.
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000060", "secret60");
        Gson gson = new Gson();
        // Gson accepts the unquoted keys and single quotes because its fromJson parses leniently.
        OfficeModel office = gson.fromJson("{py:'E',officeId:'o-ek',officeName:'儿科'}", OfficeModel.class);
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls the month and year back when needed, so this is the previous day on
        // any date.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);

        Activity confirm = Screens.start(StartRegistrationInfoActivity_.intent(app).officeModel(office)
                .doctorTimesModel(gson.fromJson("{id:'d-wang',name:'王医生'}", DoctorTimesModel.class))
                .timesModel(gson.fromJson("{timeId:'am',time:'08:00-12:00',price:'20.00'}", TimeModel.class))
                .selectedDate(yesterday).get());
        confirm.findViewById(R.id.registration_confirm_btn).performClick();
        Steps.dialogShows("不能预约过去的日期");
        assertFalse(confirm.findViewById(R.id.registration_go_pay_btn).isShown());
        // An empty keyword lists all of the member's registrations, so a size of zero means
        // confirm stored none.
        assertEquals(0, Steps.call("GET", "/exam/reg/my/list?keyword=", null).getAsJsonArray("regs").size());
    }
}
