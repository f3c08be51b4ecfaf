// Stand-in for the native meeting engine (not available): a chat message as the room sends and delivers it.
package com.drabefen.nativeapi.adaptor;

/** Chat text from one user to another (destination 0 is everyone). */
public class ChatMessage {
    public long nSrcUserID;
    public long nDstUserID;
    public long dwColor;
    public String strMessage;

    public ChatMessage() {
    }

    public ChatMessage(long nSrcUserID, long nDstUserID, long dwColor, String strMessage) {
        this.nSrcUserID = nSrcUserID;
        this.nDstUserID = nDstUserID;
        this.dwColor = dwColor;
        this.strMessage = strMessage;
    }
}
