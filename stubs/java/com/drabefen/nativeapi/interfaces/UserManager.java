// Stand-in for the native meeting engine (not available): the users of the current room.
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.VideoChannel;

/**
 * The room's only user is the local one, made from the login settings and the current room when
 * first asked for: id 1, the room's right, audio off and one camera, closed.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();
    private static final long LOCAL_USER_ID = 1;

    RoomUserInfo localUser;

    public static UserManager GetInstance() {
        return instance;
    }

    public RoomUserInfo GetLocalUser() {
        if (localUser == null) {
            LoginParam login = ConfDataContainer.getInstance().getLoginInfoFromCache();
            RoomUserInfo user = new RoomUserInfo();
            user.dwUserID = LOCAL_USER_ID;
            user.strUserName = login.strLastUserName;
            user.strNickName = login.nUserLoginType == 2 ? login.strLastNickName : login.strLastUserName;
            user.bUserRight = ConfDataContainer.getInstance().getCurrentRoomInfo().bUserRight;
            VideoChannel camera = new VideoChannel();
            camera.strName = "Camera";
            user.vclmgr.channels = new VideoChannel[]{camera};
            localUser = user;
        }
        return localUser;
    }

    public long GetLocalUserID() {
        return GetLocalUser().dwUserID;
    }

    public RoomUserInfo GetUser(long userID) {
        return userID == GetLocalUserID() ? GetLocalUser() : null;
    }
}
