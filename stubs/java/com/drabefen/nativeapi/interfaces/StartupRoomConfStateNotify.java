// Stand-in for the native meeting engine (not available): callbacks of StartupRoomConfState while a room starts up.
package com.drabefen.nativeapi.interfaces;

/** Startup progress, password request and result of entering a room. */
public interface StartupRoomConfStateNotify {
    void OnUserCancel();
    void OnState(int nState);
    void OnSessionCreateFailed();
    void OnSessionClosed();
    void OnNeedUpdate(boolean bMustUpdate, String strUpgradeVersion, String[] lsDownloadUrl);
    void OnActionResult(int nResult);
    void InputRoomPassword(String strPassword);
}
