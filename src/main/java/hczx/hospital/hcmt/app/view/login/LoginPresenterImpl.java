/*
 * Turns a login call into a repository request and passes the repository's success result to the
 * view. The repository is given this presenter as its target, and the result returns through the
 * method annotated for the login API event.
 */
package hczx.hospital.hcmt.app.view.login;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.LoginModel;
import hczx.hospital.hcmt.app.data.models.request.RequestLoginModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;

public class LoginPresenterImpl extends BasePresenterClass implements LoginContract.Presenter {

    LoginContract.View mView;
    DoctorRepository mRepository;

    LoginPresenterImpl(@NonNull LoginContract.View view, DoctorRepository repository) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
        mRepository = repository;
    }

    @Override
    public void login(String loginId, String password, String jgRegId) {
        // Packs a fixed code string together with the id, password and registration id into the
        // request.
        mRepository.login(this, new RequestLoginModel("FX_WJW_APP_100",loginId, password, jgRegId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_LOGIN)
    public void onLoginSuccess(LoginModel loginInfo) {
        mView.finishView(loginInfo);
    }


}
