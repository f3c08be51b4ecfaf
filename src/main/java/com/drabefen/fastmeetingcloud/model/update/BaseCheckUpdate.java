package com.drabefen.fastmeetingcloud.model.update;

import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager.CheckUpdateCallBack;

/**
 * One update check, against the cloud service or the private server.
 */
abstract class BaseCheckUpdate {
    CheckUpdateCallBack mCallBack;
    boolean isCheckFinished = false;

    abstract void checkUpdate(CheckUpdateCallBack callBack);

    public abstract void cancelCheckUpdate();
}
