/*
 * Shows the pay-way screen for one registration. It registers the activity with SysApplication,
 * sets a return toolbar and places the fragment in content_frame, passing it the registration
 * model. A new presenter is built each time the views are set up, and its constructor wires it to
 * that fragment.
 */
package hczx.hospital.hcmt.app.view.choosepayway;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_choose_pay_way)
public class ChoosePayWayActivity extends BaseAppCompatActivity {

    ChoosePayWayContract.Presenter mPresenter;

    @Extra
    @InstanceState
    ConfirmRegisterModel mConfirmRegisterModel;

    @AfterViews
    void initViews(){
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn(getString(R.string.tool_bar_choose_pay_way_text));

        ChoosePayWayFragment choosePayWayFragment = (ChoosePayWayFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // A fragment kept by the fragment manager after recreation is reused, so a new one is
        // built only when none is attached and only then gets the model as its argument.
        if (choosePayWayFragment==null){
            choosePayWayFragment = ChoosePayWayFragment_.builder()
                    .mConfirmRegisterModel(mConfirmRegisterModel).build();
            loadRootFragment(R.id.content_frame, choosePayWayFragment);
        }

        // Runs for both new and reused fragments because the presenter is not kept across
        // recreation, and without it the fragment's clicks and lifecycle calls would have no
        // presenter.
        mPresenter = new ChoosePayWayPresenterImpl(choosePayWayFragment);
    }

}
