/*
 * Defines the chat screen's presenter and view pair. The view forwards input, sends, scroll state
 * and visibility changes to the presenter, which pushes single messages or whole lists back and
 * toggles the input box and send button. The view also builds the title strings for received and
 * sent messages from a name and a time.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.fastmeetingcloud.model.DetailMsg;

import java.util.List;

/**
 * 聊天窗口的Contract
 *
 */
public interface IChatFragmentContract {

    interface IChatPresenter extends IBasePresenter{

        /**
         * 当ChatFragment不可见或隐藏时回调
         */
        void onBack();

        /**
         * 当ChatFragment可见或被显示时回调
         */
        void onChatViewVisible();
        /**
         * Receives the target's online id and the message text as arguments; the view still offers
         * getInputText and setInputText for reading or clearing the box.
         */
        void onSendMsg(long onlineId,String chatMsg);
        void onInputMsg(CharSequence chatMsg);
        void onMsgListScroll(boolean hasScrollStop);
        void onResume();
        List<DetailMsg> getChatMsgs();
    }

    interface IChatView extends IBaseView<IChatPresenter>{
        String getInputText();
        void setInputText(String text);

        /**
         * 设置输入文本框的可见状态
         * @param isEnabled
         */
        void setInputTextViewState(boolean isEnabled);

        /**
         * 设置发送按钮的可点击状态
         * @param isEnabled
         */
        void setSendMsgButtonState(boolean isEnabled);
        void showMsgToList(boolean isForward,DetailMsg msg);
        /**
         * Hands a whole list to the view in one call, while showMsgToList hands over a single
         * message.
         */
        void showMsgsToList(List<DetailMsg> msgList);
        void setMsgListToBottom();
        void showNetworkDisableToast();
        void hideSoftInput();

        /**
         * 是否处于显示状态
         *
         * @return
         */
        boolean isActive();

        /**
         * 获得收到消息发送时间的显示文本
         * @param isMyself
         * @param username
         * @param time
         * @return
         */
        String getRevMsgTitle(boolean isMyself,String username,String time);

        /**
         * 获得发送的消息发送时间的显示文本
         * @param isAllMember
         * @param receiver
         * @param time
         * @return
         */
        String getSendMsgTitle(boolean isAllMember,String receiver,String time);
    }
}
