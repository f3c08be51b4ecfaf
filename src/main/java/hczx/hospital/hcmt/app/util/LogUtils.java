/*
 * Routes all app logging through android.util.Log under the one tag hcmt.
 */
package hczx.hospital.hcmt.app.util;

import android.util.Log;

/**
 * The app's logging, all under one tag.
 */
public final class LogUtils {
    private static final String TAG = "hcmt";

    private LogUtils() {
    }

    public static void outputLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void outputLog(int priority, String msg, Throwable tr) {
        // Message and stack trace go out as a single entry at the given priority, joined by a
        // newline.
        Log.println(priority, TAG, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
