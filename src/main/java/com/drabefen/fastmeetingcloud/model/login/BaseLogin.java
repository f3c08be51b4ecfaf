package com.drabefen.fastmeetingcloud.model.login;

import java.util.ArrayList;
import java.util.List;

/**
 * One account login to a meeting server. After it ends (isFinalize) a new one must be made.
 */
abstract class BaseLogin {
    AccountLoginManager.OnLoginCallback mLoginCallback;
    AccountLoginManager.OnLoginCanceledCallback mLoginCanceledCallback;
    /** Servers to try in turn (from a link); empty for the current server only. */
    List<ServerParam> mServers = new ArrayList<>();

    protected abstract void login(String userName, String userPsw);

    protected abstract void loginByLastCache();

    protected abstract void saveUserNameAndPassword(String userName, String psw);

    protected abstract String[] getLastUserNameAndPassword();

    protected abstract void cancelLogin(AccountLoginManager.OnLoginCanceledCallback canceledCallback);

    public abstract boolean isLogin();

    abstract boolean isFinalize();
}
