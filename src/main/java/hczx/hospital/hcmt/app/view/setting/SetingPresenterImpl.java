/*
 * Presenter for the settings screen: each request goes to the repository with this presenter as
 * the callback target, and the methods annotated with an API event type forward the reply to the
 * matching view callback. start must run before any request, since it obtains the repository. Only
 * logout has a failure handler here.
 */
package hczx.hospital.hcmt.app.view.setting;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCertModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

public class SetingPresenterImpl extends BasePresenterClass implements SetingContract.Presenter {
    private SetingContract.View mView;

    @Override
    public void start() {
        super.start();
        // Created once from the view's context and kept across later start calls.
        if (mRepository == null)
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
    }

    private DoctorRepository mRepository;

    SetingPresenterImpl(@NonNull SetingContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void logout() {
        mRepository.logout(this);
    }

    /**
     * A successful logout makes the view cancel alarms, reset preferences and close.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGOUT)
    public void logoutSuccess(Object data) {
        mView.finishView();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_LOGOUT)
    public void logoutFailed(Object data) {
        mView.finishFalseView();
    }

    @Override
    public void getAlarms(String almCls, String bigGrpCls, String midGrpCls, String page) {
        mRepository.getAlarms(this,almCls,bigGrpCls,midGrpCls,page);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_ALARMS)
    public void getAlarmsSuccess(AlarmsModel alarmsModel) {
        mView.getAlarms(alarmsModel);
    }

    @Override
    public void refreshLoing(String loginName, String accessToken) {
        // Login name and token are wrapped in one request model for the refresh call.
        mRepository.refreshLoing(this,new RequestCertModel(loginName,accessToken));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_R_LOGIN)
    public void refreshLoingSuccess(RefLoginModel refLoginModel) {
        mView.refreshUserSuccess(refLoginModel);
    }
}
