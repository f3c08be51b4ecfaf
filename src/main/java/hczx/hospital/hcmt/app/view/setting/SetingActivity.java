/*
 * Hosts the settings screen: it registers itself with SysApplication, reuses or builds the
 * settings fragment in its frame, wires a presenter to it and sets a return toolbar.
 */
package hczx.hospital.hcmt.app.view.setting;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_seting)
public class SetingActivity extends BaseAppCompatActivity {
    SetingContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // Registered so it is among the activities SysApplication tracks; the fragment's quit
        // dialog calls that object's exit.
        SysApplication.getInstance().addActivity(this);
        SetingFragment settingFragment = (SetingFragment) getSupportFragmentManager().findFragmentById(R.id.setting_frame);
        if (settingFragment == null) {
            settingFragment = SetingFragment_.builder().build();
            loadRootFragment(R.id.setting_frame, settingFragment);
        }
        mPresenter = new SetingPresenterImpl(settingFragment);
        setupToolbarReturn(getString(R.string.setting_title));
    }
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }
}
