/*
 * Hosts the alarm details screen: it reuses the WarnDetailsFragment in water_details_frame or
 * creates and loads one, then builds a WarnDetailsPresenterImpl for it and sets the toolbar title.
 * No repository is passed; the presenter obtains one itself on start.
 */
package hczx.hospital.hcmt.app.view.warndetails;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_water_details)
public class WarnDetailsActivity extends BaseAppCompatActivity {

    WarnDetailsContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        WarnDetailsFragment fragment  = (WarnDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.water_details_frame);

        if (fragment == null) {
            fragment = WarnDetailsFragment_.builder().build();
            loadRootFragment(R.id.water_details_frame,fragment);
        }

        mPresenter = new WarnDetailsPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.water_title));

    }

}
