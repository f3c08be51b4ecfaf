package hczx.hospital.hcmt.app.view.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test helper of the account screens' tests: waits for the app's background REST calls, fills in fields, opens a
 * main tab.
 */
public final class Steps {
    private Steps() {
    }

    /** Runs posted UI work until the condition holds; fails after 10 s. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Waits until the activity asks to start another one and starts it. */
    public static Activity next(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        until("a screen started from " + activity.getClass().getSimpleName(), () -> (next[0] = Screens.nextStarted(activity)) != null);
        return Screens.start(next[0]);
    }

    /** The main screen, as a new start of the app shows it, on the tab (MainActivity.HOME ... USER). */
    public static Activity mainTab(int tab) throws Exception {
        Screens.newProcess();
        Activity main = Screens.start(MainActivity_.intent(RuntimeEnvironment.getApplication()).get());
        ((android.view.ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Types the text into the field that has the id. */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** Fills in the login screen and taps its login button. */
    public static void logIn(Activity login, String mobile, String password) {
        type(login, R.id.edittext_user_name, mobile);
        type(login, R.id.edittext_password, password);
        login.findViewById(R.id.button_login).performClick();
    }
}
