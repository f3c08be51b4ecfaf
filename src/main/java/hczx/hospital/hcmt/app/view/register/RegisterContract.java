package hczx.hospital.hcmt.app.view.register;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.LoginModel;

/**
 * 注册
 */

public interface RegisterContract {
    /**
     * Screen callbacks driven by the presenter's API results, in flow order: mobile check, code
     * send, code check, registration, then login.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 校验手机号完成
         */
        void finishView();

        /**
         * 校验手机号未完成
         */
        void finishFalseView();

        /**
         * 发送验证码成功
         */
        void sendCodeView();

        /**
         * 发送验证码失败
         */
        void sendCodeFailView();

        /**
         * 校验验证码成功
         */
        void checkCodeView();

        /**
         * 校验验证码失败
         */
        void checkCodeFailView();

        /**
         * 注册成功
         */
        void registerView();

        /**
         * 注册失败
         */
        void registerFailView();

        /**
         * Receives the login response after registration succeeds. The implementation takes the
         * access token from it.
         */
        void loginView(LoginModel loginInfo);
    }

    /**
     * Every request is asynchronous. Each outcome arrives later through the matching View callback
     * rather than a return value.
     */
    interface Presenter extends BasePresenter {
        /**
         * 校验手机号
         * @param mobile        手机号码
         */
        void checkRegisterMobile(String mobile);

        /**
         * 发送验证码
         * @param mobile        手机号
         */
        void sendRegisterCode(String mobile);

        /**
         * 校验验证码是否正确
         * @param mobile        手机号
         * @param code          验证码
         */
        void checkRegisterCode(String mobile, String code);

        /**
         * 注册保存
         * @param mobile        手机号
         * @param code          验证码
         * @param password      密码
         * @param rePassword    确认密码
         */
        void putRegister(String mobile, String code, String password, String rePassword);

        /**
         *  登录
         * @param loginId       登录ID
         * @param password      密码
         * @param jgRegId       极光id
         */
        void login(String loginId, String password, String jgRegId);
    }
}
