/*
 * Hosts the health-tools screen: after views are bound it finds or creates the tools fragment,
 * binds a presenter to it, then sets the return toolbar.
 */
package hczx.hospital.hcmt.app.view.tool;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_tool)
public class HealthToolActivity extends BaseAppCompatActivity {
    HealthToolContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        HealthToolFragment fragment = (HealthToolFragment) getSupportFragmentManager().findFragmentById(R.id.tool_frame);
        if (fragment == null) {
            fragment = HealthToolFragment_.builder().build();
            loadRootFragment(R.id.tool_frame, fragment);
        }
        // Creating the presenter also hands it to the fragment through setPresenter, which the
        // fragment's onResume later needs.
        mPresenter = new HealthToolPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.nams_tool_title));
    }
}
