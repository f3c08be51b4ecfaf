/*
 * Wraps an FsChatMessage with sender nickname, title and direction type. The message text is
 * copied into msgContent once at construction, so msg must be non-null.
 */
package com.drabefen.fastmeetingcloud.model;

import com.drabefen.nativeapi.adaptor.FsChatMessage;

/**
 * 聊天详情 model
 */
public class DetailMsg {

    public DetailMsg(FsChatMessage msg, String srcName, String title, int type) {
        fsChatMsg = msg;
        srcNickName = srcName;
        msgTitle = title;
        msgType = type;
        msgContent = fsChatMsg.strMessage;
    }


    public FsChatMessage fsChatMsg;
    public String msgContent;
    public String msgTitle;
    public String srcNickName;
    public int msgType = TYPE_MSG_IN;

    public static final int TYPE_MSG_IN = 0;
    public static final int TYPE_MSG_OUT = 1;
}
