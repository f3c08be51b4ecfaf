/*
 * Simulates a lost connection inside a meeting through LocalRoom.loseConnection, then checks the
 * dialogs and toasts that follow. Without regaining, a reconnecting notice is followed by a
 * no-network dialog whose right button finishes the activity. With regaining, the notice is
 * dismissed, a reconnected toast appears and the meeting goes on.
 */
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * In a meeting the connection is lost: the "reconnecting" notice gives way to the no-network dialog, whose exit leaves
 * the meeting; or, the connection regained, to a "reconnected" toast, and the meeting goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectStateTest {

    @Test
    public void aLostConnectionOffersToLeaveTheMeeting() throws Exception {
        InMeeting in = InMeeting.enter();
        // Counts the dialogs already shown, so the two new ones can be picked by index whatever
        // entering the meeting showed.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        // The boolean decides the outcome: false here ends at the no-network dialog, and true in
        // the second test ends with the connection regained.
        LocalRoom.loseConnection(false);
        InMeeting.idle();

        assertEquals(dialogsBefore + 2, ShadowDialog.getShownDialogs().size());
        // The first new dialog is the reconnecting notice. It has been dismissed by the time the
        // second, the no-network dialog, is showing.
        Dialog reconnecting = ShadowDialog.getShownDialogs().get(dialogsBefore);
        assertEquals(in.activity.getString(R.string.sessionReconnecting),
                ((TextView) reconnecting.findViewById(R.id.msg_textview)).getText().toString());
        assertTrue(!reconnecting.isShowing());
        Dialog noNetwork = ShadowDialog.getLatestDialog();
        assertTrue(noNetwork.isShowing());
        assertEquals(in.activity.getString(R.string.nonet_title),
                ((TextView) noNetwork.findViewById(R.id.msg_textview)).getText().toString());

        // Leaving through this button finishes the activity, so this test makes no later leave
        // call.
        noNetwork.findViewById(R.id.right_button).performClick();
        InMeeting.idle();
        assertTrue(in.activity.isFinishing());
    }

    @Test
    public void aRegainedConnectionIsToldAndTheMeetingGoesOn() throws Exception {
        InMeeting in = InMeeting.enter();
        LocalRoom.loseConnection(true);
        InMeeting.idle();

        Dialog reconnecting = ShadowDialog.getLatestDialog();
        assertEquals(in.activity.getString(R.string.sessionReconnecting),
                ((TextView) reconnecting.findViewById(R.id.msg_textview)).getText().toString());
        assertFalse(reconnecting.isShowing());
        assertEquals(in.activity.getString(R.string.sessionReconnected),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        assertFalse(in.activity.isFinishing());
        // The meeting is still running here, so it is left explicitly.
        in.leave();
    }
}
