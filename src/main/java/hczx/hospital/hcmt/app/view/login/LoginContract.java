/*
 * The presenter sends a login request built from the credentials plus a registration id. On
 * success, the view receives the returned login model.
 */
package hczx.hospital.hcmt.app.view.login;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.LoginModel;

public interface LoginContract {

    interface Presenter extends BasePresenter {
        void login(String username, String password, String jgRegId);
    }

    interface View extends BaseView<Presenter> {
        void finishView(LoginModel loginInfo);

    }
}
