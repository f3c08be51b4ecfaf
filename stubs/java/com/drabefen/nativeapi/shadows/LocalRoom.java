// Stand-in for the native meeting engine (not available): the one meeting room on this machine, which the shadows of
// the engine's classes talk to. It loads no library and opens no socket.
package com.drabefen.nativeapi.shadows;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.LoginConfStateNotify;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfStateNotify;
import com.drabefen.nativeapi.interfaces.SelectRoomConfStateNotify;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;
import com.drabefen.nativeapi.interfaces.UserManager;

import org.robolectric.annotation.internal.DoNotInstrument;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The room: its users, the window layout last broadcast in it, and the meeting screen's callback while the local user
 * is in it. The engine's answers reach the app on the main thread, as the engine's message handler delivers them.
 */
@DoNotInstrument
public final class LocalRoom {
    /** Startup states the engine passes through (connect ... entered), see LoadingActivity's progress texts. */
    static final int LAST_STARTUP_STATE = 10;
    /** ProtocolError's RESULT_ROOM_NOT_EXIST: no room has id 0. */
    static final int ROOM_NOT_EXIST = 0x2115;
    /** The room as an account's room list shows it (any other nonzero id may be entered too). */
    static final long ROOM_ID = 10001;
    static final String ROOM_NAME = "Room 10001";
    static final long MAX_USERS = 16;

    static final Map<Long, RoomUserInfo> users = new LinkedHashMap<>();
    static RoomWndState wndState;
    static MeetingRoomConfStateNotify inRoom;
    private static int lastId;

    private LocalRoom() {
    }

    static synchronized int newObjectId() {
        return ++lastId;
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The startup of a room: the session fails when the server is not this machine, else the states, then the result. */
    static void startup(StartupRoomConfStateNotify notify) {
        LoginParam login = ConfDataContainer.getInstance().getLoginInfoFromCache();
        if (!login.bSetServerAddr || !isThisMachine(login.strLastServerAddr)) {
            post(notify::OnSessionCreateFailed);
            return;
        }
        for (int state = 0; state <= LAST_STARTUP_STATE; state++) {
            int reached = state;
            post(() -> notify.OnState(reached));
        }
        post(() -> notify.OnActionResult(login.dwLoginRoomID == 0 ? ROOM_NOT_EXIST : 0));
    }

    /** The session of an update check or a login: it fails when the server is not this machine; no update is offered. */
    static void checkUpdate(LoginConfStateNotify notify) {
        LoginParam login = ConfDataContainer.getInstance().getLoginInfoFromCache();
        if (!login.bSetServerAddr || !isThisMachine(login.strLastServerAddr)) {
            post(notify::OnSessionCreateFailed);
        } else {
            post(notify::OnNotNeedUpdate);
        }
    }

    /** This machine keeps no accounts of its own: it takes the account named in the login. */
    static void login(LoginConfStateNotify notify) {
        post(() -> notify.OnActionResult(0));
    }

    /** The account's room list: the one room, in a single batch that starts with the top node. */
    static synchronized void roomList(SelectRoomConfStateNotify notify) {
        RoomInfo room = new RoomInfo();
        room.dwRoomID = ROOM_ID;
        room.strRoomName = ROOM_NAME;
        room.dwMaxUserCount = MAX_USERS;
        room.dwCurUserCount = users.size();
        room.bUserRight = 3;
        room.nVerifyMode = 4;
        room.bIsTopNode = true;
        room.bEnableChat = 1;
        room.bEnableP2PChat = 1;
        room.bEnablePubChat = 1;
        post(() -> notify.LoadRoomList(new RoomInfo[]{room}));
    }

    /** The local user enters: the room's other users are announced to the meeting screen. */
    static synchronized void enter(MeetingRoomConfStateNotify notify) {
        RoomUserInfo local = UserManager.GetInstance().GetLocalUser();
        users.remove(local.dwUserID);
        RoomUserInfo[] others = users.values().toArray(new RoomUserInfo[0]);
        users.put(local.dwUserID, local);
        inRoom = notify;
        post(() -> notify.OnUserEnter(others));
    }

    /** The room's state after entering: its layout, when one was broadcast, and its chat rights. */
    static synchronized void initComplete(MeetingRoomConfStateNotify notify) {
        RoomWndState layout = wndState;
        boolean chat = ConfDataContainer.getInstance().getCurrentRoomInfo().bEnableChat == 1;
        post(() -> {
            if (layout != null) {
                notify.OnWndState(layout, true, true);
            }
            notify.OnRoomEnableChat(chat);
        });
    }

    static synchronized void leave(MeetingRoomConfStateNotify notify) {
        users.remove(UserManager.GetInstance().GetLocalUserID());
        if (inRoom == notify) {
            inRoom = null;
        }
    }

    /** The layout the main speaker broadcasts; kept for those who enter later. */
    static synchronized void setWndState(RoomWndState state) {
        wndState = state;
    }

    /** A chat message goes to the room, which delivers it to its users but the sender (who shows his own). */
    static synchronized void chat(long fromUserId, long toUserId, String text) {
        MeetingRoomConfStateNotify notify = inRoom;
        if (notify != null && fromUserId != UserManager.GetInstance().GetLocalUserID()) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            post(() -> notify.OnChatMsg(fromUserId, toUserId, 0, bytes));
        }
    }

    /** A user's audio state (2 = on) changes, and the room tells its users. */
    static synchronized void audioState(long userId, byte source, byte state) {
        RoomUserInfo user = users.get(userId);
        if (user != null) {
            user.audioChannel.bState = state;
        }
        MeetingRoomConfStateNotify notify = inRoom;
        if (notify != null) {
            post(() -> notify.OnUserAudioState(userId, source, state));
        }
    }

    /** A user's camera (media id) opens or closes (2 = open, 0 = closed), and the room tells its users. */
    static synchronized void videoState(long userId, byte mediaId, byte state) {
        RoomUserInfo user = users.get(userId);
        if (user != null && user.vclmgr.getChannel(mediaId) != null) {
            user.vclmgr.getChannel(mediaId).bState = state;
        }
        MeetingRoomConfStateNotify notify = inRoom;
        if (notify != null) {
            post(() -> notify.OnUserVideoState(userId, state, mediaId));
        }
    }

    /** A user's main-speaker state (0 none, 1 asking, 2 main speaker) changes, and the room tells its users. */
    static synchronized void dataState(long userId, byte state) {
        RoomUserInfo user = users.get(userId);
        if (user != null) {
            user.bDataState = state;
        }
        MeetingRoomConfStateNotify notify = inRoom;
        if (notify != null) {
            post(() -> notify.OnUserDataState(userId, state));
        }
    }

    /**
     * The connection to the room is lost (the device's network goes away): the engine tries to reconnect; it gets the
     * session back when the network is regained, else it closes the session of the user in the room.
     */
    public static synchronized void loseConnection(boolean regained) {
        MeetingRoomConfStateNotify notify = inRoom;
        if (notify != null) {
            post(() -> notify.OnSessionReconnecting(0));
            post(() -> {
                if (regained) {
                    notify.OnSessionReconnected(0);
                } else {
                    notify.OnSessionClosed(0);
                }
            });
        }
    }

    /** The engine reaches no other machine: an IP address of this machine, or localhost. */
    static boolean isThisMachine(String address) {
        if ("localhost".equalsIgnoreCase(address)) {
            return true;
        }
        if (address == null || !address.matches("[0-9.]+|[0-9a-fA-F:]+")) {
            return false;
        }
        try {
            InetAddress ip = InetAddress.getByName(address);
            return ip.isLoopbackAddress() || NetworkInterface.getByInetAddress(ip) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** A new process: the room is empty. */
    static synchronized void reset() {
        users.clear();
        wndState = null;
        inRoom = null;
    }
}
