// Stand-in for the native meeting engine (not available): a chat message stamped with the time it was sent or received.
package com.drabefen.nativeapi.adaptor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A ChatMessage with the local time (HH:mm:ss) at which it was made. */
public class FsChatMessage extends ChatMessage {
    public String sendTime;

    public FsChatMessage(ChatMessage msg) {
        super(msg.nSrcUserID, msg.nDstUserID, msg.dwColor, msg.strMessage);
        sendTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
