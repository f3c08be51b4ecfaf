package com.drabefen.fastmeetingcloud.domain;

/**
 * The account logged in to the meeting web service.
 */
public class CurrentUserInfo {
    private String userName;
    private String password;
    private String userLevel;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
