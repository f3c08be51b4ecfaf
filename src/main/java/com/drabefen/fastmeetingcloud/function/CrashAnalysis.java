/*
 * Starts a crash log upload on each postCrash call, using a new CrashLogUpload and the context
 * given at construction.
 */
package com.drabefen.fastmeetingcloud.function;

import android.content.Context;

import com.drabefen.manager.crash.CrashLogUpload;

/**
 * Sends the last recorded crash for analysis.
 */
public class CrashAnalysis {
    private final Context context;

    public CrashAnalysis(Context context) {
        this.context = context;
    }

    public void postCrash() {
        new CrashLogUpload().uploadCrashLog(context, "config.xml");
    }
}
