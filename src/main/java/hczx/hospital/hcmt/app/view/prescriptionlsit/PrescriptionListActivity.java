/*
 * Hosts the prescription list screen. It puts the list fragment in its frame, passing on the
 * outpatient number the screen was started with, then attaches a presenter to that fragment and
 * sets a return toolbar.
 */
package hczx.hospital.hcmt.app.view.prescriptionlsit;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_prescriptionlist)
public class PrescriptionListActivity extends BaseAppCompatActivity {

    PrescriptionListContract.Presenter mPresenter;

    /**
     * Read from the launching intent and saved with instance state, so the number survives
     * recreation.
     */
    @Extra
    @InstanceState
    String outpatientNo;

    @AfterViews
    void initViews() {
        PrescriptionListFragment prescriptionListFragment =
                (PrescriptionListFragment) getSupportFragmentManager().findFragmentById(R.id.prescriptionList_frame);
        // After recreation the fragment manager finds the restored fragment, so a new one is built
        // and loaded only when none is present.
        if (prescriptionListFragment == null) {
            prescriptionListFragment = PrescriptionListFragment_.builder().outpatientNo(outpatientNo).build();
            loadRootFragment(R.id.prescriptionList_frame, prescriptionListFragment);
        }
        // A new presenter is built on every call, also after recreation; its constructor registers
        // it with the fragment through setPresenter.
        mPresenter = new PrescriptionListPresenterImpl(prescriptionListFragment);
        setupToolbarReturn(getString(R.string.cf_record));
    }
}
