/*
 * Hosts the local-meeting list. It reuses or creates the fragment in content_frame, sets the
 * toolbar title, and then attaches a new presenter to the fragment.
 */
package hczx.hospital.hcmt.app.view.fixedmeet;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_fixedmeet)
public class FixedMeetActivity extends BaseAppCompatActivity {
    FixedMeetContract.Presenter mPresenter;
    @AfterViews
    void initViews(){
        FixedMeetFragment fragment = (FixedMeetFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = FixedMeetFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        setupToolbarReturn(getString(R.string.local_meeting));
        // The presenter constructor calls setPresenter on the fragment, which the fragment's
        // initViews and onResume rely on.
        mPresenter = new FixedMeetPresenterImpl(fragment);
    }
}
