/*
 * Loads the four list kinds for the list screen and pushes the results into their adapters. Each
 * kind has a lazily built adapter and an owned list that is refilled in place. A fetch goes
 * through the doctor repository, which start creates on first use. The result arrives at the
 * handler tagged with the matching API event type. Each handler replaces the list contents, hands
 * the list to the adapter, refreshes it and then notifies the view. A fetch needs start to have
 * run and the matching adapter getter to have been called first, as the fragment's initViews and
 * onResume do.
 */
package hczx.hospital.hcmt.app.view.meeting;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.ConModel;
import hczx.hospital.hcmt.app.data.models.ConsModel;
import hczx.hospital.hcmt.app.data.models.EducationModel;
import hczx.hospital.hcmt.app.data.models.EducationsModel;
import hczx.hospital.hcmt.app.data.models.EmergencyModel;
import hczx.hospital.hcmt.app.data.models.EmergencysModel;
import hczx.hospital.hcmt.app.data.models.MeetingsModel;
import hczx.hospital.hcmt.app.data.models.OtherModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.ConsAdapter;
import hczx.hospital.hcmt.app.view.adapter.EduAdapter;
import hczx.hospital.hcmt.app.view.adapter.EmerAdapter;
import hczx.hospital.hcmt.app.view.adapter.OtherMeetingAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeetingPresenterImpl extends BasePresenterClass implements MeetingContract.Presenter {
    private MeetingContract.View mView;
    private OtherMeetingAdapter mOtherMeetingAdapter;
    /**
     * Owned backing list for the meeting adapter; the same instance is cleared and refilled, never
     * replaced.
     */
    private List<OtherModel> mDataSource = new ArrayList<>();
    /**
     * Created lazily in start from the view's context; null until start has run.
     */
    private DoctorRepository mRepository;

    private ConsAdapter mConsAdapter;

    private List<ConModel> mConsSource = new ArrayList<>();


    private EduAdapter mEduAdapter;

    private List<EducationModel> mEduSource = new ArrayList<>();


    private EmerAdapter mEmerAdapter;

    private List<EmergencyModel> mEmerSource = new ArrayList<>();

    MeetingPresenterImpl(@NonNull MeetingContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Created once only; later starts, for example on each resume, keep the existing
        // repository.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }


    @Override
    public OtherMeetingAdapter getAdapter() {
        if (mOtherMeetingAdapter == null) {
            mOtherMeetingAdapter = new OtherMeetingAdapter(mView.getContext());
        }
        return mOtherMeetingAdapter;
    }

    @Override
    public ConsAdapter getConsAdapter() {
        if (mConsAdapter == null) {
            mConsAdapter = new ConsAdapter(mView.getContext());
        }
        return mConsAdapter;
    }

    @Override
    public EduAdapter getEduAdapter() {
        if (mEduAdapter == null) {
            mEduAdapter = new EduAdapter(mView.getContext());
        }
        return mEduAdapter;
    }

    @Override
    public EmerAdapter getEmerAdapter() {
        if (mEmerAdapter == null) {
            mEmerAdapter = new EmerAdapter(mView.getContext());
        }
        return mEmerAdapter;
    }

    @Override
    public void getMeeting() {
        mRepository.getMeeting(this);
    }

    /**
     * Handles the meeting fetch result; needs getAdapter to have created the adapter already.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEETING)
    public void getSuccess(MeetingsModel meetingsModel) {
        // Clearing before adding replaces rather than appends: five old items and three new ones
        // leave three, and a null other list leaves zero rows.
        mDataSource.clear();
        if (meetingsModel.getOtherList() != null) {
            mDataSource.addAll(meetingsModel.getOtherList());
        }
        if (mDataSource != null) {
            mOtherMeetingAdapter.setDataSource(mDataSource);
            mOtherMeetingAdapter
                    .notifyDataSetChanged();
        }
        // The view is told only after the adapter has been refreshed, so it sees the list already
        // updated.
        mView.getFinish(meetingsModel);
    }


    @Override
    public void getCons() {
        // Result arrives at getConsSuccess through the API_GET_CONS event.
        mRepository.getCons(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_CONS)
    public void getConsSuccess(ConsModel consModel) {
        mConsSource.clear();
        if (consModel.getConList() != null) {
            mConsSource.addAll(consModel.getConList());
        }
        if (mConsSource != null) {
            mConsAdapter.setDataSource(mConsSource);
            mConsAdapter
                    .notifyDataSetChanged();
        }
        mView.getConsFinish(consModel);
    }

    @Override
    public void getEducations() {
        // Result arrives at getEduSuccess through the API_GET_EDUCATION event.
        mRepository.getEducations(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_EDUCATION)
    public void getEduSuccess(EducationsModel educationsModel) {
        mEduSource.clear();
        if (educationsModel.getEduList() != null) {
            mEduSource.addAll(educationsModel.getEduList());
        }
        if (mEduSource != null) {
            mEduAdapter.setDataSource(mEduSource);
            mEduAdapter
                    .notifyDataSetChanged();
        }
        mView.getEduFinish(educationsModel);
    }

    @Override
    public void getEmers() {
        // Result arrives at getEmerSuccess through the API_GET_EMERS event.
        mRepository.getEmers(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_EMERS)
    public void getEmerSuccess(EmergencysModel emergencysModel) {
        mEmerSource.clear();
        if (emergencysModel.getEmerList() != null) {
            mEmerSource.addAll(emergencysModel.getEmerList());
        }
        if (mEmerSource != null) {
            mEmerAdapter.setDataSource(mEmerSource);
            mEmerAdapter
                    .notifyDataSetChanged();
        }
        mView.getEmerFinish(emergencysModel);
    }

}
