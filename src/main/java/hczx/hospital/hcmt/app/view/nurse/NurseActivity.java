/*
 * Hosts the nurse list for one hospital, whose id and name arrive as intent extras and survive
 * state restore. On view setup it reuses the fragment already in the frame or builds one with the
 * hospital id. It then creates a new presenter, whose constructor attaches itself to that
 * fragment.
 */
package hczx.hospital.hcmt.app.view.nurse;

import android.text.TextUtils;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_nurse)
public class NurseActivity extends BaseAppCompatActivity {

    NurseContract.Presenter mPresenter;

    @Extra
    @InstanceState
    String hosName;

    @Extra
    @InstanceState
    String hosId;

    @AfterViews
    void initViews() {
        NurseFragment fragment = (NurseFragment) getSupportFragmentManager().findFragmentById(R.id.nurse_frame);
        if (fragment == null) {
            fragment = NurseFragment_.builder().hosId(hosId).build();
            loadRootFragment(R.id.nurse_frame, fragment);
        }
        mPresenter = new NursePresenterImpl(fragment);
        // The title is the hospital name put before the nurse title string, or the bare title when
        // no name was passed.
        if (TextUtils.isEmpty(hosName)) {
            setupToolbarReturn(getString(R.string.nams_nurse_title));
        } else {
            setupToolbarReturn(hosName + getString(R.string.nams_nurse_title));
        }
    }

    @Override
    protected void onUserCanceledLogin() {
        finish();
    }
}
