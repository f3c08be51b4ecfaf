/*
 * Hosts the detail screen: after the layout is inflated, it puts a fragment in the frame
 * container, binds a presenter to it and sets the toolbar title.
 */
package hczx.hospital.hcmt.app.view.frame;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_frame)
public class FrameActivity extends BaseAppCompatActivity {
    FrameContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        FrameFragment fragment = (FrameFragment) getSupportFragmentManager().findFragmentById(R.id.frame_frame);
        // A fragment that the manager restored after recreation is reused, so a new one is created
        // and loaded only when none exists.
        if (fragment == null) {
            fragment = FrameFragment.newInstance();
            loadRootFragment(R.id.frame_frame, fragment);
        }
        mPresenter = new FramePresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.detail));
    }
}
