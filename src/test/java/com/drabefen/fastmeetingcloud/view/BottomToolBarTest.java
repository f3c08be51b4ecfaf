/*
 * Checks the meeting's bottom toolbar under Robolectric. The microphone toggle is checked against
 * UserModel's local user, the toast and the icon. The camera turns on with one tap, but turning it
 * off goes through CamerasMenuDialog. A recursive view search finds the local video window, whose
 * UserMenuDialog moves it to the first place. Each test enters the meeting in setup and leaves it
 * afterwards.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.InMeeting;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meeting's bottom toolbar: the chair turns the microphone and the camera on and off through the room.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomToolBarTest {
    private InMeeting meeting;

    @Before
    public void enter() throws Exception {
        meeting = InMeeting.enter();
    }

    @After
    public void leave() {
        meeting.leave();
    }

    /**
     * Returns the resource id the toolbar ImageView's drawable was created from, read through
     * Robolectric's shadow.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) meeting.activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the latest toast's text from its own toast_message view, not from Toast's default
     * text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    private static BaseUser me() {
        return UserModel.getInstance().getLocalUser();
    }

    @Test
    public void audioOnAndOff() {
        // The local user starts with no speech. Each tap is checked three ways: the user model,
        // the toast text and the icon resource.
        assertTrue(me().isSpeechNone());
        meeting.activity.findViewById(R.id.meeting_speech_imageview).performClick();
        InMeeting.idle();
        assertTrue(me().isSpeechDone());
        assertEquals("您已开始发言", toast());
        assertEquals(R.drawable.bottom_speeched_state, icon(R.id.meeting_speech_imageview));

        meeting.activity.findViewById(R.id.meeting_speech_imageview).performClick();
        InMeeting.idle();
        assertTrue(me().isSpeechNone());
        assertEquals("已停止发言", toast());
        assertEquals(R.drawable.bottom_speech_state, icon(R.id.meeting_speech_imageview));
    }

    @Test
    public void videoOnAndOff() {
        assertFalse(me().isVideoDone());
        meeting.activity.findViewById(R.id.meeting_video_imageview).performClick();
        InMeeting.idle();
        assertTrue(me().isVideoDone());
        assertEquals(R.drawable.bottom_camera_applied_state, icon(R.id.meeting_video_imageview));

        // Turning the camera off is not a plain toggle. The second tap opens CamerasMenuDialog,
        // and only its tv_close entry turns the video off.
        meeting.activity.findViewById(R.id.meeting_video_imageview).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof CamerasMenuDialog);
        menu.findViewById(R.id.tv_close).performClick();
        InMeeting.idle();
        assertTrue(me().isVideoNone());
        assertEquals(R.drawable.bottom_camera_state, icon(R.id.meeting_video_imageview));
    }

    /** The window, on the screen, that shows the user's own camera (tapping it opens its menu). */
    private static VideoScreenView myVideo(View view) {
        // A match needs all four conditions. A VideoScreenView of the local user that is hidden or
        // not clickable is passed over.
        if (view instanceof VideoScreenView && view.isShown() && view.isClickable() && ((VideoScreenView) view).isLocalVideo()) {
            return (VideoScreenView) view;
        }
        VideoScreenView found = null;
        // A depth-first search in child order that stops at the first match. A view that is not a
        // ViewGroup and does not match ends its branch with null.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = myVideo(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void theOnlyVideoMovedToTheFirstPlaceStaysThere() {
        // The camera is turned on first so the local video is on screen. Without it, myVideo would
        // return null.
        meeting.activity.findViewById(R.id.meeting_video_imageview).performClick();
        InMeeting.idle();
        VideoScreenView mine = myVideo(meeting.activity.getWindow().getDecorView());
        mine.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof UserMenuDialog);
        menu.findViewById(R.id.tv_to_first).performClick();
        InMeeting.idle();
        assertFalse(menu.isShowing());
        assertTrue(me().isVideoDone());
        // With only the local video on screen, moving it to the first place makes it the big view,
        // and the video stays on.
        assertTrue(mine.isBigVideoView());
    }
}
