/*
 * Hosts the charge-standard screen. It registers itself in the application-wide activity list,
 * sets a return toolbar, places the charge fragment in its frame and binds a presenter to it.
 */
package hczx.hospital.hcmt.app.view.charge;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_charge_standard)
public class ChargeStandardActivity extends BaseAppCompatActivity {

    ChargeStandardContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn(getString(R.string.my_list_normal));
        // An existing fragment is reused so only one sits in the frame. The presenter is created
        // either way, and its constructor hands itself to the fragment.
        ChargeStandardFragment mFragment = (ChargeStandardFragment) getSupportFragmentManager().
                findFragmentById(R.id.charge_frame);
        if (mFragment == null) {
            mFragment = ChargeStandardFragment_.builder().build();
            loadRootFragment(R.id.charge_frame, mFragment);
        }

        mPresenter = new ChargeStandardPresenterImpl(mFragment);
    }
}
