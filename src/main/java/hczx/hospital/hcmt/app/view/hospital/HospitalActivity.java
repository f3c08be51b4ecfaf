/*
 * Hosts the hospital list screen. It adds a HospitalFragment to the frame only when none is
 * already there. It then pairs that fragment with a new HospitalPresenterImpl and sets a
 * back-arrow toolbar title.
 */
package hczx.hospital.hcmt.app.view.hospital;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_hospital)
public class HospitalActivity extends BaseAppCompatActivity {
    HospitalContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        HospitalFragment findMoreFragment
                = (HospitalFragment) getSupportFragmentManager()
                .findFragmentById(R.id.hospital_frame);
        // A fragment restored by the fragment manager is reused rather than added again.
        if (findMoreFragment == null) {
            findMoreFragment = HospitalFragment_.builder().build();
            loadRootFragment(R.id.hospital_frame, findMoreFragment);
        }
        // A new presenter is created even for a restored fragment; its constructor calls
        // setPresenter, so the fragment always talks to this instance.
        mPresenter = new HospitalPresenterImpl(findMoreFragment);
        setupToolbarReturn(getString(R.string.nams_hospital_title));
    }
}
