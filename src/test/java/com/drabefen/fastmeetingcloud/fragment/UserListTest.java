/*
 * Checks the meeting's user list under Robolectric, with the local chair as the only attendee.
 * Each test enters a meeting and opens the users tab, keeping the attendee ListView for reading
 * rows and their icons. Icons are compared by the drawable resource they were created from. Search
 * runs through UserSearchDialog, and a miss is reported by toast.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.InMeeting;
import com.drabefen.fastmeetingcloud.view.ApplyMainDialog;
import com.drabefen.fastmeetingcloud.view.UserSearchDialog;
import com.drabefen.manager.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meeting's user list: the users with their states, a user's microphone switched from his row, the main speaker,
 * and the search by nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class UserListTest {
    private InMeeting meeting;
    /**
     * The attendee list, looked up once in setup after the users tab has opened.
     */
    private ListView list;

    @Before
    public void openUsers() throws Exception {
        meeting = InMeeting.enter();
        meeting.activity.findViewById(R.id.meeting_users_imageview).performClick();
        InMeeting.idle();
        list = meeting.activity.findViewById(R.id.attend_listview);
    }

    @After
    public void leave() {
        meeting.leave();
    }

    /**
     * Builds a fresh view of the first row from the adapter. Its icons therefore reflect the
     * adapter's current data, even before the list redraws.
     */
    private View row() {
        return list.getAdapter().getView(0, null, list);
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, read through
     * Robolectric's shadow, so it can be compared with R.drawable constants.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theChairSwitchesHisMicrophoneAndBecomesMainSpeaker() {
        assertTrue(list.isShown());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("doctor1", ((TextView) row().findViewById(R.id.tv_username)).getText().toString());
        assertEquals(R.drawable.ul_role_host, icon(row(), R.id.iv_role));
        assertEquals(R.drawable.ul_microphone, icon(row(), R.id.iv_audio));

        // The click targets the row the ListView actually shows. The row() views are fresh copies
        // used only for reading.
        list.getChildAt(0).findViewById(R.id.iv_audio).performClick();
        InMeeting.idle();
        assertEquals(R.drawable.ul_microphone_applied, icon(row(), R.id.iv_audio));

        // With no main speaker yet, the share button opens ApplyMainDialog. Its right button takes
        // the right, and the role icon changes from ul_role_host to ul_role_speaker.
        meeting.activity.findViewById(R.id.meeting_share_imageview).performClick();
        Dialog apply = ShadowDialog.getLatestDialog();
        assertTrue(apply instanceof ApplyMainDialog);
        apply.findViewById(R.id.right_button).performClick();
        InMeeting.idle();
        assertTrue(UserModel.getInstance().getLocalUser().isMainSpeakerDone());
        assertEquals(R.drawable.ul_role_speaker, icon(row(), R.id.iv_role));
    }

    @Test
    public void searchFindsUsersByPartOfTheNickname() {
        meeting.activity.findViewById(R.id.search_imageview).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search instanceof UserSearchDialog);
        EditText keyword = search.findViewById(R.id.search_keyword_edittext);
        ListView found = search.findViewById(R.id.attend_listview);

        // The expected match shows the keyword being trimmed and compared without regard to case:
        // "  DOC " finds doctor1.
        keyword.setText("  DOC ");
        search.findViewById(R.id.right_one_imageview).performClick();
        InMeeting.idle();
        assertEquals(1, found.getAdapter().getCount());

        keyword.setText("nurse");
        search.findViewById(R.id.right_one_imageview).performClick();
        InMeeting.idle();
        // A search with no match is reported by a toast with a fixed text, read from the toast's
        // own toast_message view.
        assertEquals("没有找到匹配的参会人", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText());
    }
}
