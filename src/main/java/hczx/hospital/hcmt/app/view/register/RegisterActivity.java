/*
 * Activity that hosts the registration screen. After its views exist, it registers itself with
 * SysApplication, reuses or loads a RegisterFragment in content_frame, binds a new
 * RegisterPresenterImpl to that fragment and titles the toolbar.
 */
package hczx.hospital.hcmt.app.view.register;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_register)
public class RegisterActivity extends BaseAppCompatActivity {

    RegisterContract.Presenter mPresenter;
    @AfterViews
    void initViews(){
        SysApplication.getInstance().addActivity(this);
        RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(R.id
                .content_frame);
        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so a new one is loaded only when none is found, avoiding two stacked fragments.
        if (registerFragment == null){
            registerFragment = RegisterFragment_.builder().build();
            loadRootFragment(R.id.content_frame, registerFragment);
        }
        // Runs in both cases; the presenter's constructor calls setPresenter on the fragment, so
        // the fragment always holds this fresh presenter.
        mPresenter = new RegisterPresenterImpl(registerFragment);

        setupToolbarReturn(getString(R.string.register_btn));
    }



}
