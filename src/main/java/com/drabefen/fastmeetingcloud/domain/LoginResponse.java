package com.drabefen.fastmeetingcloud.domain;

/**
 * A third-party (QQ or WeChat) sign-in kept to log in to the meeting web service.
 */
public class LoginResponse {
    public enum LoginType {
        QQ, WeChat
    }

    private String openId;
    private String token;
    private LoginType type;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public LoginType getType() {
        return type;
    }

    public void setType(LoginType type) {
        this.type = type;
    }
}
