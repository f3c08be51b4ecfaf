/*
 * Hosts the splash screen: once its views are bound, it puts a SplashFragment into content_frame
 * and wraps that fragment in a SplashPresenterImpl. The fragment later starts that presenter from
 * onResume.
 */
package hczx.hospital.hcmt.app.view.splash;

import android.os.Bundle;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends BaseAppCompatActivity {


    private SplashPresenterImpl mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    public void initViews() {
        SysApplication.getInstance().addActivity(this);

        // Reuses a fragment that is already in content_frame, as after the activity is recreated,
        // so a second copy is not added.
        SplashFragment fragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment == null) {
            fragment = SplashFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new SplashPresenterImpl(fragment);

    }

}
