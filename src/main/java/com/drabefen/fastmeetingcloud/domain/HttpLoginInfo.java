package com.drabefen.fastmeetingcloud.domain;

/**
 * Token answered by the meeting web service's login.
 */
public class HttpLoginInfo {
    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
