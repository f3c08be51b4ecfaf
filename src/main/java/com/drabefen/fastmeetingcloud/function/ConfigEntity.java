package com.drabefen.fastmeetingcloud.function;

/**
 * Start-up settings of the meeting module: whether the default server is kept, else the server
 * address to use.
 */
public class ConfigEntity {
    public boolean IsSaveDefaultServer = true;
    public String serverIp = "";
}
