package hczx.hospital.hcmt.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.hcmt.app.data.datasource.DataNotifyEventBus;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository_;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.remote.AppRestManager_;
import hczx.hospital.hcmt.app.remote.errorhandler.ErrorHandlerEventBus;
import hczx.hospital.hcmt.app.util.AppEventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts activities the way Android would, in Robolectric, and reads what they show.
 */
public final class Screens {
    /** The activities started by start, in the order they were stacked. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private Screens() {
    }

    /** The manifest's MAIN/LAUNCHER intent, for a new start of the app: see newProcess. */
    public static Intent launcher() {
        newProcess();
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Forgets the app's singleton beans (the REST manager and the repositories), its event buses with their
     * subscribers and the activities started, as a new process would: Robolectric keeps static fields, and the
     * activities of earlier tests, from one test to the next.
     */
    public static void newProcess() {
        STARTED.clear();
        forget(AppRestManager_.class, "instance_");
        forget(DoctorRepository_.class, "instance_");
        forget(CalendarDataRepository_.class, "instance_");
        forget(AppEventBus.class, "INSTANCE");
        forget(DataNotifyEventBus.class, "INSTANCE");
        forget(ErrorHandlerEventBus.class, "INSTANCE");
    }

    private static void forget(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the activity that the intent names, shown, and lets the main looper run. As Android does for a singleTask
     * activity of this app that is already running, the intent goes to that one and the activities above it finish.
     */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = null;
        STARTED.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication());
        if (intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK) {
            controller = STARTED.stream().filter(c -> type.isInstance(c.get()) && !c.get().isFinishing()).findFirst().orElse(null);
        }
        if (controller == null) {
            STARTED.add(controller = Robolectric.buildActivity(type, intent).setup().visible());
        } else {
            STARTED.subList(STARTED.indexOf(controller) + 1, STARTED.size()).forEach(c -> c.get().finish());
            controller.pause().stop().newIntent(intent).restart().resume();
        }
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Comes back to the activity started by start, as Android does when the ones above it finish. */
    public static void returnTo(Activity activity) {
        STARTED.stream().filter(c -> c.get() == activity).findFirst().get().pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity that the app asked to start, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Follows the activities each one starts and returns the last one, each screen's texts passed to the printer. */
    public static Activity follow(Activity activity, List<String> printed) throws ClassNotFoundException {
        printed.add(describe(activity));
        for (Intent next = nextStarted(activity); next != null; next = nextStarted(activity)) {
            activity = start(next);
            printed.add(describe(activity));
        }
        return activity;
    }

    /**
     * The last dialog on screen, leaving out the progress dialogs that the base activity shows while calls run (one may
     * come up after the dialog a test waits for) and the dialogs already closed.
     */
    public static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts of the views on screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String describe(Activity activity) {
        return "== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + " ==\n"
                + String.join(" | ", texts(activity));
    }
}
