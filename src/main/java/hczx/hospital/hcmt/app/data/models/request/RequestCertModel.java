/*
 * Request body of a login name and an access token, stored by the constructor without checks.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Login judgement (登录判定) request.
 */
public class RequestCertModel {
    private String loginName;
    private String accessToken;

    public RequestCertModel(String loginName, String accessToken) {
        this.loginName = loginName;
        this.accessToken = accessToken;
    }
}
