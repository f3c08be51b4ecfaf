/*
 * Hosts the password reset screen: it reuses the fragment already in the content frame or adds a
 * new one, sets a return toolbar, and builds the presenter that wires itself into that fragment.
 */
package hczx.hospital.hcmt.app.view.reset;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fotget)
public class ResetActivity extends BaseAppCompatActivity {

    ResetContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        SysApplication.getInstance().addActivity(this);

        ResetFragment fragment = (ResetFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);


        if(fragment == null){
            fragment = ResetFragment_.builder().build();
            loadRootFragment(R.id.content_frame,fragment);
        }

        setupToolbarReturn(getString(R.string.login_replace));

        // The presenter is built after the fragment is found or added. Its constructor hands
        // itself to the fragment, which calls it from its first onResume.
        mPresenter = new ResetPresenterImpl(fragment, DoctorRepository_.getInstance_(this));
    }
}
