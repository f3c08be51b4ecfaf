/*
 * Presenter for the outpatient visit list. It owns one OutPatientAdapter over a reusable list of
 * RecModel rows and fetches the DoctorRepository on start. It requests visit records for a perNo
 * and type, and on the API_GET_VISIT_RECORD success callback it refreshes the adapter and passes
 * the result to the view. Adapter row taps are forwarded to the view by position.
 */
package hczx.hospital.hcmt.app.view.outpatient;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.RecModel;
import hczx.hospital.hcmt.app.data.models.RecsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.OutPatientAdapter;

import java.util.ArrayList;
import java.util.List;

public class OutPatientPresenterImpl extends BasePresenterClass implements OutPatientContract.Presenter {
    OutPatientContract.View mView;

    DoctorRepository mRepository;

    private OutPatientAdapter mOutPatientAdapter;

    private List<RecModel> mDataSource = new ArrayList<>();

    OutPatientPresenterImpl(@NonNull OutPatientContract.View view) {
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
    public OutPatientAdapter getAdapter() {
        if (mOutPatientAdapter == null) {
            mOutPatientAdapter = new OutPatientAdapter(mView.getContext());
        }

        mOutPatientAdapter.setOnItemClickListener((view, position, data) -> mView.clickItem(position));

        return mOutPatientAdapter;
    }

    @Override
    public void getVisitRecord(String perNo, String type) {
        mRepository.getVisitRecord(this, perNo, type);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_VISIT_RECORD)
    public void getSuccess(RecsModel data) {
        mDataSource.clear();
        // With no recs list the rows are simply cleared, e.g. a previous result of 3 rows becomes
        // 0 while the view still gets data.
        if (data.getRecs() != null) {
            mDataSource.addAll(data.getRecs());
        }

        mOutPatientAdapter.setDataSource(mDataSource);
        mOutPatientAdapter.notifyDataSetChanged();

        mView.getFinish(data);
    }
}
