// Stand-in for the native meeting engine (not available): the terminal's reported state.
package com.drabefen.nativeapi.adaptor;

/** Terminal name with the room and user it is in. */
public class TerminalDeviceInfo {
    public String terminalName;
    public long roomID;
    public long userID;
}
