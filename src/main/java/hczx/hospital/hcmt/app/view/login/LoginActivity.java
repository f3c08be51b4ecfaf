/*
 * Hosts the login screen. It reuses or creates the login fragment, builds its presenter on the
 * doctor repository, and sets the toolbar. Pressing back reports a cancelled result to the caller.
 */
package hczx.hospital.hcmt.app.view.login;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseAppCompatActivity {


    @Extra
    @InstanceState
    String flage;

    LoginContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (null == loginFragment) {
            loginFragment = LoginFragment_.builder().build();
            loadRootFragment(R.id.content_frame, loginFragment);
        }

        // The constructor calls setPresenter on the fragment, which must happen before the
        // fragment's onResume uses its presenter.
        mPresenter = new LoginPresenterImpl(loginFragment, DoctorRepository_.getInstance_(this));

        setupToolbarReturn(getResources().getString(R.string.login_title));
    }




    @Override
    public void onBackPressedSupport() {
        // Set before super, so the cancelled result is already in place when the activity
        // finishes.
        setResult(RESULT_CANCELED);
        super.onBackPressedSupport();
    }
}
