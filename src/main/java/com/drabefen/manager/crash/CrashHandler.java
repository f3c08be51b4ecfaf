/*
 * Builds fixed paths under the external storage root: an fsmeeting folder with crash and cache
 * folders inside it. The paths are computed once when the class loads, and no folder is created
 * here.
 */
package com.drabefen.manager.crash;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the meeting's crash logs on external storage.
 */
public class CrashHandler {
    public static final String FSMEETING_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "fsmeeting";
    public static final String FSMEETING_CRASH_DIR = FSMEETING_DIR + File.separator + "crash";
    public static final String FSMEETING_CACHE_DIR = FSMEETING_DIR + File.separator + "cache";
}
