package hczx.hospital.hcmt.app.view.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.Screens;
import hczx.hospital.hcmt.app.util.Exclusive;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Test helper of the guide screens' tests: waits for the app's background REST calls and taps rows by their text.
 */
public final class Ui {
    private Ui() {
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

    /** Waits until the activity asks to start another one and returns its intent. */
    public static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        until("an activity started from " + activity.getClass().getSimpleName(), () -> (next[0] = Screens.nextStarted(activity)) != null);
        return next[0];
    }

    /** Waits until the value is not null and returns it. */
    public static <T> T awaited(String what, Supplier<T> value) throws InterruptedException {
        Object[] got = new Object[1];
        until(what, () -> (got[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T result = (T) got[0];
        return result;
    }

    /**
     * Waits until a shown view carries the text, then taps it the way a finger would reach it (its row or itself),
     * a second after the last tap (the app drops taps that follow each other too closely).
     */
    public static void tap(Activity activity, String text) throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        forgetLastTap();
        View view = awaited("'" + text + "' on " + activity.getClass().getSimpleName(),
                () -> find(activity.getWindow().getDecorView(), text));
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses the row that shows the text as a finger would (down, a second, up), then confirms the dialog. */
    public static void longTapAndConfirm(Activity activity, String text) throws InterruptedException {
        View view = awaited("'" + text + "' on " + activity.getClass().getSimpleName(),
                () -> find(activity.getWindow().getDecorView(), text));
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                ((AlertDialog) shown.get(i)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Each test starts the clock anew, as a new process would; the app's tap guard must forget the last test's taps. */
    private static void forgetLastTap() {
        try {
            Field last = Exclusive.class.getDeclaredField("mLastTap");
            last.setAccessible(true);
            last.setLong(Exclusive.Normal(), Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a shown view carries the text. */
    public static boolean shows(Activity activity, String text) {
        ShadowLooper.idleMainLooper();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The first shown text view under the view that shows exactly the text, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
