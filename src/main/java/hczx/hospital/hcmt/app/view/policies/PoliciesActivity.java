/*
 * Shows the policies list screen: reuses the fragment already in the policies frame or loads a new
 * one, then binds a new presenter to it and sets a toolbar title with a back action.
 */
package hczx.hospital.hcmt.app.view.policies;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_policies)
public class PoliciesActivity extends BaseAppCompatActivity {
    PoliciesContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        PoliciesFragment mFragment = (PoliciesFragment)
                getSupportFragmentManager().findFragmentById(R.id.policies_frame);
        if (mFragment == null) {
            mFragment = PoliciesFragment_.builder().build();
            loadRootFragment(R.id.policies_frame, mFragment);
        }
        // The presenter's constructor hands itself to the fragment through setPresenter, which the
        // fragment's later calls depend on.
        mPresenter = new PoliciesPresenterImpl(mFragment);
        setupToolbarReturn(getString(R.string.nams_policies_title));
    }

}
