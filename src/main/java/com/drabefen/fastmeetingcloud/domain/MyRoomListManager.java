package com.drabefen.fastmeetingcloud.domain;

import java.util.ArrayList;

/**
 * The rooms created by the logged-in account.
 */
public class MyRoomListManager {
    private static ArrayList<MeetingRoomInfo> roomList = new ArrayList<>();

    public static void clearAll() {
        roomList.clear();
    }
}
