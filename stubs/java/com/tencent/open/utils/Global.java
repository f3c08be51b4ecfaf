// Stand-in for the QQ SDK's Global (com.tencent.open, not served): the context Tencent.createInstance was given.
package com.tencent.open.utils;

import android.content.Context;

public class Global {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static String getPackageName() {
        return sContext == null ? "" : sContext.getPackageName();
    }
}
