package com.drabefen.manager.application;

import android.content.Context;

/**
 * The application context for the meeting models, set when the meeting module starts.
 */
public class BaseApplication {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
