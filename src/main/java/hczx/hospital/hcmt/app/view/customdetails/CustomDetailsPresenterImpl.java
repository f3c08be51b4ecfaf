/*
 * Presenter for the custom alarm details screen that sends a list of alarms to the doctor
 * repository and hands the save result back to the view. The constructor links the presenter to
 * the view. start must run before saveAlarm so the repository exists. The repository then reports
 * completion through the API_SAVE_ALARM success callback.
 */
package hczx.hospital.hcmt.app.view.customdetails;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import java.util.List;

public class CustomDetailsPresenterImpl extends BasePresenterClass implements CustomDetailsContract.Presenter {

    CustomDetailsContract.View mView;
    private DoctorRepository mRepository;

    CustomDetailsPresenterImpl(@NonNull CustomDetailsContract.View view){
        mView = Preconditions.checkNotNull(view);
        // The view receives this presenter right away, so the view holds its presenter as soon as
        // construction finishes.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is fetched once, from the view's context, and reused on later start
        // calls.
        if(mRepository == null)
        mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    @Override
    public void saveAlarm(List<RequestSaveAlarmModel> list) {
        // The list is wrapped in a single RequestSaveAlarmsModel, and this presenter is passed as
        // the target for the result callback.
        mRepository.saveAlarm(this,new RequestSaveAlarmsModel(list));
    }

    /**
     * Receives the repository's result for the API_SAVE_ALARM event and forwards the raw object to
     * the view unchanged.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_ALARM)
    public void getSuccess(Object object){
        mView.returnSuccess(object);
    }
}
