package com.drabefen.fastmeetingcloud.model;

import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;

import java.util.Comparator;

/**
 * Orders the room list: rooms with more people in them first, then by room number.
 */
public class RoomComparator implements Comparator<MeetingRoomInfo> {

    @Override
    public int compare(MeetingRoomInfo lhs, MeetingRoomInfo rhs) {
        int byUsers = Long.compare(rhs.getCurUserCount(), lhs.getCurUserCount());
        return byUsers != 0 ? byUsers : Long.compare(lhs.getRoomId(), rhs.getRoomId());
    }
}
