/*
 * Loads the doctor queue for the view's visit code and feeds both the list adapter and the view.
 * On the first call, start creates the list and the repository, and every call requests the list
 * with this presenter as the callback target. On success the list is refilled, the adapter is
 * rebound and the QueueModel goes to the view; on failure the view is closed. initData uses the
 * cached adapter, so getAdapter must have run before a success arrives.
 */
package hczx.hospital.hcmt.app.view.signline;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.DoctorQueueModel;
import hczx.hospital.hcmt.app.data.models.QueueModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.SignLineListAdapter;

import java.util.ArrayList;

public class SignLinePresenterImpl extends BasePresenterClass implements SignLineContract.Presenter {

    private SignLineContract.View mView;

    private SignLineListAdapter mSignLineListAdapter;

    private DoctorRepository mDataRepository;

    private ArrayList<DoctorQueueModel> mDataSource;

    SignLinePresenterImpl(@NonNull SignLineContract.View view) {
        // The view must be non-null; it is given this presenter at once, before the caller goes
        // on.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public SignLineListAdapter getAdapter() {
        // Created once, so both getAdapter calls in the fragment's view setup share one instance.
        if (mSignLineListAdapter == null) {
            mSignLineListAdapter = new SignLineListAdapter(mView.getContext());
        }
        return mSignLineListAdapter;
    }

    @Override
    public void start() {
        super.start();
        // The repository check also guards mDataSource, so both are made on the first start and
        // reused on each refresh.
        if (mDataRepository == null) {
            mDataSource = new ArrayList<>();
            mDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }

        mDataRepository.getLineDoctorList(this, mView.getMenCode());
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_GET_LINE_DOCTOR_LIST)
    public void onLineDoctorListResponse(QueueModel queueModel){
        // Clearing first makes a refresh replace the rows rather than append them; the adapter
        // always gets this same list object.
        mDataSource.clear();
        mDataSource.addAll(queueModel.getDoctors());
        initData();
        mView.setViewData(queueModel);
    }

    @OnApiFailed(value = DataNotifyEvent.ApiEventType.API_GET_LINE_DOCTOR_LIST)
    public void onLineDoctorListResponseFailed(){
        // A failed list request closes the screen.
        mView.finish();
    }

    private void initData() {
        mSignLineListAdapter.setDataSource(mDataSource);
        mSignLineListAdapter.notifyDataSetChanged();
    }

}
