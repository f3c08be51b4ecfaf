/*
 * Turns the alarm screen's requests into DoctorRepository calls and forwards their results to the
 * view. Each request method passes this presenter to the repository, and the method tagged with
 * the matching @OnApiSuccess event type relays the result: fetched alarms go to getAlarms, a save
 * goes to returnSuccess, and an open or close goes to the view's handlers. Repository access needs
 * start to have run first.
 */
package hczx.hospital.hcmt.app.view.warndetails;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestOpenAlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

import java.util.List;

public class WarnDetailsPresenterImpl extends BasePresenterClass implements WarnDetailsContract.Presenter{



    WarnDetailsContract.View mView;

    private DoctorRepository mRepository;

    /**
     * Calls setPresenter on the view, so the fragment holds this presenter as soon as it is built.
     * A null view throws from checkNotNull.
     */
    WarnDetailsPresenterImpl(@NonNull WarnDetailsContract.View mView) {
        this.mView = Preconditions.checkNotNull(mView);
        this.mView.setPresenter(this);

    }
    @Override
    public void start() {
        super.start();
        // Created once from the view's context on the first start; a request made before any start
        // finds mRepository null.
        if (mRepository == null){
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getAlarms(String almCls,String bigGrpCls,String midGrpCls,String page){
        mRepository.getAlarms(this, almCls,bigGrpCls,midGrpCls,page);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_ALARMS)
    public void getAlarmsSuccess(AlarmsModel alarms){
        mView.getAlarms(alarms);
    }

    /**
     * The list is wrapped in one RequestSaveAlarmsModel, so all entries go out in a single
     * request.
     */
    @Override
    public void saveAlarm(List<RequestSaveAlarmModel> requestSaveAlarmModels) {
        mRepository.saveAlarm(this, new RequestSaveAlarmsModel(requestSaveAlarmModels));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SAVE_ALARM)
    public void saveSuccess(Object o){
        mView.returnSuccess(o);
    }

    @Override
    public void openAlm(String almId) {
        mRepository.openAlarm(this,new RequestOpenAlarmsModel(almId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_OPEN_ALARM)
    public void openAlmSuccess(Object o){
        mView.openAlmSuccess(o);
    }

    @Override
    public void closeAlm(String almId) {
        // Closing also uses RequestOpenAlarmsModel; the two calls differ only in the repository
        // method.
        mRepository.closeAlarm(this,new RequestOpenAlarmsModel(almId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CLOSE_ALARM)
    public void closeAlmSuccess(Object o){
        mView.closeAlmSuccess(o);
    }
}
