/*
 * Activity hosting the inpatient record list. It reuses the fragment already in the frame, or
 * builds one with the person number and code extras as fragment arguments, then attaches a new
 * presenter to it and sets the toolbar title. The extras are also kept in instance state so they
 * survive recreation.
 */
package hczx.hospital.hcmt.app.view.inpatient;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_inpatient)
public class InPatientActivity extends BaseAppCompatActivity{

    InPatientContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String perNo;
    @Extra
    @InstanceState
    String code;

    @AfterViews
    void initViews(){
        // After recreation the fragment manager already holds the fragment, so it is looked up
        // first rather than adding a second copy.
        InPatientFragment mInPatientFragment = (InPatientFragment)getSupportFragmentManager()
                .findFragmentById(R.id.inpatient_frame);
        if (mInPatientFragment == null) {
            mInPatientFragment = InPatientFragment_.builder()
                    .perNo(perNo)
                    .code(code)
                    .build();
            loadRootFragment(R.id.inpatient_frame, mInPatientFragment);
        }
        // A new presenter is built every time, even for a reused fragment, and its constructor
        // calls setPresenter on that fragment.
        mPresenter = new InPatientPresenterImpl(mInPatientFragment);
        setupToolbarReturn(getString(R.string.zy_record));
    }
}
