package com.drabefen.fastmeetingcloud.presenter;

import android.support.annotation.NonNull;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.ChatEvent;
import com.drabefen.fastmeetingcloud.contract.IChatFragmentContract;
import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.StringUtil;
import com.drabefen.manager.model.ChatModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.FsChatMessage;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every message is appended to msgList, and the view shows only its tail, so unreadMsgCount and
 * newMsgToShowCount always count the newest entries of msgList.
 */
public class ChatPresenterImpl implements IChatFragmentContract.IChatPresenter,
        ChatModel.OnChatMsgListener {
    private static final String TAG = "ChatPresenterImpl";

    private IChatFragmentContract.IChatView chatView;
    private UserModel userModel;
    private ChatModel chatModel;

    /**
     * 避免用户多次点击返回键时，重复发布返回事件
     */
    private boolean backCalled = false;

    private ArrayList<DetailMsg> msgList;
    /**
     * msgList滚动过程中，收到的新公聊消息不再马上显示在列表中
     * record msgList是否正处于滚动过程中
     */
    private boolean scrolling;

    /**
     * msgList滚动过程中，收到的新公聊消息不再马上显示在列表中
     * 不能马上显示在列表中的消息，就记录在此，等mMsgList停止滚动时，再将它们添加到mMsgList中显示
     */
    private int newMsgToShowCount;
    private int unreadMsgCount = 0;

    public ChatPresenterImpl(IChatFragmentContract.IChatView chatView) {
        newMsgToShowCount = 0;
        scrolling = false;
        this.chatView = chatView;
        msgList = new ArrayList<>();
        chatView.setPresenter(this);
    }

    @Override
    public void start() {
        userModel = UserModel.getInstance();
        chatModel = ChatModel.getInstance();
        chatModel.setOnChatMstListener(this);

        initCacheChatMsg();
        setInputLayoutState();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onChatMessage(FsChatMessage msg) {
        DetailMsg detailMsg = createDetailMsg(msg);

        // The message is added before any branch, even when it is not shown yet, so that
        // pushNewMsgsToList can later take it from the end of msgList.
        msgList.add(detailMsg);
        // While the chat view is not active, the message only raises the unread count and posts
        // event 102 with the new count; resetUnreadMsgCount shows it when the view returns.
        if (!chatView.isActive()) {
            unreadMsgCount++;
            notifyUnreadMsgChanged(102);
        } else {
            if (!scrolling) {
                chatView.showMsgToList(false, detailMsg);
            } else {
                // Held back until scrolling stops; onMsgListScroll then shows the last
                // newMsgToShowCount entries.
                newMsgToShowCount++;
            }
        }
    }

    @Override
    public void onChatPermissionChanged() {
        setInputLayoutState();
    }

    @Override
    public void onSendMsg(long dstUserID, String msg) {
        UmsAgent.onEvent(HstApplication.getContext(), "chat_send");
        if (!NetUtil.isNetworkAvailable(HstApplication.getContext())) {
            chatView.showNetworkDisableToast();
        } else {
            FsChatMessage chatMsg = chatModel.sendChatMessage(dstUserID, msg);
            DetailMsg detailMsg = createDetailMsg(chatMsg);

            msgList.add(detailMsg);
            chatView.showMsgToList(true, detailMsg);
            chatView.setInputText("");
        }
    }

    @Override
    public List<DetailMsg> getChatMsgs() {
        // Returns a shallow copy, so callers cannot add to or remove from msgList; the DetailMsg
        // objects are shared.
        ArrayList<DetailMsg> msgs = new ArrayList<>();
        msgs.addAll(msgList);
        return msgs;
    }

    @Override
    public void onMsgListScroll(boolean scrolling) {
        // Flushes only on the change from scrolling to stopped. For example, 3 messages arriving
        // during a scroll are shown as the last 3 entries, and the counter goes back to 0.
        if (!scrolling && this.scrolling &&
                newMsgToShowCount != 0) {
            pushNewMsgsToList(newMsgToShowCount);
            newMsgToShowCount = 0;
        }

        this.scrolling = scrolling;
    }

    @Override
    public void onInputMsg(CharSequence input) {
        // Without permission the button is left as is; setInputLayoutState has already disabled it
        // for that case.
        if (userModel.getLocalUser().checkPubChatPermission()) {
            if (StringUtil.isEmptyChat(input.toString())) {
                chatView.setSendMsgButtonState(false);
            } else {
                chatView.setSendMsgButtonState(true);
            }
        }
    }

    @Override
    public void onBack() {
        // backCalled is cleared only in onChatViewVisible, so repeated back presses hide the
        // keyboard and post event 215 once.
        if (!backCalled) {
            chatView.hideSoftInput();
            EventBus.getDefault().post(new BaseDto(215));

            backCalled = true;
        }
    }

    @Override
    public void onChatViewVisible() {
        UmsAgent.onEvent(HstApplication.getContext(), "chat_load");
        backCalled = false;

        resetUnreadMsgAndSetListToBottom();
    }

    @Override
    public void onResume() {
        if (chatView.isActive()) {
            resetUnreadMsgAndSetListToBottom();
        }
    }

    /**
     * 将新收到的未读消息显示到列表中，并将列表定位到最底部，然后重置未读消息数
     */
    private void resetUnreadMsgAndSetListToBottom() {
        // Unread messages are added before scrolling, so the list ends on the newest message.
        resetUnreadMsgCount();
        chatView.setMsgListToBottom();
    }

    /**
     * 不在聊天页面期间收到的新消息，还没显示到列表中
     * 按照当前未读消息数，将未读消息全部加入要列表中，显示出来
     */
    private void resetUnreadMsgCount() {
        if (unreadMsgCount != 0) {
            pushNewMsgsToList(unreadMsgCount);
            unreadMsgCount = 0;
            notifyUnreadMsgChanged(102);
        }
    }

    private void setInputLayoutState() {
        boolean chatEnable = userModel.getLocalUser().checkPubChatPermission();
        LogUtil.i(TAG, "onChatPermissionChanged = " + chatEnable);
        chatView.setInputTextViewState(chatEnable);

        // Send is enabled only with public chat permission and non-empty input.
        if (chatEnable && !StringUtil.isEmptyChat(chatView.getInputText())) {
            chatView.setSendMsgButtonState(true);
        } else {
            chatView.setSendMsgButtonState(false);
        }
    }

    /**
     * 按照新消息数量取出消息，并加到要列表中，显示出来
     *
     * @param newMsgs 新消息数量
     */
    private void pushNewMsgsToList(int newMsgs) {
        // newMsgs must be between 0 and the list size. For example, size 10 and newMsgs 3 gives
        // entries 7 to 9. The sublist is a view backed by msgList, so the view must use it before
        // msgList grows again.
        int msgCount = msgList.size();
        List<DetailMsg> newMsgList = msgList.subList(msgCount - newMsgs, msgCount);
        chatView.showMsgsToList(newMsgList);
    }

    private void initCacheChatMsg() {
        ArrayList<FsChatMessage> cacheMsgs = chatModel.getCacheChatMsg();
        for (FsChatMessage cacheMsg : cacheMsgs) {
            DetailMsg detailMsg = createDetailMsg(cacheMsg);
            msgList.add(detailMsg);
        }
    }

    @NonNull
    private DetailMsg createDetailMsg(FsChatMessage chatMessage) {
        int msgType = getMsgType(chatMessage);
        String srcNickName = getNickName(chatMessage);
        String title = createMsgTitle(chatMessage, srcNickName);

        return new DetailMsg(chatMessage, srcNickName, title, msgType);
    }

    private String getNickName(FsChatMessage chatMessage) {
        BaseUser baseUser = userModel.getUserById(chatMessage.nSrcUserID);
        String srcNickName;
        if (baseUser != null) {
            srcNickName = baseUser.getNickName();
        } else {
            // If the sender is not a known user, the numeric user id is used as the nickname.
            srcNickName = String.valueOf(chatMessage.nSrcUserID);
        }
        return srcNickName;
    }

    private int getMsgType(FsChatMessage chatMessage) {
        // 1 marks a message sent by the local user, 0 any other message.
        return chatModel.isMsgFromLocalUser(chatMessage) ? 1 : 0;
    }

    private String createMsgTitle(FsChatMessage chatMessage, String nickName) {
        return chatModel.isMsgFromLocalUser(chatMessage) ?
                chatView.getSendMsgTitle(
                        chatModel.isMsgToAllUsers(chatMessage), nickName, chatMessage.sendTime) :
                chatView.getRevMsgTitle(
                        chatModel.isMsgToAllUsers(chatMessage), nickName, chatMessage.sendTime);
    }

    /**
     * 发布未读消息数变化的EventBus事件
     */
    private void notifyUnreadMsgChanged(int eventType) {
        ChatEvent chatEvent = new ChatEvent(eventType, unreadMsgCount);
        EventBus.getDefault().post(chatEvent);
    }
}
