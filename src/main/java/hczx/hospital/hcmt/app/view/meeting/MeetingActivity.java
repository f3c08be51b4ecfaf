/*
 * Hosts a list screen whose content depends on the title code it is started with. After views are
 * bound it reuses or creates the list fragment, passing the same code on, then attaches a
 * MeetingPresenterImpl to it. The code also picks the toolbar title: "0" meetings, "1"
 * consultations, "2" education, "3" emergencies.
 */
package hczx.hospital.hcmt.app.view.meeting;

import android.annotation.SuppressLint;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@SuppressLint("Registered")
@EActivity(R.layout.activity_meet)
public class MeetingActivity extends BaseAppCompatActivity {
    /**
     * Read from the starting intent and kept across recreation through saved instance state, so
     * the same list kind is shown after a restore.
     */
    @InstanceState
    @Extra
    String title;

    MeetingContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        MeetingFragment fragment = (MeetingFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = MeetingFragment_.builder().title(title).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // The presenter constructor calls the fragment's setPresenter, which the fragment needs
        // before it asks for adapters or fetches data.
        mPresenter = new MeetingPresenterImpl(fragment);
        // Only the four codes "0" to "3" get a toolbar; any other value leaves the toolbar without
        // this setup.
        switch (title) {
            case "0":
                setupToolbarReturn(getString(R.string.my_meeting));
                break;
            case "1":
                setupToolbarReturn(getString(R.string.my_cons));
                break;
            case "2":
                setupToolbarReturn(getString(R.string.my_education));
                break;
            case "3":
                setupToolbarReturn(getString(R.string.my_emergency));
                break;
        }
    }
}
