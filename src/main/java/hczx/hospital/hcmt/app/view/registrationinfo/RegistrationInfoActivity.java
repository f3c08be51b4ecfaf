/*
 * Hosts the registration detail screen. Once its views exist, it registers itself in the app-wide
 * activity list. It then reuses the fragment already in the content frame, or creates and loads a
 * new one, and binds a presenter to that fragment together with the registration passed in. The
 * screen closes itself when the pay-success broadcast arrives.
 */
package hczx.hospital.hcmt.app.view.registrationinfo;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.MyRegisterModel;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.Receiver;

@EActivity(R.layout.activity_registration_info)
public class RegistrationInfoActivity extends BaseAppCompatActivity {


    /**
     * Filled from the launching intent and kept across recreation through saved instance state, so
     * the presenter always receives a registration.
     */
    @Extra
    @InstanceState
    MyRegisterModel mMyRegisterModel;

    RegistrationInfoContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        SysApplication.getInstance().addActivity(this);
        // Looking the fragment up by container id means that, after recreation, the fragment the
        // manager restored is reused instead of a second one being added.
        RegistrationInfoFragment fragment =
                (RegistrationInfoFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null){
            fragment = RegistrationInfoFragment_.builder().build();

            loadRootFragment(R.id.content_frame, fragment);
        }
        // The presenter constructor calls fragment.setPresenter, which gives the fragment the
        // mPresenter it reads while setting up its own views.
        mPresenter = new RegistrationInfoPresenterImpl(fragment,mMyRegisterModel);
        setupToolbarReturn(getString(R.string.pay_particulars));
    }

    /**
     * Closes this screen when a broadcast with this action is received.
     */
    @Receiver(actions = "hczx.hospital.hcmr.app:ACTION_PAY_SUCCESS")
    public void onPaySuccess(){
        finish();
    }
}
