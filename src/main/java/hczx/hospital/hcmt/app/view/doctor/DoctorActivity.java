/*
 * Hosts the doctor list screen for one hospital: it reuses or creates the list fragment with the
 * hospital id, attaches a new presenter to it, and titles the toolbar with the hospital name.
 */
package hczx.hospital.hcmt.app.view.doctor;

import android.text.TextUtils;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

/**
 * 对“该医院”的“科室医生”界面
 */
@EActivity(R.layout.activity_doctor)
public class DoctorActivity extends BaseAppCompatActivity {
    @Extra
    @InstanceState
    String hosId;
    @Extra
    @InstanceState
    String hosName;
    DoctorContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // After recreation the fragment manager still holds the old fragment, so a new one is
        // built and attached only when none is found.
        DoctorFragment doctorFragment = (DoctorFragment) getSupportFragmentManager().findFragmentById(R.id.doctor_frame);
        if (doctorFragment == null) {
            doctorFragment = DoctorFragment_.builder().hosId(hosId).build();
            loadRootFragment(R.id.doctor_frame, doctorFragment);
        }

        // The presenter constructor calls setPresenter on the fragment, which wires both sides
        // together.
        mPresenter = new DoctorPresenterImpl(doctorFragment);
        // Without a hospital name the bare title is shown; otherwise the name prefixes it.
        if (TextUtils.isEmpty(hosName)){
            setupToolbarReturn(getString(R.string.nams_doctor_title));
        }else {
            setupToolbarReturn(hosName + getString(R.string.nams_doctor_title));
        }
    }

    @Override
    protected void onUserCanceledLogin() {
        finish();
    }

}
