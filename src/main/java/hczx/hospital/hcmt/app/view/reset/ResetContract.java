/*
 * Pairs the reset screen's view callbacks with the presenter actions that trigger them. Each
 * presenter request (send code, check code, reset, login) has a matching success callback on the
 * view. Sending, checking and resetting also have failure callbacks that take a message.
 */
package hczx.hospital.hcmt.app.view.reset;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.LoginModel;

public interface ResetContract {

    interface View extends BaseView<Presenter> {

        void sendCodeView();

        void sendCodeFailView(String s);

        void checkCodeView();

        void checkCodeFailView(String s);

        void replaceView();

        void replaceFailView(String message);

        void loginView(LoginModel loginInfo);
    }

    interface Presenter extends BasePresenter {

        void sendReplaceCode(String mobile);

        void checkReplaceCode(String mobile,String code);

        void replace(String mobile,String orderCode,String pw,String rePw);

        void login(String userName, String password, String jgRegId);
    }
}
