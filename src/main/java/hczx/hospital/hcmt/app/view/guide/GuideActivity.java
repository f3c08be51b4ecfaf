/*
 * Hosts the guide list screen: it reuses the fragment already in the container or builds a new
 * one, then creates the presenter, which wires itself into that fragment.
 */
package hczx.hospital.hcmt.app.view.guide;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_guide)
public class GuideActivity extends BaseAppCompatActivity {
    GuideContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        GuideFragment fragment = (GuideFragment) getSupportFragmentManager().findFragmentById(R.id.guide_frame);
        if (fragment == null) {
            fragment = GuideFragment_.builder().build();
            loadRootFragment(R.id.guide_frame, fragment);
        }
        // This runs on every view setup, so a reused fragment also gets a fresh presenter.
        mPresenter = new GuidePresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.nams_guide_title));
    }


}
