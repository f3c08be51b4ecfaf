/*
 * Hosts the outpatient visit record screen. It takes perNo and code from the launching intent and
 * keeps them across recreation. It reuses or creates the OutPatientFragment in outpatient_frame
 * with those values and attaches a new OutPatientPresenterImpl to it.
 */
package hczx.hospital.hcmt.app.view.outpatient;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_outpatient)
public class OutPatientActivity extends BaseAppCompatActivity {
    @InstanceState
    @Extra
    String perNo, code;

    OutPatientContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        OutPatientFragment outPatientFragment = (OutPatientFragment) getSupportFragmentManager()
                .findFragmentById(R.id.outpatient_frame);

        // Only a missing fragment is built here; one restored by the fragment manager keeps its
        // own arguments.
        if (outPatientFragment == null) {
            outPatientFragment = OutPatientFragment_.builder().perNo(perNo).code(code).build();
            loadRootFragment(R.id.outpatient_frame, outPatientFragment);
        }
        mPresenter = new OutPatientPresenterImpl(outPatientFragment);
        setupToolbarReturn(getString(R.string.record_mz));
    }
}
