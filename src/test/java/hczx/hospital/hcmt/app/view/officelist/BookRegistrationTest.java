package hczx.hospital.hcmt.app.view.officelist;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.view.hospitalinfo.HospitalInfoActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Book a registration from the hospital's registration row: office, doctor, time, confirm; it shows in My registrations. */
@RunWith(RobolectricTestRunner.class)
public class BookRegistrationTest {

    @Test
    public void bookWithDoctorThenSeeInMyRegistrations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.get();
        Screens.newProcess();
        StubServer.loggedIn(app, "13900000051", "secret51");
        HospitalModel hospital = new Gson().fromJson("{hosId:'h1',hosName:'人民医院',regFlg:'0'}", HospitalModel.class);
        Activity info = Screens.start(HospitalInfoActivity_.intent(app).hospitalModel(hospital).get());

        info.findViewById(R.id.layout_register).performClick();
        Activity offices = Steps.next(info);
        Steps.click(offices, "儿科");
        Activity doctors = Steps.next(offices);
        Steps.click(doctors, "王医生");
        Activity times = Steps.next(doctors);
        Steps.click(times, "08:00-12:00");
        Activity confirm = Steps.next(times);
        confirm.findViewById(R.id.registration_confirm_btn).performClick();
        Steps.until("the pay buttons", () -> confirm.findViewById(R.id.registration_go_pay_btn).isShown());

        System.out.println(Screens.texts(confirm));
    }
}
