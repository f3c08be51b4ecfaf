/*
 * Request body for sign-up or password reset. Password and rePassword are both sent as given, and
 * nothing here checks that they match.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Registration (注册) or password reset (重置密码).
 */
public class RequestRegisterSaveModel {
    private String mobile;
    private String code;
    private String password;
    private String rePassword;

    public RequestRegisterSaveModel(String mobile, String code, String password, String rePassword) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.rePassword = rePassword;
    }
}
