package com.drabefen.fastmeetingcloud.model.login;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs in with an account on a private meeting server; a login that has ended is replaced by a
 * new one for the next attempt.
 */
public class AccountLoginManager {
    private static final AccountLoginManager instance = new AccountLoginManager();
    private BaseLogin mLogin;
    private List<ServerParam> mServers = new ArrayList<>();

    private AccountLoginManager() {
    }

    public static AccountLoginManager getInstance() {
        return instance;
    }

    public void login(String userName, String password, OnLoginCallback callback) {
        BaseLogin login = prepareLogin(callback);
        login.login(userName, password);
    }

    /**
     * Logs in again with the account saved by the last login.
     */
    public void loginByLastCache(OnLoginCallback callback) {
        BaseLogin login = prepareLogin(callback);
        login.loginByLastCache();
    }

    /**
     * Ends the current login; the callback runs once it is released (at once without a login).
     */
    public void cancelLogin(OnLoginCanceledCallback callback) {
        if (mLogin == null) {
            callback.onLoginCanceled();
        } else {
            mLogin.cancelLogin(callback);
        }
    }

    /**
     * The servers of a link, tried in turn by the next login.
     */
    public void setServers(List<ServerParam> servers) {
        mServers = servers;
        ServerManager.getInstance().setPrivateLinkAccountServer(!servers.isEmpty());
    }

    public void saveUserNameAndPassword(String userName, String password) {
        getLogin().saveUserNameAndPassword(userName, password);
    }

    public String[] getLastUserNameAndPassword() {
        return getLogin().getLastUserNameAndPassword();
    }

    private BaseLogin prepareLogin(OnLoginCallback callback) {
        BaseLogin login = getLogin();
        login.mLoginCallback = callback;
        login.mServers = mServers;
        return login;
    }

    private BaseLogin getLogin() {
        if (mLogin == null || mLogin.isFinalize()) {
            mLogin = new PrivateLogin();
        }
        return mLogin;
    }

    public interface OnLoginCallback {
        void onLoginSuccess();

        void onLoginFailed(int code);
    }

    public interface OnLoginCanceledCallback {
        void onLoginCanceled();
    }
}
