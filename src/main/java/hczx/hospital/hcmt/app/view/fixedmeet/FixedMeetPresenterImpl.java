/*
 * Loads local meetings through the doctor repository and shows them in one adapter it creates
 * lazily. The view obtains the adapter through getAdapter, start obtains the repository, and
 * getLocal sends the request. The success handler then refills the shared list and refreshes the
 * adapter.
 */
package hczx.hospital.hcmt.app.view.fixedmeet;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.LocalModel;
import hczx.hospital.hcmt.app.data.models.LocalsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.MeetingAdapter;

import java.util.ArrayList;
import java.util.List;

public class FixedMeetPresenterImpl extends BasePresenterClass implements FixedMeetContract.Presenter {
    private FixedMeetContract.View mView;
    private DoctorRepository mRepository;
    /**
     * This one list object is kept, cleared and refilled on every successful load, and it is the
     * list handed to the adapter.
     */
    private List<LocalModel> mDataSource = new ArrayList<>();
    private MeetingAdapter mMeetingAdapter;

    FixedMeetPresenterImpl(@NonNull FixedMeetContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public MeetingAdapter getAdapter() {

        // The adapter is created once with the view's context and then returned on every call.
        if (mMeetingAdapter == null) {
            mMeetingAdapter = new MeetingAdapter(mView.getContext());
        }
        return mMeetingAdapter;
    }
    @Override
    public void getLocal() {
        // Depends on start having created mRepository.
        mRepository.getLocal(this);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_LOCAL)
    public void  getSuccess(LocalsModel localsModel){
        // Clearing first drops the previous results, so a response with a null list leaves the
        // screen empty.
        mDataSource.clear();
        if (localsModel.getLocalList() != null) {
            mDataSource.addAll(localsModel.getLocalList());
        }
        if (mDataSource != null) {
            // The adapter receives the same list instance again, and notifyDataSetChanged redraws
            // the rows from it.
            mMeetingAdapter.setDataSource(mDataSource);
            mMeetingAdapter.notifyDataSetChanged();
        }
    }
}
