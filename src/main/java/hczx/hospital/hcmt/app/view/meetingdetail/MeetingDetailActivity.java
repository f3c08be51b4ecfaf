/*
 * Hosts the meeting detail screen. It puts a MeetingDetailFragment built from the OtherModel extra
 * into content_frame, pairs that fragment with a new presenter and shows a return toolbar.
 */
package hczx.hospital.hcmt.app.view.meetingdetail;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseAppCompatActivity;
import hczx.hospital.hcmt.app.data.models.OtherModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_meetingdetail)
public class MeetingDetailActivity extends BaseAppCompatActivity {

    /**
     * Arrives with the launching intent and is also saved in instance state, so it is still set
     * when the activity is recreated.
     */
    @Extra
    @InstanceState
    OtherModel otherModel;

    MeetingDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        MeetingDetailFragment meetingDetailFragment = (MeetingDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A fragment is built only when none is attached yet, so a restored fragment is reused. A
        // new presenter is still made each time, and it attaches itself to whichever fragment was
        // found.
        if (meetingDetailFragment == null) {
            meetingDetailFragment = MeetingDetailFragment_.builder().otherModel(otherModel).build();
            loadRootFragment(R.id.content_frame, meetingDetailFragment);
        }

        mPresenter = new MeetingDetailPresenterImpl(meetingDetailFragment);

        setupToolbarReturn(getString(R.string.meetDetail));
    }
}
