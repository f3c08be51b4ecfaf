/*
 * Caches chat messages in both directions and passes incoming messages and chat permission changes
 * to one listener. The native conference layer calls the on... methods. onChatMsg decodes the text
 * as UTF-8, caches it and forwards it, while sendChatMessage caches the outgoing message and sends
 * it through the MeetingRoomConfState set beforehand. The cache keeps messages in arrival and send
 * order, and only releaseObj clears it.
 */
package com.drabefen.manager.model;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.ChatMessage;
import com.drabefen.nativeapi.adaptor.FsChatMessage;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ChatModel {
    private static final String TAG = "ChatModel";
    /**
     * Destination id 0 addresses everyone in the room, as isMsgToAllUsers checks.
     */
    public static final Long USER_ID_SEND_MSG_TO_ALL = 0L;

    private MeetingRoomConfState meetingRoomConfState;
    private static ChatModel instance;

    private OnChatMsgListener msgListener;
    private ArrayList<FsChatMessage> cacheChatMsg = new ArrayList<>();

    private ChatModel() {
    }

    public static ChatModel getInstance() {
        if (instance == null) {
            instance = new ChatModel();
        }
        return instance;
    }

    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    public boolean isMsgFromLocalUser(FsChatMessage msg) {
        // A sender that UserModel does not know counts as remote.
        BaseUser user = UserModel.getInstance().getUserById(msg.nSrcUserID);
        return user != null && user.isLocalUser();
    }

    public boolean isMsgToAllUsers(FsChatMessage msg) {
        return msg.nDstUserID == USER_ID_SEND_MSG_TO_ALL;
    }

    //接入sdk消息回调，用于通知聊天消息权限发生改变
    public void onRoomEnableChat(boolean bEnableChat) {
        LogUtil.i(TAG, "onRoomEnableChat called, enableChat = " + bEnableChat);
        notifyChatPermissionChanged();
    }

    public void onRoomEnableP2PChat(boolean bEnableP2PChat) {
        LogUtil.i(TAG, "onRoomEnableP2PChat called, enableP2PChat = " + bEnableP2PChat);
        notifyChatPermissionChanged();
    }

    public void onRoomEnablePubChat(boolean bEnablePubChat) {
        LogUtil.i(TAG, "onRoomEnablePubChat called, enablePubChat = " + bEnablePubChat);
        notifyChatPermissionChanged();
    }

    public void onUserEnableChat(long dwUserID, boolean bEnableChat) {
        notifyChatPermissionChanged();
    }

    /**
     * Every permission callback ends here and drops its flag and user id, so the listener only
     * learns that something changed and must read the permissions itself.
     */
    private void notifyChatPermissionChanged() {
        if (msgListener != null) {
            msgListener.onChatPermissionChanged();
        }
    }

    public void onChatMsg(long nSrcUserID, long nDstUserID, long dwColor, byte[] szText) {
        try {
            // A decoding failure drops the message without caching it or notifying the listener.
            FsChatMessage msg = new FsChatMessage(new ChatMessage(nSrcUserID, nDstUserID, dwColor, new String(szText, "utf-8")));
            cacheChatMsg.add(msg);

            if (msgListener != null) {
                msgListener.onChatMessage(msg);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    //发送消息，并缓存消息
    public FsChatMessage sendChatMessage(long dstUserId, String chatMessage) {
        ChatMessage msg = new ChatMessage();
        msg.nSrcUserID = UserModel.getInstance().getLocalUser().getUserID();
        msg.nDstUserID = dstUserId;
        msg.strMessage = chatMessage;
        FsChatMessage localMsg = new FsChatMessage(msg);
        // Cached before it is handed to the native layer, and returned so the caller can show it
        // at once.
        cacheChatMsg.add(localMsg);
        meetingRoomConfState.ChatMsg(msg.nSrcUserID, msg.nDstUserID, msg.strMessage);
        return localMsg;
    }

    public ArrayList<FsChatMessage> getCacheChatMsg() {
        // Returns a copy of the list, so callers cannot change the cache; the message objects
        // themselves are shared.
        ArrayList<FsChatMessage> allChatMsg = new ArrayList<>();
        allChatMsg.addAll(cacheChatMsg);
        return allChatMsg;
    }

    /**
     * Holds a single listener: a new one replaces the old, and null stops notifications.
     */
    public void setOnChatMstListener(OnChatMsgListener l) {
        msgListener = l;
    }

    /**
     * Clears the listener and the cache before dropping the instance, so the next getInstance
     * starts empty.
     */
    static void releaseObj() {
        if(instance != null){
            instance.msgListener = null;
            instance.cacheChatMsg.clear();
            instance = null;
        }
    }

    public interface OnChatMsgListener {

        void onChatPermissionChanged();

        void onChatMessage(FsChatMessage chatMessage);

    }

}
