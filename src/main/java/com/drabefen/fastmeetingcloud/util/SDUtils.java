package com.drabefen.fastmeetingcloud.util;

import android.os.Environment;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

import java.io.File;

/**
 * External storage: whether it is there and the app's cache folder on it.
 */
public class SDUtils {

    public static boolean isExistSD() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The app's cache folder on external storage, or the internal one when there is none.
     */
    public static File getCacheDir() {
        File dir = HstApplication.getContext().getExternalCacheDir();
        return dir != null ? dir : HstApplication.getContext().getCacheDir();
    }
}
