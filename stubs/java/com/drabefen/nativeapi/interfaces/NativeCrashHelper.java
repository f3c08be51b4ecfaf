// Stand-in for the native meeting engine (not available): the native crash reporter.
package com.drabefen.nativeapi.interfaces;

import java.lang.reflect.Method;

/** There is no native code that could crash, so the callback is never called. */
public class NativeCrashHelper {
    private static final NativeCrashHelper instance = new NativeCrashHelper();

    public static NativeCrashHelper getInstance() {
        return instance;
    }

    /** Returns 0 (ready). */
    public int InitHelper(Method callback) {
        return 0;
    }
}
