// Stand-in for the native meeting engine (not available): callbacks of LoginConfState (update check and account login).
package com.drabefen.nativeapi.interfaces;

/** Update check answer and login result. */
public interface LoginConfStateNotify {
    void OnSessionClosed();
    void OnSessionCreateFailed();
    void OnNotNeedUpdate();
    void OnNeedUpdate(boolean bMustUpdate, String strUpgradeVersion, String[] lsDownloadUrl);
    void OnActionResult(int nResult);
}
