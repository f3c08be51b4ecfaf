/*
 * Links the laboratory view to DoctorRepository. The constructor registers itself with the view,
 * and start fetches the repository once. getLab and getHosLab then request records, passing this
 * presenter as the receiver. The methods marked @OnApiSuccess for API_GET_LAB and API_GET_HOSLAB
 * copy the records into a list, refresh the matching adapter and pass the model to the view. Each
 * record kind has its own list and its own adapter, and each adapter is created on the first call
 * to its getter.
 */
package hczx.hospital.hcmt.app.view.laboratory;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.HosLaboratoryModel;
import hczx.hospital.hcmt.app.data.models.HosLaboratorysModel;
import hczx.hospital.hcmt.app.data.models.LaboratoryModel;
import hczx.hospital.hcmt.app.data.models.LaboratorysModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.HosLaboratoryAdapter;
import hczx.hospital.hcmt.app.view.adapter.LaboratoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class LaboratoryPresenterImpl extends BasePresenterClass implements LaboratoryContract.Presenter {

    LaboratoryContract.View mView;
    DoctorRepository mRepository;

    /**
     * A backing list kept for the presenter's lifetime. It is cleared and refilled on each
     * response rather than replaced.
     */
    private List<LaboratoryModel> mDataSource = new ArrayList<>();
    private LaboratoryAdapter mLaboratoryAdapter;

    private List<HosLaboratoryModel> mData = new ArrayList<>();
    private HosLaboratoryAdapter mHosLaboratoryAdapter;

    LaboratoryPresenterImpl(@NonNull LaboratoryContract.View view) {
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
    public LaboratoryAdapter getAdapter() {
        if (mLaboratoryAdapter == null) {
            mLaboratoryAdapter = new LaboratoryAdapter(mView.getContext());
        }

        // The listener is set on every call, not just on creation, and forwards only the position
        // to the view.
        mLaboratoryAdapter.setOnItemClickListener((v, position, data) -> {
            mView.clickItem(position);
        });
        return mLaboratoryAdapter;
    }

    @Override
    public HosLaboratoryAdapter getHosAdapter() {
        if (mHosLaboratoryAdapter == null) {
            mHosLaboratoryAdapter = new HosLaboratoryAdapter(mView.getContext());
        }

        mHosLaboratoryAdapter.setOnItemClickListener((v, position, data) -> {
            mView.clickHosItem(position);
        });
        return mHosLaboratoryAdapter;
    }

    @Override
    public void getLab(String clinicNo) {
        // mRepository is assigned only in start, so start must have been called first.
        mRepository.getLab(this, clinicNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_LAB)
    public void getSuccess(LaboratorysModel laboratorysModel) {
        // Because the list is cleared first, a response whose getLabRecord is null leaves zero
        // rows instead of the previous ones.
        mDataSource.clear();

        if (laboratorysModel.getLabRecord() != null) {
            mDataSource.addAll(laboratorysModel.getLabRecord());
        }

        // The adapter exists only once getAdapter has been called, so it must be called before the
        // response arrives; the fragment does this in initViews.
        mLaboratoryAdapter.setDataSource(mDataSource);
        mLaboratoryAdapter.notifyDataSetChanged();
        mView.getFinish(laboratorysModel);
    }

    @Override
    public void getHosLab(String mHosNo) {
        mRepository.getHosLab(this, mHosNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_HOSLAB)
    public void getHosSuccess(HosLaboratorysModel hosLaboratorysModel) {
        mData.clear();

        if (hosLaboratorysModel.getLabRecords() != null) {
            mData.addAll(hosLaboratorysModel.getLabRecords());
        }

        mHosLaboratoryAdapter.setDataSource(mData);
        mHosLaboratoryAdapter.notifyDataSetChanged();
        // The view receives the model as returned, even when its record list was null.
        mView.getHosFinish(hosLaboratorysModel);
    }
}
