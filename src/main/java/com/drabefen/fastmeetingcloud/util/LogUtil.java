/*
 * Thin wrappers over Android's Log at the debug, info and error levels that pass tag and message
 * straight through. The error overloads that take a Throwable also log its stack trace, with an
 * empty message when none is given.
 */
package com.drabefen.fastmeetingcloud.util;

import android.util.Log;

/**
 * Log output of the meeting screens.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
