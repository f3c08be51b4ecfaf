/*
 * Sets up the about screen once its views are injected. It registers itself with SysApplication,
 * reuses or creates the AboutFragment in the about frame, builds a presenter bound to that
 * fragment and shows a toolbar with a return action.
 */
package hczx.hospital.hcmt.app.view.about;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_about_us)
public class AboutActivity extends BaseAppCompatActivity {

    AboutContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        AboutFragment fragment = (AboutFragment) getSupportFragmentManager()
                .findFragmentById(R.id.about_frame);
        // The fragment manager can still hold the fragment when the activity is recreated, so a
        // new one is built and loaded only when none is attached yet.
        if (fragment == null) {
            fragment = AboutFragment_.builder().build();
            loadRootFragment(R.id.about_frame, fragment);
        }
        mPresenter = new AboutPresenterImpl(fragment);


        // 设置 ToolBar
        setupToolbarReturn(getString(R.string.about_title));
    }
}
