/*
 * Presenter for registration that turns each view request into a DoctorRepository call with a
 * request model and forwards the matching success or failure event back to the view. The steps are
 * the mobile check, code sending, code check, registration, then login, which the view triggers
 * from registerView. start must run before any request because it creates the repository. The
 * constructor links presenter and view in both directions.
 */
package hczx.hospital.hcmt.app.view.register;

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
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;

/**
 * 注册
 */

public class RegisterPresenterImpl extends BasePresenterClass implements RegisterContract.Presenter{
    /**
     * Null until the first start.
     */
    private DoctorRepository mRepository;
    private RegisterContract.View mView;

    RegisterPresenterImpl(@NonNull RegisterContract.View view){
        // Throws NullPointerException for a null view; otherwise the view receives this presenter
        // at once.
        mView=Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null){
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void checkRegisterMobile(String mobile) {
        // Sends the mobile wrapped in a RequestMobileModel; its success arrives as
        // API_MOBILE_SAME.
        mRepository.checkRegisterMobile(this, new RequestMobileModel(mobile));
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MOBILE_SAME)
    public void notSameSuccess(Object data){
        mView.finishView();
    }

    @Override
    public void sendRegisterCode(String mobile) {
        // Uses the same request model as the mobile check; success starts the view's countdown.
        mRepository.sendRegisterCode(this, new RequestMobileModel(mobile));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEND_CODE)
    public void sendCodeSuccess(Object data){
        mView.sendCodeView();
    }

    @Override
    public void checkRegisterCode(String mobile, String code) {
        // Sends the mobile and code together; success and failure both reach the view, which shows
        // or hides the code memo.
        mRepository.checkRegisterCode(this, new RequestCodeModel(mobile, code));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CODE_RIGHT)
    public void checkCodeSuccess(Object data){
        mView.checkCodeView();
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_CODE_RIGHT)
    public void checkCodeFail(Object data){
        mView.checkCodeFailView();
    }

    @Override
    public void putRegister(String mobile, String code, String password, String rePassword) {
        // Bundles all four fields; success makes the view log in straight away.
        mRepository.putRegister(this, new RequestRegisterSaveModel(mobile, code, password, rePassword));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_REGISTER)
    public void registerSuccess(Object data){
        mView.registerView();
    }

    /**
     * Takes no parameter, unlike the other handlers here.
     */
    @OnApiFailed(DataNotifyEvent.ApiEventType.API_REGISTER)
    public void registerFailed(){
        mView.registerFailView();
    }

    @Override
    public void login(String loginId, String password, String jgRegId) {
        // The first argument is a fixed value passed on every login; loginId is the registered
        // mobile and jgRegId the stored registration id.
        mRepository.login(this, new RequestLoginModel("FX_WJW_APP_100", loginId, password, jgRegId));
    }
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGIN)
    public void onLoginSuccess(LoginModel loginInfo){
        mView.loginView(loginInfo);
    }
}
