/*
 * Shows one prescription record. The record set and the index to show arrive as intent extras and
 * are kept across recreation. They are passed as arguments to a new fragment only when the frame
 * holds none yet. A new presenter is then bound to the fragment, and the toolbar gets a back
 * action.
 */
package hczx.hospital.hcmt.app.view.prescription;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.PresModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_prescription)
public class PrescriptionActivity extends BaseAppCompatActivity {
    PrescriptionContract.Presenter mPresenter;
    @InstanceState@Extra
    PresModel presModel;
    @InstanceState@Extra
    int position;
    @AfterViews
    void initViews() {
        PrescriptionFragment mFragment = (PrescriptionFragment) getSupportFragmentManager().findFragmentById(R.id.prescription_frame);
        if (mFragment == null) {
            mFragment = PrescriptionFragment_.builder().presModel(presModel).position(position).build();
            loadRootFragment(R.id.prescription_frame, mFragment);
        }
            mPresenter = new PrescriptionPresenterImpl(mFragment);
            setupToolbarReturn(getString(R.string.cf_record));
    }
}
