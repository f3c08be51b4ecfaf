/*
 * Forwards debug, info and error messages to Android's Log under one fixed tag, so output from all
 * these calls can be filtered together.
 */
package hczx.hospital.hcmt.app.video;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "NiceVideoPlayer";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }


    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
