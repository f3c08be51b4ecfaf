// Stand-in for the native meeting engine (not available): the terminal server's data.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.TerminalConnectInfo;
import com.drabefen.nativeapi.adaptor.TerminalDeviceInfo;

/** Terminal server address and the terminal's own state, kept in memory. */
public class TerminalOnlineDataContainer {
    private static final TerminalOnlineDataContainer instance = new TerminalOnlineDataContainer();

    private TerminalConnectInfo connectInfo;
    private TerminalDeviceInfo deviceInfo;

    public static TerminalOnlineDataContainer getInstance() {
        return instance;
    }

    public void Init(TerminalConnectInfo info) {
        connectInfo = info;
    }

    public void SetTerminalConnectInfo(TerminalConnectInfo info) {
        connectInfo = info;
    }

    public void SetTerminalDeviceInfo(TerminalDeviceInfo info) {
        deviceInfo = info;
    }

    public TerminalDeviceInfo GetTerminalDeviceInfo() {
        return deviceInfo;
    }
}
