package com.drabefen.fastmeetingcloud.presenter;

import android.app.Dialog;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.InMeeting;
import com.drabefen.nativeapi.shadows.LocalRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * In a meeting the connection is lost: the "reconnecting" notice gives way to the no-network dialog, whose exit leaves
 * the meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectStateTest {

    @Test
    public void aLostConnectionOffersToLeaveTheMeeting() throws Exception {
        InMeeting in = InMeeting.enter();
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        LocalRoom.loseConnection();
        InMeeting.idle();

        assertEquals(dialogsBefore + 2, ShadowDialog.getShownDialogs().size());
        Dialog reconnecting = ShadowDialog.getShownDialogs().get(dialogsBefore);
        assertEquals(in.activity.getString(R.string.sessionReconnecting),
                ((TextView) reconnecting.findViewById(R.id.msg_textview)).getText().toString());
        assertTrue(!reconnecting.isShowing());
        Dialog noNetwork = ShadowDialog.getLatestDialog();
        assertTrue(noNetwork.isShowing());
        assertEquals(in.activity.getString(R.string.nonet_title),
                ((TextView) noNetwork.findViewById(R.id.msg_textview)).getText().toString());

        noNetwork.findViewById(R.id.right_button).performClick();
        InMeeting.idle();
        assertTrue(in.activity.isFinishing());
    }
}
