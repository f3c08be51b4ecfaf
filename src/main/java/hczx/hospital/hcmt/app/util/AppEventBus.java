package hczx.hospital.hcmt.app.util;

import android.os.Handler;
import android.os.Looper;

import com.google.common.eventbus.EventBus;

/**
 * App-wide UI events. Events are posted on the main thread, whatever thread asks for them.
 */
public class AppEventBus {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static EventBus INSTANCE = null;

    /**
     * Asks the visible activity to show (true) or hide (false) its progress indicator.
     */
    public static class ProgressEvent {
        public final boolean show;

        ProgressEvent(boolean show) {
            this.show = show;
        }
    }

    public static EventBus getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EventBus("AppEventBus");
        }
        return INSTANCE;
    }

    public static void showProgress() {
        post(new ProgressEvent(true));
    }

    public static void hideProgress() {
        post(new ProgressEvent(false));
    }

    private static void post(Object event) {
        MAIN.post(() -> getInstance().post(event));
    }
}
