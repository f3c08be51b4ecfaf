/*
 * Presenter that fetches a patient's service and treatment data through DoctorRepository and hands
 * each result to the view. The constructor links itself to the view. start must run before either
 * fetch, because it creates the repository. Results come back through the methods marked
 * OnApiSuccess for the matching event type.
 */
package hczx.hospital.hcmt.app.view.recordinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.ServicesModel;
import hczx.hospital.hcmt.app.data.models.TreatmentsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class RecordInfoPresenterImpl extends BasePresenterClass implements RecordInfoContract.Presenter{

    private DoctorRepository mRepository;
    RecordInfoContract.View mView;

    RecordInfoPresenterImpl(@NonNull RecordInfoContract.View view){
        // Throws NullPointerException for a null view before setPresenter is reached.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null){
            // Created on the first start and kept across later start calls.
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }
    @Override
    public void getService(String idCardNo) {
        // This presenter is passed as the receiver of the request's result.
        mRepository.getService(this,idCardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SEVICE)
    public void getSuccess(ServicesModel servicesModel){
        // Forwards the services model unchanged to the view.
        mView.getFinish(servicesModel);
    }

    @Override
    public void getTreatment(String idCardNo) {
        mRepository.getTreatment(this,idCardNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_TREATMENT)
    public void getTreatSuccess(TreatmentsModel treatmentsModel){
        // Forwards the treatments model unchanged to the view.
        mView.getTreatmentFinish(treatmentsModel);
    }
}
