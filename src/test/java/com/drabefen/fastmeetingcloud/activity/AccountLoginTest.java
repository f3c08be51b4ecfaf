/*
 * Drives account login in the meeting module under Robolectric. Each test fills fields, clicks,
 * and then follows the started intents one screen at a time with Screens.nextStarted and
 * Screens.start, building each next screen by hand. Steps that wait on the server use
 * InMeeting.await, which pumps the main looper until a screen starts another one or finishes.
 * logInToTheRoomList chains server setting, join screen, login and loading, and the first two
 * tests share it. logIn types the account with a fixed password and asserts that the loading
 * screen comes next.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;

import hczx.hospital.hcmt.app.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account login on a private server: the account's room list from the engine, and a room of it entered, or one joined
 * from the list by its id and a nickname; a login to a
 * server that is not reached fails back to the login screen, where a refused password is marked; the QQ and WeChat
 * sign-ins refuse.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void logInSeeTheRoomListAndEnterARoom() throws Exception {
        Activity rooms = logInToTheRoomList();
        ListView list = (ListView) rooms.findViewById(R.id.lv_room_list);
        // The room list fills asynchronously. Waiting for exactly two entries makes sure position
        // 1 exists before it is clicked.
        InMeeting.await(() -> list.getAdapter().getCount() == 2);
        // A ListView has no child rows until it is measured and laid out, so without these two
        // calls getChildAt(1) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(Screens.texts(rooms).contains("Room 10001"));

        // Clicks the second row. The screen it starts is followed until that screen starts
        // MeetingActivity.
        list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));
        Activity enter = Screens.start(Screens.nextStarted(rooms));
        InMeeting.await(() -> shadowOf(enter).peekNextStartedActivity() != null);
        Intent meetingIntent = Screens.nextStarted(enter);
        assertEquals(MeetingActivity.class.getName(), meetingIntent.getComponent().getClassName());
        // Robolectric records started intents but does not launch them, so the meeting screen is
        // built from the captured intent.
        ActivityController<MeetingActivity> meeting = Robolectric.buildActivity(MeetingActivity.class, meetingIntent).setup();
        // The local user exists only after the meeting screen has joined, so the meeting id is
        // checked after this wait.
        InMeeting.await(() -> UserModel.getInstance().getLocalUser() != null);
        assertEquals(10001, MeetingModel.getInstance().getMeetingId());
        // Running the full teardown lets the meeting screen's onDestroy leave the room before
        // another test runs.
        meeting.pause().stop().destroy();
    }

    @Test
    public void fromTheRoomListJoinARoomByIdAndNickname() throws Exception {
        // Reaches the room list the same way as the first test, then takes the join-by-id path
        // instead of picking a row.
        Activity rooms = logInToTheRoomList();
        rooms.findViewById(R.id.btn_join_room).performClick();
        Activity join = Screens.start(Screens.nextStarted(rooms));
        ((EditText) join.findViewById(R.id.edtTxt_room_id)).setText("10002");
        ((EditText) join.findViewById(R.id.nick_name_edittext)).setText("guest");
        join.findViewById(R.id.btn_join_meeting).performClick();
        Activity loading = Screens.start(Screens.nextStarted(join));
        InMeeting.await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent meetingIntent = Screens.nextStarted(loading);
        assertEquals(MeetingActivity.class.getName(), meetingIntent.getComponent().getClassName());
        ActivityController<MeetingActivity> meeting = Robolectric.buildActivity(MeetingActivity.class, meetingIntent).setup();
        InMeeting.await(() -> UserModel.getInstance().getLocalUser() != null);
        assertEquals(10002, MeetingModel.getInstance().getMeetingId());
        // The nickname typed on the join screen must reach the local user, not the login account
        // name.
        assertEquals("guest", UserModel.getInstance().getLocalUser().getNickName());
        meeting.pause().stop().destroy();
    }

    @Test
    public void aLoginToAServerNotReachedFails() throws Exception {
        // Replaces the saved server with a host that is not reached. This test sets no server of
        // its own, so this one is used.
        ServerManager.getInstance().setCurServer("meetings.example.org", "1089");
        Activity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().visible().get();
        Activity loading = logIn(login, "doctor1");
        // On failure the loading screen finishes itself with result 2001 and starts nothing.
        InMeeting.await(loading::isFinishing);
        assertEquals(2001, shadowOf(loading).getResultCode());
        assertNull(shadowOf(loading).peekNextStartedActivity());
    }

    @Test
    public void loginWaitsForBothFieldsAndARefusedPasswordIsMarked() throws Exception {
        Activity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().visible().get();
        ((EditText) login.findViewById(R.id.edtTxt_account)).setText("doctor1");
        // With only the account filled, the login button stays disabled. logIn then adds the
        // password, which makes it clickable.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        Activity loading = logIn(login, "doctor1");
        // Hands the login screen result code 8449 as if loading had returned it. The assertion
        // shows that this code puts the checkInput error on the password field.
        shadowOf(login).receiveResult(loading.getIntent(), 8449, null);
        assertEquals(login.getString(R.string.checkInput),
                ((TextInputLayout) login.findViewById(R.id.til_password)).getError().toString());
    }

    @Test
    public void qqAndWeChatSignInsRefuse() {
        Activity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().visible().get();
        // Each sign-in button only shows its own refusal toast, and no screen is started.
        login.findViewById(R.id.ib_qq_login).performClick();
        assertEquals(login.getString(R.string.un_enable_qq), toast());
        login.findViewById(R.id.ib_wx_login).performClick();
        assertEquals(login.getString(R.string.un_enable_wx), toast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** Sets this machine as the server, logs in with an account from the join screen and opens the room list. */
    public static Activity logInToTheRoomList() throws Exception {
        // Grants camera, audio, phone-state and storage permissions before any meeting screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Turning the switch on, filling address and port, and pressing back saves the server that
        // the join and login steps below connect to.
        ServerSettingActivity settings = Robolectric.buildActivity(ServerSettingActivity.class).setup().visible().get();
        ((SwitchCompat) settings.findViewById(R.id.server_setting_switch)).setChecked(true);
        ((EditText) settings.findViewById(R.id.server_address_edittext)).setText("127.0.0.1");
        ((EditText) settings.findViewById(R.id.server_port_edittext)).setText("1089");
        settings.findViewById(R.id.back_imageview).performClick();
        Activity join = Robolectric.buildActivity(JoinMeetingActivity.class).setup().visible().get();
        join.findViewById(R.id.btn_account_login).performClick();
        Activity loading = logIn(Screens.start(Screens.nextStarted(join)), "doctor1");
        // Loading talks to the server, so this waits until it starts the next screen. The intent
        // must target RoomListActivity.
        InMeeting.await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent rooms = Screens.nextStarted(loading);
        assertEquals(RoomListActivity.class.getName(), rooms.getComponent().getClassName());
        return Screens.start(rooms);
    }

    /**
     * The toast uses a custom layout, so its text is read from toast_message rather than from the
     * plain toast text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /**
     * Password is fixed. Clicking login must start LoadingActivity, which is then built and
     * returned for the caller to wait on.
     */
    private static Activity logIn(Activity login, String account) throws Exception {
        ((EditText) login.findViewById(R.id.edtTxt_account)).setText(account);
        ((EditText) login.findViewById(R.id.edtTxt_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        Intent loading = Screens.nextStarted(login);
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        return Screens.start(loading);
    }
}
