/*
 * Walks the settings tab of the room list, which is reached through AccountLoginTest's login.
 * Picking the Wi-Fi receive option closes its dialog and updates both the label and MeetingUtils.
 * The about row starts AboutActivity. Confirming logout finishes the room list and clears the
 * private-account login flag.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.AboutActivity;
import com.drabefen.fastmeetingcloud.activity.AccountLoginTest;
import com.drabefen.fastmeetingcloud.activity.InMeeting;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;

import hczx.hospital.hcmt.app.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings tab of the account's room list: the video to receive is chosen and kept, about opens, and logging
 * out (once confirmed) closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void chooseTheVideoToReceiveOpenAboutAndLogOut() throws Exception {
        Activity rooms = AccountLoginTest.logInToTheRoomList();
        rooms.findViewById(R.id.rb_setting).performClick();
        InMeeting.idle();
        TextView receive = (TextView) rooms.findViewById(R.id.tv_receive_video);
        assertTrue(receive.isShown());

        rooms.findViewById(R.id.rl_receive_video).performClick();
        // The receive-video choices appear as the latest dialog. Clicking a radio button both
        // applies the choice and dismisses the dialog.
        Dialog choices = ShadowDialog.getLatestDialog();
        choices.findViewById(R.id.rb_receive_video_wifi).performClick();
        assertFalse(choices.isShowing());
        assertEquals(rooms.getString(R.string.receive_video_wifi), receive.getText().toString());
        // The choice is checked in MeetingUtils too, not only on the label.
        assertTrue(MeetingUtils.receiveVideoWifiOnly());

        rooms.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutActivity.class.getName(), Screens.nextStarted(rooms).getComponent().getClassName());

        rooms.findViewById(R.id.btn_exit_login).performClick();
        // Logout first shows a confirmation dialog. Its btn_sure is clicked, then InMeeting.await
        // waits until rooms.isFinishing() holds.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        InMeeting.await(rooms::isFinishing);
        assertFalse(GlobalData.isPrivateAccountLogin());
    }
}
