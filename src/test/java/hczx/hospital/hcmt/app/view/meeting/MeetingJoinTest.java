/*
 * Follows a meeting join across the app and the meeting library for a logged-in member: the USER
 * tab's local meeting row opens the list, the first row's go button starts
 * StartTheMiddleTierActivity for room "10001", which finishes itself after starting
 * LoadingActivity, which in turn starts the meeting screen. The test checks that the user name
 * from the join intent becomes the library's local user nickname, then exits through the meeting's
 * confirm dialog and checks that the list stays open. await replaces Steps.until here because some
 * steps need the looper's clock to advance, not just queued work to run.
 */
package hczx.hospital.hcmt.app.view.meeting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;
import com.drabefen.manager.model.UserModel;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.StubServer;
import hczx.hospital.hcmt.app.view.main.MainActivity;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joining a meeting from the USER tab's meeting list, through the meeting module and the engine's stand-in, and leaving it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingJoinTest {

    /** Runs the main looper (and its clock, a little) until the condition holds, at most ~10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each advancing the looper clock 20 ms to run delayed posts and
        // sleeping 50 ms for background threads, about 10 s in real time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a success on the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void joinAMeetingFromTheListAndLeaveIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubServer.loggedIn(context, "13900000009", "secret9");
        Screens.newProcess();
        MainActivity main = (MainActivity) Screens.start(new Intent(context, MainActivity_.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(MainActivity.USER).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.layout_local_meeting).performClick();
        Activity list = Screens.start(Screens.nextStarted(main));

        RecyclerView rows = list.findViewById(R.id.rv_meeting);
        // The rows appear only after the list's data has loaded.
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.goMeet_tv).performClick();
        Intent join = Screens.nextStarted(list);
        assertEquals(StartTheMiddleTierActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("10001", join.getStringExtra("roomId"));

        Activity middle = Screens.start(join);
        // The middle activity finishes during its own start, after asking for the loading screen.
        assertTrue(middle.isFinishing());
        Activity loading = Screens.start(Screens.nextStarted(middle));
        assertTrue(loading instanceof LoadingActivity);
        // peekNextStartedActivity does not consume the intent, so Screens.nextStarted can still
        // take it on the next line.
        await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        Activity meeting = Screens.start(Screens.nextStarted(loading));
        // The meeting screen is ready once it shows the exact text "10001(1)".
        await(() -> Screens.texts(meeting).contains("10001(1)"));
        assertTrue(loading.isFinishing());
        assertEquals(join.getStringExtra("userName"), UserModel.getInstance().getLocalUser().getNickName());

        meeting.findViewById(com.drabefen.fastmeetingcloud.R.id.meeting_exit_imagebutton).performClick();
        Dialog exit = Screens.latestDialog();
        // right_button is the dialog's confirm choice; idling lets the exit run before the
        // finishing checks.
        exit.findViewById(com.drabefen.fastmeetingcloud.R.id.right_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(meeting.isFinishing());
        // The list must still be open, so leaving the meeting returns to it.
        assertFalse(list.isFinishing());
    }
}
