/*
 * Installs itself as the process-wide handler for uncaught exceptions the first time getInstance
 * runs, and keeps the handler that was set before it. On a crash it writes the OS version and the
 * stack trace to a file named from the crash time, records that same time, then passes the crash
 * to the kept handler.
 */
package com.drabefen.fastmeetingcloud.function;

import android.content.Context;

import com.drabefen.manager.crash.CrashHandler;
import com.drabefen.manager.crash.CrashLogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Catches a Java crash: writes its stack into the crash folder, records the crash time for the
 * crash upload, then hands the crash on to the handler that was there before.
 */
public class HstCrashHandler implements Thread.UncaughtExceptionHandler {
    private static HstCrashHandler instance;
    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private HstCrashHandler(Context context) {
        this.context = context.getApplicationContext();
        // The old handler must be read before this object replaces it, or the chain would point
        // back to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized HstCrashHandler getInstance(Context context) {
        if (instance == null) {
            // Later calls return this instance and ignore the context they pass.
            instance = new HstCrashHandler(context);
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        long crashTime = System.currentTimeMillis();
        File dir = new File(CrashHandler.FSMEETING_CRASH_DIR);
        dir.mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, CrashLogUtil.getCrashFileName(crashTime))))) {
            writer.println(CrashLogUtil.getOsVersion());
            ex.printStackTrace(writer);
            // Sits inside the try, so the time is recorded only after the file was opened and
            // written.
            CrashLogUtil.setCrashTime(context, crashTime);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If no handler was set before, the crash goes no further than the file.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
