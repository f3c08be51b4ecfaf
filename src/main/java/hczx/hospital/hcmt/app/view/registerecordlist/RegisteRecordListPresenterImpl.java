/*
 * Fetches an outpatient's hang records through the doctor repository and feeds them to a list
 * adapter it creates lazily. The fetch goes out with this presenter as the receiver. The success
 * handler for API_GET_HANG copies the records into one list that it reuses, refreshes the adapter
 * and reports the model to the view.
 */
package hczx.hospital.hcmt.app.view.registerecordlist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.RegisteRecordModel;
import hczx.hospital.hcmt.app.data.models.RegisteRecordsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.RegisteRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RegisteRecordListPresenterImpl extends BasePresenterClass implements RegisteRecordListContract.Presenter {
    RegisteRecordListContract.View mView;
    DoctorRepository mRepository;
    /**
     * One list is shared with the adapter and refilled in place on every success.
     */
    private List<RegisteRecordModel> mDataSource = new ArrayList<>();
    private RegisteRecordListAdapter mRegisteRecordListAdapter;

    RegisteRecordListPresenterImpl(@NonNull RegisteRecordListContract.View view) {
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
    public RegisteRecordListAdapter getAdapter() {
        // The adapter is created only once, but its click listener is set again on every call;
        // each tap forwards only the position.
        if (mRegisteRecordListAdapter == null) {
            mRegisteRecordListAdapter = new RegisteRecordListAdapter(mView.getContext());
        }
        mRegisteRecordListAdapter.setOnItemClickListener((view, position, data) -> mView.clickItem(position));
        return mRegisteRecordListAdapter;
    }

    @Override
    public void getHang(String outpatientNo) {
        // Requires start() to have run first, because mRepository stays null until then.
        mRepository.getHang(this, outpatientNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_HANG)
    public void getSuccess(RegisteRecordsModel registeRecordsModel) {
        mDataSource.clear();
        // A model whose hang record is null leaves the list empty. The view still receives that
        // non-null model, so it shows an empty list rather than the placeholder.
        if (registeRecordsModel.getHangRecord() != null) {
            mDataSource.addAll(registeRecordsModel.getHangRecord());
        }
        // This relies on getAdapter having been called first, as the fragment does in initViews;
        // otherwise the adapter field is still null.
        mRegisteRecordListAdapter.setDataSource(mDataSource);
        mRegisteRecordListAdapter.notifyDataSetChanged();
        mView.getFinish(registeRecordsModel);
    }
}
