/*
 * Checks the whiteboard under Robolectric. The share button's apply dialog first makes the local
 * user main speaker, and the share menu then opens either an empty board or a picture. Pencil
 * strokes are made by dispatching raw MotionEvents to the board's canvas. They are then read back
 * from the WhiteBoard instance held by WhiteBoardModel. The last test sends the meeting to the
 * background and waits for the open board list to close.
 */
package com.drabefen.manager.meeting.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.InMeeting;
import com.drabefen.fastmeetingcloud.view.ShareMenuDialog;
import com.drabefen.nativeapi.adaptor.WBGraphics;

import hczx.hospital.hcmt.app.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The whiteboard in a meeting: the main speaker opens an empty board from the share menu, annotates it with the pencil,
 * and the stroke is kept on the board's page under the id the engine gave it; a picture picked from the share menu
 * opens a board under its file name.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteBoardTest {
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
     * Sends one single-pointer MotionEvent at (x, y), with down time and event time both set to
     * now, then recycles it. Four calls below make a down, move, move, up stroke.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The share button, with no main speaker in the room, offers to apply; once the right is had, the share menu. */
    private Dialog shareMenu() {
        View share = meeting.activity.findViewById(R.id.meeting_share_imageview);
        share.performClick();
        Dialog apply = ShadowDialog.getLatestDialog();
        // The first tap must show the apply prompt, so the local user holds no main speaker's
        // right before this call.
        assertEquals("是否申请主讲？", ((TextView) apply.findViewById(R.id.msg_textview)).getText().toString());
        apply.findViewById(R.id.right_button).performClick();
        InMeeting.idle();
        // The second tap, made once the right is held, opens ShareMenuDialog.
        share.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ShareMenuDialog);
        return menu;
    }

    @Test
    public void openAnEmptyBoardAndDrawOnIt() {
        shareMenu().findViewById(R.id.btn_null_white_board).performClick();
        InMeeting.idle();

        TextView title = meeting.activity.findViewById(R.id.tv_title);
        assertTrue(title.isShown());
        // The title joins the board's name with its page position. Here "电子白板 1(1/1)" means page 1
        // of 1.
        assertEquals("电子白板 1(1/1)", title.getText().toString());
        // The board is fetched before drawing, so the stroke is checked in this same instance's
        // page data.
        WhiteBoard board = WhiteBoardModel.getInstance().getWhiteBoard();

        meeting.activity.findViewById(R.id.ib_mark).performClick();
        InMeeting.idle();
        CheckBox pencil = meeting.activity.findViewById(R.id.cb_pencil);
        assertTrue(pencil.isShown() && pencil.isChecked());
        // Climbs from the pencil checkbox to the ancestor whose parent is
        // share_pop_fragment_layout. ll_white_board is then looked up inside the marking page that
        // holds this pencil.
        View markPage = pencil;
        while (((View) markPage.getParent()).getId() != R.id.share_pop_fragment_layout) {
            markPage = (View) markPage.getParent();
        }
        // The canvas is taken as ll_white_board's first child, and the touches are dispatched to
        // it directly.
        View canvas = ((ViewGroup) markPage.findViewById(R.id.ll_white_board)).getChildAt(0);
        touch(canvas, MotionEvent.ACTION_DOWN, 20, 20);
        touch(canvas, MotionEvent.ACTION_MOVE, 40, 30);
        touch(canvas, MotionEvent.ACTION_MOVE, 60, 50);
        touch(canvas, MotionEvent.ACTION_UP, 60, 50);
        InMeeting.idle();

        // One stroke gives exactly one pencil graphic. Its id is positive and it has at least two
        // points, from the down and moves above.
        WBGraphics.WBGraphicsObj[] drawn = board.wbPageData.m_graphicsobj_list;
        assertEquals(1, drawn.length);
        assertTrue(drawn[0] instanceof WBGraphics.WBPencilGraphics);
        assertTrue(drawn[0].m_id > 0);
        assertTrue(((WBGraphics.WBPencilGraphics) drawn[0]).m_point.length >= 2);
    }

    @Test
    public void aPickedPictureOpensABoardUnderItsFileName() throws Exception {
        shareMenu().findViewById(R.id.btn_picture).performClick();
        InMeeting.idle();
        Intent pick = Screens.nextStarted(meeting.activity);
        // A 64×48 PNG named ward.png is written to the cache dir and returned as the picker's
        // result. The board title then reads "ward.png(1/1)".
        File picture = new File(meeting.activity.getCacheDir(), "ward.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered for the exact intent the share menu started, as a picker would
        // deliver it.
        shadowOf(meeting.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        InMeeting.idle();
        assertEquals("ward.png(1/1)", ((TextView) meeting.activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theBoardListLeftOpenInTheBackgroundClosesWhenTheLayoutChanges() throws Exception {
        shareMenu().findViewById(R.id.btn_null_white_board).performClick();
        InMeeting.idle();
        // ib_show then ib_switch open the board list. Its btn_complete being shown proves the list
        // is on screen.
        meeting.activity.findViewById(R.id.ib_show).performClick();
        meeting.activity.findViewById(R.id.ib_switch).performClick();
        InMeeting.idle();
        View boardList = meeting.activity.findViewById(R.id.btn_complete);
        assertTrue(boardList.isShown());

        // The user leaves for another app; the meeting's layout is then applied (its first refresh after entering).
        meeting.stop();
        // Waits, through InMeeting.await, until the list's complete button is no longer shown.
        InMeeting.await(() -> !boardList.isShown());
    }
}
