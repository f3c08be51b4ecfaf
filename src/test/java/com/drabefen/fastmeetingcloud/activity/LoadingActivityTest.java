/*
 * Starts LoadingActivity directly with the hospital app's join intent and checks that it finishes
 * without starting the meeting screen. This happens in two cases: server details are missing, or
 * the server cannot be reached. appJoin fixes the account, password and room and varies only the
 * address and port.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ProtocolError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering a room from the hospital app: the server address and port it needs, and a server it cannot reach.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    private static Intent appJoin(String svrAddress, String svrPort) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).setAction("intent_app_action");
        intent.putExtra("userName", "hcmt13900000001");
        intent.putExtra("userPwd", "12345678");
        intent.putExtra("roomId", "10001");
        intent.putExtra("svrAddress", svrAddress);
        intent.putExtra("svrPort", svrPort);
        return intent;
    }

    @Test
    public void withoutServerAddressOrPortLoadingEndsAtOnce() {
        // A null address and an empty port are each enough on their own to end loading.
        for (Intent intent : new Intent[]{appJoin(null, "1089"), appJoin("127.0.0.1", "")}) {
            Activity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
            // Advances the looper clock one second so that a finish posted with a delay also runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(loading.isFinishing());
            assertNull(shadowOf(loading).getNextStartedActivity());
        }
    }

    @Test
    public void aServerThatCannotBeReachedEndsTheJoinWithItsMessage() throws InterruptedException {
        // Uses an address that the test expects to fail to connect.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, appJoin("192.0.2.1", "1089")).setup().get();
        // Polls up to 200 times, each time 20 ms of looper time plus 50 ms of real sleep. That
        // gives the connection attempt about 10 s of wall time to fail.
        for (int i = 0; i < 200 && !loading.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        assertTrue(loading.isFinishing());
        assertNull(shadowOf(loading).getNextStartedActivity());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        // The toast must carry ProtocolError's message for 2001, the same code the unreached login
        // returns in AccountLoginTest.
        assertEquals(ProtocolError.switchResult(loading, 2001), toast.getText().toString());
    }
}
