/*
 * Hosts the feedback screen. After the views are ready it reuses the AdviseFragment already in
 * advise_frame or creates and loads one, builds the presenter around it, and sets the toolbar
 * title and back arrow.
 */
package hczx.hospital.hcmt.app.view.advise;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * @Description:意见反馈
 */
@EActivity(R.layout.activity_advise)
public class AdviseActivity extends BaseAppCompatActivity {
    AdviseContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        AdviseFragment fragment = (AdviseFragment) getSupportFragmentManager()
                .findFragmentById(R.id.advise_frame);
        // After recreation the fragment manager restores the fragment, so a new one is loaded only
        // when none is found; a presenter is built in both cases.
        if (fragment == null) {
            fragment = AdviseFragment.newInstance();
            loadRootFragment(R.id.advise_frame, fragment);
        }
        mPresenter = new AdvisePresenterImpl(fragment);
        //设置标题,返回箭头
        setupToolbarReturn(getString(R.string.main_action_bar));
    }
}
