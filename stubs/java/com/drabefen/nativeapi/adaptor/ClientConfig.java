// Stand-in for the native meeting engine (not available): the client configuration read by ConfConfig.
package com.drabefen.nativeapi.adaptor;

/** Product identity, default servers, first window mode and room features. */
public class ClientConfig {
    public String strProductID;
    public String strProductName;
    public String strClientVersion;
    public String[] lsDefServer = new String[0];
    /** 2 starts in the data (cultivate) layout. */
    public int nInitWndMode;
    public Config config = new Config();

    /** Room features of the product. */
    public static class Config {
        public byte bEnableVideo = 1;
        public int dwVideoBrdCount = 4;
    }
}
