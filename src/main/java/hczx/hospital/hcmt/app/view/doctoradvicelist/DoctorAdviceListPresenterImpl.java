/*
 * Loads an outpatient's advice records through the doctor repository and feeds them to a single
 * adapter that it creates lazily and keeps. getAdapter must be called before the success callback,
 * because that callback fills the adapter. Taps on the adapter are forwarded to the view by
 * position.
 */
package hczx.hospital.hcmt.app.view.doctoradvicelist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.DoctorAdviceModel;
import hczx.hospital.hcmt.app.data.models.DoctorAdvicesModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.DoctorAdviceAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdviceListPresenterImpl
        extends BasePresenterClass implements DoctorAdviceListContract.Presenter{

    DoctorAdviceListContract.View mView;

    DoctorRepository mRepository;

    private DoctorAdviceAdapter mDoctorAdviceAdapter;
    /**
     * The adapter is pointed at this same list, which is cleared and refilled on every successful
     * load.
     */
    private List<DoctorAdviceModel> mDataSource = new ArrayList<>();
    DoctorAdviceListPresenterImpl(@NonNull DoctorAdviceListContract.View view) {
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
    public DoctorAdviceAdapter getAdapter() {
        if (mDoctorAdviceAdapter == null) {
            mDoctorAdviceAdapter = new DoctorAdviceAdapter(mView.getContext());
        }
        // The listener is registered on each call, and a tapped row's position goes straight to
        // the view.
        mDoctorAdviceAdapter.setOnItemClickListener((view, position, data) -> {
            mView.clickItem(position);
        });
        return mDoctorAdviceAdapter;
    }

    @Override
    public void getHosDocAdvice(String outpatientNo) {
        mRepository.getHosDocAdvice(this, outpatientNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_DOCTORADVICE)
    public void getSuccess(DoctorAdvicesModel doctorAdvicesModel) {
        mDataSource.clear();
        if (doctorAdvicesModel.getDocAdvRecord() != null){
            mDataSource.addAll(doctorAdvicesModel.getDocAdvRecord());
        }
        mDoctorAdviceAdapter.setDataSource(mDataSource);
        mDoctorAdviceAdapter.notifyDataSetChanged();
        mView.getFinish(doctorAdvicesModel);
    }
}
