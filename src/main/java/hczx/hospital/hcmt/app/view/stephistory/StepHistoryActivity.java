/*
 * Hosts the step-history screen: after views are bound it finds or creates the fragment in
 * step_frame, sets the return toolbar and binds a presenter to that fragment.
 */
package hczx.hospital.hcmt.app.view.stephistory;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_step)
public class StepHistoryActivity extends BaseAppCompatActivity {
    StepHistoryContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        StepHistoryFragment fragment = (StepHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.step_frame);
        // Only a missing fragment is built and loaded, so an existing one is not added to the
        // frame twice.
        if (fragment == null) {
            fragment = StepHistoryFragment_.builder().build();
            loadRootFragment(R.id.step_frame, fragment);
        }
        setupToolbarReturn(getString(R.string.step_title));
        mPresenter = new StepHistoryPresenterImpl(fragment);
    }
}
