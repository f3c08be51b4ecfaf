/*
 * Holds one static list shared by all callers. getRoomList hands out the list itself, so changes
 * made through it or through addAll are seen everywhere.
 */
package com.drabefen.fastmeetingcloud.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms of the logged-in account; a room loaded again replaces its old entry.
 */
public class RoomListManager {
    private static ArrayList<MeetingRoomInfo> roomList = new ArrayList<>();

    public static ArrayList<MeetingRoomInfo> getRoomList() {
        return roomList;
    }

    /**
     * Merges by room id: with rooms 1 and 2 kept, adding 2 and 3 replaces room 2 in place and
     * appends room 3.
     */
    public static void addAll(List<MeetingRoomInfo> rooms) {
        for (MeetingRoomInfo room : rooms) {
            int index = indexOf(room.getRoomId());
            if (index >= 0) {
                roomList.set(index, room);
            } else {
                roomList.add(room);
            }
        }
    }

    public static void clearAll() {
        roomList.clear();
    }

    private static int indexOf(long roomId) {
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).getRoomId() == roomId) {
                return i;
            }
        }
        return -1;
    }
}
