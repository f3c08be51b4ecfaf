/*
 * Shows the splash view: as soon as its views are bound it opens WelcomeActivity and finishes the
 * host, and its remaining callbacks either open the login screen or close the host activity.
 */
package hczx.hospital.hcmt.app.view.splash;

import android.content.Intent;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;
import hczx.hospital.hcmt.app.view.welcome.WelcomeActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_splash)
public class SplashFragment extends BaseFragment implements SplashContract.View {
    private SplashContract.Presenter mPresenter;


    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @AfterViews
    void initViews() {
        // Runs once the layout is bound, so the welcome screen is started and the host finished
        // right away rather than waiting on the presenter.
        Intent intent= new Intent( mActivity, WelcomeActivity.class );
        startActivity( intent);
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on setPresenter having been called before the fragment resumes; otherwise
        // mPresenter is null here.
        mPresenter.start();
    }



    @Override
    public void showLogin() {
        // mActivity can be null while the fragment is not attached, so each navigation callback
        // checks it first.
        if (mActivity != null) {
            // CLEAR_TOP removes activities above an existing login instance in the task; the host
            // is then finished so Back does not return to the splash.
            LoginActivity_.intent(mActivity)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start();
            mActivity.finish();
        }
    }

    @Override
    public void showTutorial() {
        if (mActivity != null) {
        }
    }

    @Override
    public void showForbid() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void showVersionLow(String apkUrl) {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
