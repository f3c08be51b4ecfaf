/*
 * Presenter for adding custom reminders. The constructor links itself to the view. start obtains
 * DoctorRepository on its first call, and saveAlarm wraps the whole list in one
 * RequestSaveAlarmsModel for a single request. A success event of type API_SAVE_ALARM reaches
 * getSuccess, which passes the response to the view.
 */
package hczx.hospital.hcmt.app.view.addwarn;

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

/**
 * The presenter of adding custom warn screen, implements all
 * the abstract command from its presenter.
 */
public class AddCustomWarnPresenterImpl extends BasePresenterClass implements AddCustomWarnContract.Presenter{


    AddCustomWarnContract.View mView;
    private DoctorRepository mRepository;

    AddCustomWarnPresenterImpl(@NonNull AddCustomWarnContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // The view keeps this presenter so that it can call it back.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if(mRepository == null){
            // mRepository is only assigned here, so start must run before saveAlarm is called.
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void saveAlarm(List<RequestSaveAlarmModel> ls) {
        // Passing this presenter as the target is how the success result comes back to the
        // @OnApiSuccess method below.
        mRepository.saveAlarm(
                AddCustomWarnPresenterImpl.this,
                new RequestSaveAlarmsModel(ls)
        );
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_ALARM)
    public void getSuccess(Object o) {
        mView.returnSuccess(o);
    }

}
