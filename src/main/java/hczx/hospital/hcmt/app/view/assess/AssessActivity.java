/*
 * Hosts the assessment screen. It reuses the fragment already in the assess frame or loads a new
 * one, binds a presenter to it, and sets a return toolbar titled with the detail string.
 */
package hczx.hospital.hcmt.app.view.assess;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_assess)
public class AssessActivity extends BaseAppCompatActivity {

    AssessContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // Looking the fragment up first keeps a restored fragment instead of stacking a second
        // copy in the frame.
        AssessFragment mFragment = (AssessFragment) getSupportFragmentManager().findFragmentById(R.id.assess_frame);
        if (mFragment == null) {
            mFragment = AssessFragment.newInstance();
            loadRootFragment(R.id.assess_frame, mFragment);
        }

        mPresenter = new AssessPresenterImpl(mFragment);
        setupToolbarReturn(getString(R.string.detail));
    }
}
