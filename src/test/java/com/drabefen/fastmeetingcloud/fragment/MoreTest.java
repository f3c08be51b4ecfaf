/*
 * Checks the meeting's "more" page under Robolectric. Each test enters a meeting and opens the
 * page from its toolbar icon. It then drives the main-speaker toggle and the meeting-info dialog,
 * reading state from the labels and from UserModel's local user, and leaves the meeting
 * afterwards.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Dialog;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.InMeeting;
import com.drabefen.fastmeetingcloud.view.MeetingInfoDialog;
import com.drabefen.manager.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The meeting's "more" page: taking and giving up the main speaker's right, and the meeting's information.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private InMeeting meeting;

    @Before
    public void openMore() throws Exception {
        meeting = InMeeting.enter();
        meeting.activity.findViewById(R.id.meeting_more_imageview).performClick();
        InMeeting.idle();
    }

    @After
    public void leave() {
        meeting.leave();
    }

    /**
     * Reads a TextView's current text in the activity by id. It is used to check the toggle label
     * after each click.
     */
    private String text(int id) {
        return ((TextView) meeting.activity.findViewById(id)).getText().toString();
    }

    @Test
    public void takeAndGiveUpTheMainSpeakersRight() {
        assertTrue(meeting.activity.findViewById(R.id.layout_main).isShown());
        assertEquals("申请主讲", text(R.id.tv_more_main));
        // One click takes the right and the next gives it up. The label switches between "申请主讲"
        // and "放弃主讲" in step with isMainSpeakerDone and isMainSpeakerNone.
        meeting.activity.findViewById(R.id.layout_main).performClick();
        InMeeting.idle();
        assertTrue(UserModel.getInstance().getLocalUser().isMainSpeakerDone());
        assertEquals("放弃主讲", text(R.id.tv_more_main));

        meeting.activity.findViewById(R.id.layout_main).performClick();
        InMeeting.idle();
        assertTrue(UserModel.getInstance().getLocalUser().isMainSpeakerNone());
        assertEquals("申请主讲", text(R.id.tv_more_main));
    }

    @Test
    public void meetingInfoShowsTheRoomAndMyRole() {
        meeting.activity.findViewById(R.id.layout_info).performClick();
        // The info row opens a MeetingInfoDialog, found as the latest dialog Robolectric has
        // recorded.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof MeetingInfoDialog && info.isShowing());
        // Room 10001, one online user and the metting_roletype3 role are the values the test
        // expects for the meeting InMeeting.enter puts it in.
        assertEquals("10001", ((TextView) info.findViewById(R.id.meeting_id_textview)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.online_user_num_textview)).getText().toString());
        assertEquals(meeting.activity.getString(R.string.metting_roletype3),
                ((TextView) info.findViewById(R.id.my_role_textview)).getText().toString());
    }
}
