/*
 * Activity hosting the inpatient visit detail screen. It reuses the fragment already in the frame,
 * or builds one from the person number and exam number extras. It then attaches a new presenter to
 * that fragment and sets the toolbar title. Both extras are also saved in instance state so they
 * survive recreation.
 */
package hczx.hospital.hcmt.app.view.invisit;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_invisit)
public class InVisitActivity extends BaseAppCompatActivity{

    InVisitContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String perNo;
    @Extra
    @InstanceState
    String examNo;

    @AfterViews
    void initViews(){
        // The fragment is looked up first so that one restored after recreation is reused instead
        // of being stacked with a new one.
        InVisitFragment mInVisitFragment = (InVisitFragment)getSupportFragmentManager()
                .findFragmentById(R.id.invisit_frame);
        if (mInVisitFragment == null) {
            mInVisitFragment = InVisitFragment_.builder()
                    .perNo(perNo)
                    .examNo(examNo)
                    .build();
            loadRootFragment(R.id.invisit_frame, mInVisitFragment);
        }
        mPresenter = new InVisitPresenterImpl(mInVisitFragment);
        setupToolbarReturn(getString(R.string.injz_info));
    }
}
