/*
 * Shows one meeting's fields from the OtherModel fragment argument in six text views once the
 * layout is bound. It also forwards resume and pause to its presenter's start and stop.
 */
package hczx.hospital.hcmt.app.view.meetingdetail;

import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.OtherModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_meetingdetail)
public class MeetingDetailFragment extends BaseFragment implements MeetingDetailContract.View {

    @FragmentArg
    OtherModel otherModel;

    @ViewById(R.id.meetName_tv)
    TextView meetNameTv;
    @ViewById(R.id.meetDate_tv)
    TextView meetDateTv;
    @ViewById(R.id.end_time)
    TextView endTime;
    @ViewById(R.id.meetStatic_tv)
    TextView meetStaticTv;
    @ViewById(R.id.meet_content_tv)
    TextView meetContentTv;
    @ViewById(R.id.remark_content_tv)
    TextView remarkTv;

    MeetingDetailContract.Presenter mPresenter;

    /**
     * Runs after view injection and reads each field straight from otherModel, so the argument
     * must be set when the fragment is built.
     */
    @AfterViews
    void initViews() {
        meetNameTv.setText(otherModel.getMeetingName());
        meetDateTv.setText(otherModel.getStarttime());
        endTime.setText(otherModel.getEndtime());
        meetStaticTv.setText(otherModel.getStatus());
        meetContentTv.setText(otherModel.getMeetingAbs());
        remarkTv.setText(otherModel.getRemark());
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is assigned only through setPresenter, which the presenter's constructor
        // calls. The fragment must therefore be paired with a presenter before it first resumes.
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(MeetingDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
