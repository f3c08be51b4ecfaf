// Stand-in for the native meeting engine (not available): callbacks of TerminalOnlineServer.
package com.drabefen.nativeapi.interfaces;

/** Terminal server connection, state update and bind query. */
public interface TerminalOnlineServerNotify {
    void OnConnectToTerminalServer(int nErrCode);
    void OnUpdateTerminalState(int nErrCode);
    void OnQueryBind(String strControlName, String strSerialNumber);
    void OnSessionCreateFailed();
    void OnSessionClosed();
}
