/*
 * Hosts the registration confirmation screen. It receives the chosen date, office, doctor-times
 * model and time slot as intent extras, which are also kept across recreation. It puts one
 * fragment in content_frame and pairs it with a new presenter. It closes itself when a
 * payment-success broadcast arrives.
 */
package hczx.hospital.hcmt.app.view.startregistrationinfo;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.DoctorTimesModel;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.data.models.TimeModel;
import hczx.hospital.hcmt.app.util.SysApplication;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.Receiver;

@EActivity(R.layout.activity_registration_info)
public class StartRegistrationInfoActivity extends BaseAppCompatActivity {
    //预约数据
    @Extra
    @InstanceState
    Calendar selectedDate;
    @Extra
    @InstanceState
    DoctorTimesModel doctorTimesModel;
    @Extra
    @InstanceState
    TimeModel timesModel;
    /**
     * 挂号科室信息
     */
    @Extra
    @InstanceState
    OfficeModel officeModel;
    //预约确认的Presenter
    StartRegistrationInfoContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        SysApplication.getInstance().addActivity(this);

        StartRegistrationInfoFragment registrationInfoFragment =
                (StartRegistrationInfoFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);
        // After recreation the fragment manager has already restored the old fragment, so a new
        // one is built only when none is attached; otherwise two fragments would stack in the
        // frame.
        if (registrationInfoFragment == null){
            registrationInfoFragment = StartRegistrationInfoFragment_.builder().build();
            loadRootFragment(R.id.content_frame,registrationInfoFragment);
        }
        // A new presenter is built on each initViews, and its constructor calls setPresenter, so
        // even a restored fragment talks to this presenter; a null selectedDate makes the
        // constructor throw.
        mPresenter = new StartRegistrationInfoPresenterImpl(registrationInfoFragment,officeModel,selectedDate,doctorTimesModel,timesModel);
        setupToolbarReturn(getString(R.string.toolbar_registration_text));
    }
    /**
     * Finishes this screen when a broadcast with this exact action string is received.
     */
    @Receiver(actions = "hczx.hospital.hcmr.app:ACTION_PAY_SUCCESS")
    public void onPaySuccess(){
        finish();
    }
}
