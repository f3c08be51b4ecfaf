/*
 * Presenter for the inpatient list. It creates the list adapter on first request, asks the doctor
 * repository for visit records, and on an API_GET_VISIT_RECORD success refills the adapter and
 * forwards the model to the view. start must run before getVisitRecord, because it is where the
 * repository is obtained. getAdapter must run before a success arrives, because getSuccess writes
 * to the adapter it creates.
 */
package hczx.hospital.hcmt.app.view.inpatient;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.RecModel;
import hczx.hospital.hcmt.app.data.models.RecsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.InPatientAdapter;

import java.util.ArrayList;
import java.util.List;

public class InPatientPresenterImpl extends BasePresenterClass implements InPatientContract.Presenter{

    InPatientContract.View mView;
    DoctorRepository mRepository;
    /**
     * The same list instance is handed to the adapter on every success, and it is cleared and
     * refilled rather than replaced.
     */
    private List<RecModel> mDataSource = new ArrayList<>();
    private InPatientAdapter mInPatientAdapter;

    InPatientPresenterImpl(@NonNull InPatientContract.View view){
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
    public InPatientAdapter getAdapter() {
        if (mInPatientAdapter == null) {
            mInPatientAdapter = new InPatientAdapter(mView.getContext());
        }
        // The click listener is set again on each call. It forwards only the position to the view
        // and drops the row view and data.
        mInPatientAdapter.setOnItemClickListener((view , position ,data) ->
            mView.clickItem(position));
        return mInPatientAdapter;
    }

    @Override
    public void getVisitRecord(String perNo, String code) {
        mRepository.getVisitRecord(this , perNo ,code);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_VISIT_RECORD)
    public void getSuccess(RecsModel model){
        // Clearing first means a response whose recs is null leaves the list empty instead of
        // keeping the old rows.
        mDataSource.clear();
        if (model.getRecs() != null){
            mDataSource.addAll(model.getRecs());
        }
        mInPatientAdapter.setDataSource(mDataSource);
        mInPatientAdapter.notifyDataSetChanged();
        // The view gets the whole model, including the recs list it uses to resolve clicked
        // positions.
        mView.getFinish(model);
    }
}
