package com.drabefen.fastmeetingcloud.model.login;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.util.ShareUtil;

/**
 * The room number and nickname last used to join, kept apart for the default server and for a
 * private server.
 */
public class LoginHelper {
    private static final String XML_ROOM_NUM = "room_num";
    private static final String XML_NICKNAME = "nickname";

    /**
     * {room number, nickname}, empty strings when none is saved.
     */
    public static String[] getRoomNumAndNickname() {
        String prefix = getPrefix();
        return new String[]{ShareUtil.getString(HstApplication.getContext(), prefix + XML_ROOM_NUM, ""),
                ShareUtil.getString(HstApplication.getContext(), prefix + XML_NICKNAME, "")};
    }

    public static void saveRoomNumAndNickname(String roomNum, String nickname) {
        String prefix = getPrefix();
        ShareUtil.setShare(HstApplication.getContext(), prefix + XML_ROOM_NUM, roomNum);
        ShareUtil.setShare(HstApplication.getContext(), prefix + XML_NICKNAME, nickname);
    }

    private static String getPrefix() {
        return ServerManager.getInstance().isCurFMServer() ? "fm_" : "private_";
    }
}
