/*
 * Each setter reads the login or network parameters from ConfDataContainer's cache, changes a few
 * fields, writes the object back to the cache and then has the container save the cache. Login
 * fields go through saveLoginParam. The port lives in the separate network parameters and is saved
 * the same way inline.
 */
package com.drabefen.fastmeetingcloud.util;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

/**
 * Writes login settings into the engine's cache and saves them from there.
 */
public class WriteLoginParamUtils {

    /**
     * Marks whether the last meeting was left normally; a false mark makes the next start enter
     * the same room again.
     */
    public static void setNormalExitToCacheAndLocal(boolean normalExit) {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.bExitNormalOnMeetingRoom = normalExit;
        saveLoginParam(loginParam);
    }

    public static void setServerAddress(String serverAddress) {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.bSetServerAddr = true;
        loginParam.strLastServerAddr = serverAddress;
        saveLoginParam(loginParam);
    }

    public static void setServerPort(Long serverPort) {
        NetworkParam networkParam = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        networkParam.bSetServerPort = true;
        // intValue keeps the low 32 bits, so every port from 1 to 65535 passes unchanged.
        networkParam.dwServerPort = serverPort.intValue();
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * Keeps the meeting entered and the local user in it.
     */
    public static void saveMeetingAndLocalUserInfo(BaseUser localUser, long meetingId, String meetingName) {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.dwLoginRoomID = meetingId;
        loginParam.strLastLoginRoomName = meetingName;
        saveLoginParam(loginParam);
        // The meeting is saved even without a local user; only the user record in the preferences
        // is skipped then.
        if (localUser != null) {
            XmlUtil.setUserInfo(HstApplication.getContext(), localUser.getNickName(), localUser.getUserID(),
                    localUser.getUserRight());
        }
    }

    private static void saveLoginParam(LoginParam loginParam) {
        // The cache is written first because saveLoginParamFromCache persists what the cache
        // holds; the reverse order would store the old values.
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }
}
