package com.drabefen.fastmeetingcloud.model.login;

/**
 * A meeting server: address (IP or domain name) and port.
 */
public class ServerParam {
    public String mServerAddress;
    public String mServerPort;

    public ServerParam(String serverAddress, String serverPort) {
        mServerAddress = serverAddress;
        mServerPort = serverPort;
    }
}
