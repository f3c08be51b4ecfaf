/*
 * Checks StartTheMiddleTierActivity by running only its onCreate with intents made by join. With
 * intent_app_action and both account extras, it starts LoadingActivity and passes on the action,
 * roomId and userPwd. It also stores the server address and port in ConfDataContainer's login
 * caches. A missing or different action, or a missing userName or userPwd, starts nothing, and the
 * activity finishes in every case.
 */
package com.drabefen.fastmeetingcloud.ui;

import android.app.Activity;
import android.content.Intent;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks of the hospital app's entry to the meeting module: the action and the extras it hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTheMiddleTierActivityTest {

    /** An intent as the hospital's meeting lists send it, without the extras named in leaveOut. */
    static Intent join(String action, String... leaveOut) {
        // Every extra is put as a string, svrPort included. The test expects "1089" to arrive as
        // the numeric port 1089 in the network cache.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartTheMiddleTierActivity.class).setAction(action);
        String[][] extras = {{"userName", "hcmt13900000001"}, {"userPwd", "12345678"}, {"svrAddress", "127.0.0.1"},
                {"svrPort", "1089"}, {"roomId", "10001"}};
        for (String[] extra : extras) {
            // Extras named in leaveOut are skipped. For example, join("intent_app_action",
            // "userPwd") carries the other four extras.
            if (!java.util.Arrays.asList(leaveOut).contains(extra[0])) {
                intent.putExtra(extra[0], extra[1]);
            }
        }
        return intent;
    }

    private static Activity start(Intent intent) {
        // Only create() is run, so the test sees what onCreate starts and whether the activity
        // finishes, without resuming it.
        return Robolectric.buildActivity(StartTheMiddleTierActivity.class, intent).create().get();
    }

    @Test
    public void theAppActionWithAnAccountGoesOnToLoadingOnTheGivenServer() {
        Activity middle = start(join("intent_app_action"));
        Intent next = shadowOf(middle).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("intent_app_action", next.getAction());
        assertEquals("10001", next.getStringExtra("roomId"));
        assertEquals("12345678", next.getStringExtra("userPwd"));
        LoginParam login = ConfDataContainer.getInstance().getLoginInfoFromCache();
        assertTrue(login.bSetServerAddr);
        assertEquals("127.0.0.1", login.strLastServerAddr);
        assertEquals(1089, ConfDataContainer.getInstance().getLoginNetworkParamFromCache().dwServerPort);
        assertTrue(middle.isFinishing());
    }

    @Test
    public void withoutTheActionOrTheAccountNothingIsStarted() {
        // join(null) gives an intent with no action. Each refused intent is also the assertion
        // message, so a failure names its case.
        Intent[] refused = {join(null), join("another_action"), join("intent_app_action", "userPwd"),
                join("intent_app_action", "userName")};
        for (Intent intent : refused) {
            Activity middle = start(intent);
            assertNull(intent.toString(), shadowOf(middle).getNextStartedActivity());
            assertTrue(middle.isFinishing());
        }
    }
}
