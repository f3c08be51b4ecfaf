/*
 * Loads an outpatient's prescriptions through the doctor repository and feeds them to a list
 * adapter. start obtains the repository and getPres asks it for data. The success callback for the
 * API_GET_PRES event lands in getSuccess, which refreshes the adapter and then informs the view.
 * getAdapter must have run before that callback, because getSuccess uses the adapter without
 * creating it.
 */
package hczx.hospital.hcmt.app.view.prescriptionlsit;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.PreModel;
import hczx.hospital.hcmt.app.data.models.PresModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.PrescriptionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方列表页控制类
 */
public class PrescriptionListPresenterImpl
        extends BasePresenterClass
        implements PrescriptionListContract.Presenter {

    DoctorRepository mRepository;

    PrescriptionListContract.View mView;

    private List<PreModel> mDataSource = new ArrayList<>();
    private PrescriptionAdapter mPrescriptionAdapter;

    PrescriptionListPresenterImpl(@NonNull PrescriptionListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is created lazily, so getPres works only after start has run; the
        // fragment calls them in that order on resume.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public PrescriptionAdapter getAdapter() {
        if (mPrescriptionAdapter == null) {
            mPrescriptionAdapter = new PrescriptionAdapter(mView.getContext());
        }
        // The listener is set again on each call, and it passes only the tapped position on to the
        // view.
        mPrescriptionAdapter.setOnItemClickListener((view1, position, data) -> mView.clickItem(position));
        return mPrescriptionAdapter;
    }

    @Override
    public void getPres(String outpatientNo) {
        mRepository.getPres(this, outpatientNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_PRES)
    public void getSuccess(PresModel presModel) {
        // Clearing first makes a reload replace the rows instead of adding to them; a null record
        // list leaves the adapter empty.
        mDataSource.clear();
        if (presModel.getPreRecord() != null) {
            mDataSource.addAll(presModel.getPreRecord());
        }
        mPrescriptionAdapter.setDataSource(mDataSource);
        mPrescriptionAdapter.notifyDataSetChanged();
        mView.getFinish(presModel);
    }

}
