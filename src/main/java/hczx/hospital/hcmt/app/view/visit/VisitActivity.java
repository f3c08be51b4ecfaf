/*
 * Hosts the visit-information screen: the exam and person numbers arrive as intent extras and are
 * passed as arguments to a newly built fragment, which the presenter then serves.
 */
package hczx.hospital.hcmt.app.view.visit;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_visit)
public class VisitActivity extends BaseAppCompatActivity {
    /**
     * Also kept in saved instance state, so both numbers survive recreation of the activity.
     */
    @InstanceState
    @Extra
    String examNo;
    @InstanceState
    @Extra
    String perNo;
    VisitContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        VisitFragment fragment = (VisitFragment) getSupportFragmentManager().findFragmentById(R.id.visit_frame);
        if (fragment == null) {
            // Arguments are set only when the fragment is new; a reused fragment keeps the ones it
            // already had.
            fragment = VisitFragment_.builder().perNo(perNo).examNo(examNo).build();
            loadRootFragment(R.id.visit_frame, fragment);
        }

        mPresenter = new VisitPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.mzjz_info));
    }
}
