/*
 * Hosts the clinic screen: once views are bound, it places a ClinicFragment in the clinic frame,
 * pairs it with a ClinicPresenterImpl and sets a return toolbar.
 */
package hczx.hospital.hcmt.app.view.clinic;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_clinic)
public class ClinicActivity extends BaseAppCompatActivity {

    ClinicContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        ClinicFragment fragment = (ClinicFragment)
                getSupportFragmentManager().findFragmentById(R.id.clinic_frame);
        // A fragment already in the frame, such as after recreation, is reused instead of adding a
        // second one.
        if (fragment == null) {
            fragment = ClinicFragment.newInstance();
            loadRootFragment(R.id.clinic_frame, fragment);
        }
        mPresenter = new ClinicPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.detail));
    }

}
