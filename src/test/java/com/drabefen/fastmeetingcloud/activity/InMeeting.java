package com.drabefen.fastmeetingcloud.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;
import com.drabefen.manager.model.UserModel;

import hczx.hospital.hcmt.app.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: enters the room on this machine as the hospital app does (StartTheMiddleTierActivity, LoadingActivity,
 * the engine's stand-in) and hands over the meeting screen; leave() closes it as Android would.
 */
public final class InMeeting {
    public final MeetingActivity activity;
    private final ActivityController<MeetingActivity> controller;

    private InMeeting(ActivityController<MeetingActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    public static InMeeting enter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent join = new Intent("intent_app_action").setClass(context, StartTheMiddleTierActivity.class)
                .putExtra("userName", "doctor1").putExtra("userPwd", "secret")
                .putExtra("svrAddress", "127.0.0.1").putExtra("svrPort", "1089").putExtra("roomId", "10001");
        Activity middle = Screens.start(join);
        Activity loading = Screens.start(Screens.nextStarted(middle));
        await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Intent meeting = Screens.nextStarted(loading);
        InMeeting in = new InMeeting(Robolectric.buildActivity(MeetingActivity.class, meeting).setup().visible());
        await(() -> UserModel.getInstance().getLocalUser() != null);
        idle();
        return in;
    }

    /** The meeting screen goes to the background (the user leaves for another app), as Android stops it. */
    public void stop() {
        controller.pause().stop();
    }

    /** The meeting screen goes away (and leaves the room, as its onDestroy does). */
    public void leave() {
        controller.pause().stop().destroy();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper (and its clock, a little) until the condition holds, at most ~10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
