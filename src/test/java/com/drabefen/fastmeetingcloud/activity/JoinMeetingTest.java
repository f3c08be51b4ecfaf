/*
 * Covers the meeting module's own ways into a room under Robolectric. One way saves a server on
 * the settings screen, then joins by room number from the module's launcher entry. The other opens
 * a launcher.fsm link, which the manifest routes to LoadingActivity. Each join then follows the
 * started intents through LoadingActivity to a hand-built MeetingActivity, and checks the local
 * user once it appears. A last test checks that the nickname field drops an emoji.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;

import hczx.hospital.hcmt.app.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The meeting module's own ways in: the server set to this machine, then, from the module's own launcher entry, a room
 * joined by its number and a nickname;
 * a room joined by a launcher.fsm link (server, nickname and room in the link), which Android hands to LoadingActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingTest {

    @Test
    public void joinARoomByNumberAndNickname() throws Exception {
        // Grants the permissions the meeting path uses before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServerSettingActivity settings = Robolectric.buildActivity(ServerSettingActivity.class).setup().visible().get();
        ((SwitchCompat) settings.findViewById(R.id.server_setting_switch)).setChecked(true);
        ((EditText) settings.findViewById(R.id.server_address_edittext)).setText("127.0.0.1");
        ((EditText) settings.findViewById(R.id.server_port_edittext)).setText("1089");
        // Back saves the server and finishes the settings screen. Had the address or port been
        // refused, the screen would stay open.
        settings.findViewById(R.id.back_imageview).performClick();
        assertTrue(settings.isFinishing());

        PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
        // Lists this package's launcher entries and picks JoinMeetingActivity's. The get() fails
        // the test if that entry is not declared in the manifest.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(settings.getPackageName());
        ResolveInfo start = manager.queryIntentActivities(launcher, 0).stream()
                .filter(info -> info.activityInfo.name.equals(JoinMeetingActivity.class.getName())).findFirst().get();
        // The entry's label as the user sees it on the launcher.
        assertEquals("视频会议", start.loadLabel(manager).toString());
        Activity join = Screens.start(launcher.setClassName(settings, start.activityInfo.name));
        ((EditText) join.findViewById(R.id.meeting_room_number_edittext)).setText("10001");
        ((EditText) join.findViewById(R.id.nick_name_edittext)).setText("guest");
        join.findViewById(R.id.btn_join_meeting).performClick();
        Intent loadingIntent = Screens.nextStarted(join);
        assertEquals(LoadingActivity.class.getName(), loadingIntent.getComponent().getClassName());

        Activity loading = Screens.start(loadingIntent);
        // Loading waits on the server, so the main looper is pumped until it starts the meeting
        // screen.
        InMeeting.await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent meetingIntent = Screens.nextStarted(loading);
        assertEquals(MeetingActivity.class.getName(), meetingIntent.getComponent().getClassName());
        ActivityController<MeetingActivity> meeting = Robolectric.buildActivity(MeetingActivity.class, meetingIntent).setup();
        InMeeting.await(() -> UserModel.getInstance().getLocalUser() != null);
        // The nickname typed on the join screen becomes the local user's name in the room.
        assertEquals("guest", UserModel.getInstance().getLocalUser().getNickName());
        meeting.pause().stop().destroy();
    }

    @Test
    public void joinARoomByALink() throws Exception {
        // The server part of the link is percent-encoded. The user name, user type and room follow
        // as slash-separated key=value parts.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("launcher.fsm://join/link=fm%3A127.0.0.1%3A1089/uname=visitor/utype=2/rid=10001"));
        // Resolving against the manifest's intent filters shows which activity handles the scheme.
        // The assertion makes LoadingActivity that handler.
        ActivityInfo opener = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(LoadingActivity.class.getName(), opener.name);
        // The resolved component is set on the link so Screens.start builds exactly that activity
        // with the link as its intent.
        Activity loading = Screens.start(link.setClassName(opener.packageName, opener.name));
        InMeeting.await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent meetingIntent = Screens.nextStarted(loading);
        assertEquals(MeetingActivity.class.getName(), meetingIntent.getComponent().getClassName());
        ActivityController<MeetingActivity> meeting = Robolectric.buildActivity(MeetingActivity.class, meetingIntent).setup();
        InMeeting.await(() -> UserModel.getInstance().getLocalUser() != null);
        assertEquals("visitor", UserModel.getInstance().getLocalUser().getNickName());
        // Both the name and the room number are taken from the link alone, with no server setting
        // saved in this test.
        assertEquals(10001, MeetingModel.getInstance().getMeetingId());
        meeting.pause().stop().destroy();
    }

    @Test
    public void anEmojiTypedIntoTheNicknameIsDropped() {
        JoinMeetingActivity join = Robolectric.buildActivity(JoinMeetingActivity.class).setup().visible().get();
        EditText nickname = join.findViewById(R.id.nick_name_edittext);
        // The text ends in an emoji written as a surrogate pair. Setting it runs the field's input
        // filtering, and the assertion requires that only "guest" is left.
        nickname.setText("guest\uD83D\uDE00");
        assertEquals("guest", nickname.getText().toString());
    }
}
