/*
 * Presenter for the operation list. It owns one OperationListAdapter and a backing list of
 * OperationModel rows, and asks DoctorRepository for the surgery records of an outpatient number.
 * On the API_GET_SURGERY success callback it copies the records into the adapter and notifies the
 * view. Row taps on the adapter are forwarded to the view by position.
 */
package hczx.hospital.hcmt.app.view.operationlist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.OperationModel;
import hczx.hospital.hcmt.app.data.models.OperationsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.OperationListAdapter;

import java.util.ArrayList;
import java.util.List;

public class OperationListPresenterImpl extends BasePresenterClass implements OperationListContract.Presenter {
    OperationListContract.View mView;

    DoctorRepository mRepository;

    private OperationListAdapter mOperationListAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each result
     * rather than replaced.
     */
    private List<OperationModel> mDataSource = new ArrayList<>();

    OperationListPresenterImpl(@NonNull OperationListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        if (mRepository == null)
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    @Override
    public OperationListAdapter getAdapter() {
        if (mOperationListAdapter == null) {
            mOperationListAdapter = new OperationListAdapter(mView.getContext());
        }

        // The click listener is set again on every call, not only when the adapter is first
        // created.
        mOperationListAdapter.setOnItemClickListener((view, position, data) -> mView.clickItem(position));

        return mOperationListAdapter;
    }

    @Override
    public void getHosSurgery(String outpatientNo) {
        // mRepository is only set in start(), so this has to follow a start() call.
        mRepository.getHosSurgery(this, outpatientNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SURGERY)
    public void getSuccess(OperationsModel operationsModel) {
        mDataSource.clear();
        // A null surRecord leaves the list empty, so the adapter shows no rows while the view
        // still receives the non-null model.
        if (operationsModel.getSurRecord() != null) {
            mDataSource.addAll(operationsModel.getSurRecord());
        }

        mOperationListAdapter.setDataSource(mDataSource);
        mOperationListAdapter.notifyDataSetChanged();

        mView.getFinish(operationsModel);
    }
}
