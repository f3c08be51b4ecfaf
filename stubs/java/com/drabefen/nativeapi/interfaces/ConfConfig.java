// Stand-in for the native meeting engine (not available): the saved client configuration, kept in memory.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.adaptor.VideoParam;

/** Saved login and network settings, the client configuration and the default video settings. */
public class ConfConfig {
    private static final ConfConfig instance = new ConfConfig();

    LoginParam loginParam = new LoginParam();
    NetworkParam networkParam = new NetworkParam();
    private final ClientConfig clientConfig = new ClientConfig();

    public static ConfConfig getInstance() {
        return instance;
    }

    public LoginParam ReadLoginParam() {
        return loginParam;
    }

    public NetworkParam ReadNetworkParam() {
        return networkParam;
    }

    public ClientConfig ReadClientConfig() {
        return clientConfig;
    }

    /** Default settings of a camera: 640x480, 15 fps, 384 kbit/s, encoder 3. */
    public VideoParam ReadVideoParam(byte bMediaID) {
        VideoParam param = new VideoParam();
        param.nWidth = 640;
        param.nHeigth = 480;
        param.nFrameRate = 15;
        param.nBitrate = 384000;
        param.nEncoderID = 3;
        return param;
    }
}
