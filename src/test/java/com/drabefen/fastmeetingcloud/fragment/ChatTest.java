/*
 * Drives the in-meeting chat panel under Robolectric. Each test enters a meeting and opens chat
 * from the toolbar's chat icon. It then checks the message list's rows, the send button's enabled
 * state and the chat model's cache. Incoming messages are injected through ChatModel's onChatMsg
 * callback rather than the UI, and the meeting is left after each test.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.InMeeting;
import com.drabefen.manager.model.ChatModel;
import com.drabefen.manager.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Chat in a meeting: opened from the bottom toolbar, messages sent to everyone, messages of others to everyone and to
 * the local user alone, and blank input refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private InMeeting meeting;

    @Before
    public void openChat() throws Exception {
        meeting = InMeeting.enter();
        meeting.activity.findViewById(R.id.imeeting_chat_imageview).performClick();
        // The click's effects are settled with InMeeting.idle before any test looks up the chat
        // views.
        InMeeting.idle();
    }

    @After
    public void leave() {
        meeting.leave();
    }

    /**
     * Builds a fresh row view from the adapter and joins its target label and content with "|".
     * Asserting on a prefix and a suffix then checks both halves, whatever follows the label's
     * known start.
     */
    private String row(int position) {
        ListView list = meeting.activity.findViewById(R.id.msg_listview);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_chatobj)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_chatcontent)).getText();
    }

    @Test
    public void sendAMessageToEveryone() {
        EditText input = meeting.activity.findViewById(R.id.msg_edittext);
        View send = meeting.activity.findViewById(R.id.send_msg_imagebutton);
        assertTrue(input.isShown());
        input.setText("hello room");
        assertTrue(send.isEnabled());
        send.performClick();
        InMeeting.idle();

        ListView list = meeting.activity.findViewById(R.id.msg_listview);
        assertEquals(1, list.getAdapter().getCount());
        // The whole row is the assertion message, so a failure shows what the row actually held.
        assertTrue(row(0), row(0).startsWith("我对所有人说 ") && row(0).endsWith("|hello room"));
        assertEquals("", input.getText().toString());
        // One send leaves exactly one message in ChatModel's cache, as well as one row in the
        // list.
        assertEquals(1, ChatModel.getInstance().getCacheChatMsg().size());
    }

    @Test
    public void blankInputCannotBeSent() {
        EditText input = meeting.activity.findViewById(R.id.msg_edittext);
        View send = meeting.activity.findViewById(R.id.send_msg_imagebutton);
        // Spaces, a newline and the ideographic space U+3000 all count as blank. Surrounding
        // blanks are accepted once a visible character is present, as in " x ".
        input.setText(" \n\u3000 ");
        assertFalse(send.isEnabled());
        input.setText(" x ");
        assertTrue(send.isEnabled());
        input.setText("");
        assertFalse(send.isEnabled());
    }

    @Test
    public void messagesOfOthersSayWhetherTheyAreForEveryoneOrForMe() {
        long me = UserModel.getInstance().getLocalUser().getUserID();
        // Both messages come from sender 7. A second argument of 0 yields the to-everyone label,
        // and the local user's own id yields the to-me label.
        ChatModel.getInstance().onChatMsg(7, 0, 0, "to all".getBytes(StandardCharsets.UTF_8));
        ChatModel.getInstance().onChatMsg(7, me, 0, "to you".getBytes(StandardCharsets.UTF_8));
        InMeeting.idle();
        // Rows follow arrival order, so index 0 holds the first injected message.
        assertTrue(row(0), row(0).startsWith("7对所有人说 ") && row(0).endsWith("|to all"));
        assertTrue(row(1), row(1).startsWith("7对我说 ") && row(1).endsWith("|to you"));
    }
}
