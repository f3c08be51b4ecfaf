/*
 * Shows an emergency record's name, start and end times, introduction and remark, and starts or
 * stops its presenter as the fragment resumes and pauses; setPresenter must run before the
 * fragment resumes.
 */
package hczx.hospital.hcmt.app.view.emerdetail;

import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.EmergencyModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_emerdetail)
public class EmerDetailFragment extends BaseFragment implements EmerDetailContract.View {
    EmerDetailContract.Presenter mPresenter;

    /**
     * Read in initViews, so it must be set from the fragment arguments before the views are bound.
     */
    @FragmentArg
    EmergencyModel emergencyModel;

    @ViewById(R.id.emer_name)
    TextView emerName;
    @ViewById(R.id.start_time)
    TextView startTime;
    @ViewById(R.id.end_time)
    TextView endTime;
    @ViewById(R.id.emer_content)
    TextView emerContent;
    @ViewById(R.id.remark_content_tv)
    TextView remarkTv;

    @AfterViews
    void initViews(){
        emerName.setText(emergencyModel.getEmergencyname());
        startTime.setText(emergencyModel.getStarttime());
        endTime.setText(emergencyModel.getEndtime());
        emerContent.setText(emergencyModel.getIntroduction());
        remarkTv.setText(emergencyModel.getRemark());
    }

    /**
     * mPresenter is null unless setPresenter ran before this point.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    /**
     * Called by the presenter's constructor, giving each side a reference to the other.
     */
    @Override
    public void setPresenter(EmerDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
