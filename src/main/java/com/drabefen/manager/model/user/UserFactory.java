/*
 * Turns a room user's bUserRight code into the matching BaseUser subclass. The subclass
 * constructors are package-private, so code outside this package gets user objects from this
 * factory.
 */
package com.drabefen.manager.model.user;

import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

public class UserFactory {

    private static final String TAG = "UserFactory";

    public BaseUser createUser(RoomUserInfo roomUserInfo) {
        BaseUser user;
        // 1: 旁听, 2: 参会者, 3: 主持人
        switch (roomUserInfo.bUserRight) {
            case 1:
                user = new ListenerUser(roomUserInfo);
                break;
            case 2:
                user = new AttenderUser(roomUserInfo);
                break;
            case 3:
                user = new ChairUser(roomUserInfo);
                break;
            // Any code other than 1, 2 or 3 is logged and yields null, so callers must handle a
            // null user.
            default:
                LogUtil.e(TAG, "create User return null, userRight = " + (int) roomUserInfo.bUserRight);
                user = null;
                break;
        }
        return user;
    }
}
