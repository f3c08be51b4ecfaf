// Stand-in for the native meeting engine (not available): address of the terminal server.
package com.drabefen.nativeapi.adaptor;

/** Terminal server address and port. */
public class TerminalConnectInfo {
    public String serverAddress;
    public int serverPort;
}
