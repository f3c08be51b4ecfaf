/*
 * Turns the reset screen's requests into repository calls, passing itself as the receiver. Each
 * successful result is matched by API event type and routed to the view callback that advances the
 * flow: code sent, code correct, password replaced, logged in.
 */
package hczx.hospital.hcmt.app.view.reset;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.LoginModel;
import hczx.hospital.hcmt.app.data.models.request.RequestCodeModel;
import hczx.hospital.hcmt.app.data.models.request.RequestLoginModel;
import hczx.hospital.hcmt.app.data.models.request.RequestMobileModel;
import hczx.hospital.hcmt.app.data.models.request.RequestRegisterSaveModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;

public class ResetPresenterImpl extends BasePresenterClass implements ResetContract.Presenter {

    private ResetContract.View mView;
    private DoctorRepository mRepository;

    ResetPresenterImpl(@NonNull ResetContract.View view,
                              DoctorRepository repository){
        // The view must be non-null. Registering here means the view holds this presenter as soon
        // as construction ends; the repository is stored without a check.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
        mRepository = repository;
    }

    @Override
    public void sendReplaceCode(String mobile) {
        mRepository.sendReplaceCode(this,new RequestMobileModel(mobile));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEND_RECODE)
    public void sendCodeSuccess(Object s){
        mView.sendCodeView();
    }

    @Override
    public void checkReplaceCode(String mobile, String code) {
        mRepository.checkReplaceCode(this,new RequestCodeModel(mobile,code));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_RECODE_RIGHT)
    public void checkCodeSuccess(Object s){
        mView.checkCodeView();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_RECODE_RIGHT)
    public void checkCodeFail(Object s){
    }

    @Override
    public void replace(String mobile, String orderCode, String pw, String rePw) {
        // Sends all four values in one request model. On success, the view's replaceView drives
        // the follow-up login.
        mRepository.resetPassword(this,new RequestRegisterSaveModel(mobile, orderCode, pw, rePw));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REPLACE)
    public void registerSuccess(Object o){
        mView.replaceView();
    }

    @Override
    public void login(String userName, String password, String jgRegId) {
        // The first field is the same literal on every login; the rest come from the view.
        mRepository.login(this,new RequestLoginModel("YOUR_APP_ID",userName, password, jgRegId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGIN)
    public void onLoginSuccess(LoginModel loginInfo) {
        mView.loginView(loginInfo);
    }
}
