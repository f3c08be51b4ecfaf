// Stand-in for the native meeting engine (not available): callbacks of SelectRoomConfState (the room list).
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.RoomInfo;

/** Room list batches and the result of a room list request. */
public interface SelectRoomConfStateNotify {
    void OnSessionClosed();
    void LoadRoomList(RoomInfo[] roomInfo);
    void ResetRoomList();
    void OnActionResult(int nResult);
}
