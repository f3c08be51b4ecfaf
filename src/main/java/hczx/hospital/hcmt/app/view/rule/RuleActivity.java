/*
 * Hosts the rule screen: after views are injected it registers the activity with SysApplication,
 * reuses or adds a RuleFragment in content_frame, binds a new RulePresenterImpl to it and sets a
 * back-button toolbar.
 */
package hczx.hospital.hcmt.app.view.rule;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_rule)
public class RuleActivity extends BaseAppCompatActivity {
    RuleContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        RuleFragment ruleFragment = (RuleFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // A fragment is added only when none exists, so a recreated activity keeps the fragment
        // the fragment manager restored instead of stacking a second one.
        if (ruleFragment == null) {
            ruleFragment = RuleFragment_.builder().build();
            loadRootFragment(R.id.content_frame,ruleFragment);
        }

        mPresenter = new RulePresenterImpl(ruleFragment);
        setupToolbarReturn(getString(R.string.webTitle));
    }
}
