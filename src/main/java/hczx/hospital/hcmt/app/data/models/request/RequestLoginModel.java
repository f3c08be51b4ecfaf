/*
 * Login request body. The constructor stores clientId, loginId, password and jgRegId as given,
 * with no null or format checks.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Login (登录) request.
 */
public class RequestLoginModel {
    private String clientId;
    private String loginId;
    private String password;
    private String jgRegId;

    public RequestLoginModel(String clientId, String loginId, String password, String jgRegId) {
        this.clientId = clientId;
        this.loginId = loginId;
        this.password = password;
        this.jgRegId = jgRegId;
    }
}
