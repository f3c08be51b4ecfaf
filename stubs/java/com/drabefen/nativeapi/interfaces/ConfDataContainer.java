// Stand-in for the native meeting engine (not available): the engine's working data (login cache, current room), kept in memory.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.adaptor.WFILELISTITEM;

/**
 * Login and network settings in use (saved to ConfConfig on request) and the room being entered.
 * The room is one on this machine: the user is its chair, chat is allowed and it holds no files.
 */
public class ConfDataContainer {
    private static final ConfDataContainer instance = new ConfDataContainer();

    private LoginParam loginInfo = ConfConfig.getInstance().ReadLoginParam();
    private NetworkParam networkParam = ConfConfig.getInstance().ReadNetworkParam();
    private RoomInfo currentRoomInfo = new RoomInfo();

    public static ConfDataContainer getInstance() {
        return instance;
    }

    public void init(String componentPath, String strConfigData, String appDataPath, String strReserved) {
        loginInfo = ConfConfig.getInstance().ReadLoginParam();
        networkParam = ConfConfig.getInstance().ReadNetworkParam();
    }

    public LoginParam getLoginInfoFromCache() {
        return loginInfo;
    }

    public void setLoginInfoToCache(LoginParam loginParam) {
        loginInfo = loginParam;
    }

    public NetworkParam getLoginNetworkParamFromCache() {
        return networkParam;
    }

    public void setLoginNetworkParamToCache(NetworkParam param) {
        networkParam = param;
    }

    public void saveLoginParamFromCache() {
        ConfConfig.getInstance().loginParam = loginInfo;
        ConfConfig.getInstance().networkParam = networkParam;
    }

    public void setCurrentRoomInfoByRoomID(long roomId) {
        RoomInfo info = new RoomInfo();
        info.dwRoomID = roomId;
        info.strRoomName = String.valueOf(roomId);
        info.bUserRight = 3;
        info.bEnableChat = 1;
        info.bEnableP2PChat = 1;
        info.bEnablePubChat = 1;
        currentRoomInfo = info;
        UserManager.GetInstance().localUser = null;
    }

    public RoomInfo getCurrentRoomInfo() {
        return currentRoomInfo;
    }

    public WFILELISTITEM[] getRoomFileList() {
        return new WFILELISTITEM[0];
    }

    /** There are no audio devices behind the stand-in, so nothing is applied. */
    public void ApplyAudioParam(AudioParam param) {
    }

    /** There is no video encoder behind the stand-in, so nothing is applied. */
    public void ApplyVideoParam(VideoParam param) {
    }

    public void exitMeetingRoom() {
        UserManager.GetInstance().localUser = null;
    }
}
