/*
 * Request body pairing a client id with the refresh token to exchange, both stored as given.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Refreshes the access token (刷新令牌).
 */
public class RequestRefreshTokenModel {
    private String clientId;
    private String refreshToken;

    public RequestRefreshTokenModel(String clientId, String refreshToken) {
        this.clientId = clientId;
        this.refreshToken = refreshToken;
    }
}
