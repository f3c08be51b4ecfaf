/*
 * Loads a patient's diagnosis records from the doctor repository and feeds them to one of two list
 * adapters. start gets the repository. getDiagnosis or getHosDiagnosis then asks it for data,
 * passing this presenter as the receiver. Success and failure handlers, matched by API event type,
 * copy the record list into the matching adapter and report to the view. An adapter must already
 * have been created by its getter before its success handler runs, because the handler calls it
 * directly.
 */
package hczx.hospital.hcmt.app.view.diagnosislist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.DiagnosiModel;
import hczx.hospital.hcmt.app.data.models.DiagnosisModel;
import hczx.hospital.hcmt.app.data.models.HosDiagnosiModel;
import hczx.hospital.hcmt.app.data.models.HosDiagnosisModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.DiagnosisAdapter;
import hczx.hospital.hcmt.app.view.adapter.HosDiagnosisListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisListPresenterImpl extends BasePresenterClass implements DiagnosisListContract.Presenter {
    private DiagnosisAdapter mDiagnosisAdapter;
    private HosDiagnosisListAdapter mHosDiagnosisListAdapter;
    private DoctorRepository mRepository;
    /**
     * The lists handed to the adapters. Each success handler empties and refills the same list
     * object rather than replacing it.
     */
    private List<DiagnosiModel> mDataSource = new ArrayList<>();
    private List<HosDiagnosiModel> mData = new ArrayList<>();
    DiagnosisListContract.View mView;

    DiagnosisListPresenterImpl(@NonNull DiagnosisListContract.View DrTakingView) {
        mView = Preconditions.checkNotNull(DrTakingView);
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
    public DiagnosisAdapter getAdapter() {
        if (mDiagnosisAdapter ==null){
            mDiagnosisAdapter = new DiagnosisAdapter(mView.getContext());
        }
        // The listener is set again on every call, so repeated calls keep one adapter but replace
        // its listener. A click forwards only the position to the view.
        mDiagnosisAdapter.setOnItemClickListener((view, position, data) -> {
            mView.clickItem(position);
        });
        return mDiagnosisAdapter;
    }

    @Override
    public HosDiagnosisListAdapter getHosAdapter() {
        if (mHosDiagnosisListAdapter ==null){
            mHosDiagnosisListAdapter = new HosDiagnosisListAdapter(mView.getContext());
        }
        mHosDiagnosisListAdapter.setOnItemClickListener((view, position, data) -> {
            mView.clickHosItem(position);
        });
        return mHosDiagnosisListAdapter;
    }

    @Override
    public void getDiagnosis(String outpatientNo) {
        // Passes this presenter so the repository can deliver results to the annotated handlers.
        // mRepository is set only by start, so start must run first.
        mRepository.getDiagnosis(this,outpatientNo);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_DIAGNOSIS)
    public void getDiaSuccess(DiagnosisModel diagnosisModel){
        mDataSource.clear();
        // A null record list leaves the data empty. For example, three records in the response
        // give three rows, while a null list gives none, and either way the view still receives
        // the model.
        if (diagnosisModel.getDiaRecord()!=null){
            mDataSource.addAll(diagnosisModel.getDiaRecord());
        }

        // mDiagnosisAdapter is used without a null check; it exists only once getAdapter has been
        // called.
        mDiagnosisAdapter.setDataSource(mDataSource);
        mDiagnosisAdapter.notifyDataSetChanged();
        mView.getDiaFinish(diagnosisModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_DIAGNOSIS)
    public void getDiaFailed(){
        mView.getDiaFailed();
    }

    @Override
    public void getHosDiagnosis(String outpatientNo) {
        mRepository.getHosDiagnosis(this,outpatientNo);
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_HOSDIAGNOSIS)
    public void getHosDiaSuccess(HosDiagnosisModel hosDiagnosisModel){
        mData.clear();
        // Same rule as the outpatient case: a null list leaves the hospital rows empty but still
        // reports the model to the view.
        if (hosDiagnosisModel.getDiaRecordList()!=null){
            mData.addAll(hosDiagnosisModel.getDiaRecordList());
        }

        // mHosDiagnosisListAdapter exists only once getHosAdapter has been called.
        mHosDiagnosisListAdapter.setDataSource(mData);
        mHosDiagnosisListAdapter.notifyDataSetChanged();
        mView.getHosDiaFinish(hosDiagnosisModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_HOSDIAGNOSIS)
    public void getHosDiaFailed(){
        mView.getHosDiaFailed();
    }
}
