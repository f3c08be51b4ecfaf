/*
 * Uses the same diagonal-size test as DeviceUtil, but reads metrics through the application
 * context, so no activity is needed. The portrait decision is made once, when the class loads, and
 * is cached in isScreenPort; later calls never measure it again. The class also returns the
 * current screen width and height, and a status bar height with a fallback value.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

/**
 * 类描述 : 设备工具类
 */
public class DeviceUtils {
    /**
     * Same 6.8-inch threshold as DeviceUtil.SIZE_PHONE_MAX, so both classes split phones from
     * larger screens at the same size.
     */
    private final static double SIZE_PHONE_MAX = 6.8;

    private static boolean isScreenPort;

    static {
        // Runs on first use of the class, so HstApplication.getContext() must already return a
        // context by then, or getMetrics cannot reach a WindowManager.
        isScreenPort = deviceSize() < SIZE_PHONE_MAX;
    }

    /**
     * 获取设备尺寸
     *
     * @return 设备尺寸
     */
    private static double deviceSize() {
        double deviceSize;

        DisplayMetrics dm = getMetrics();
        float dpi = dm.densityDpi;
        float size = (float) ((2 * dpi) / (dm.xdpi + dm.ydpi));

        // The same dpi consistency band as DeviceUtil; outside it the size falls back to 1, which
        // means portrait.
        if (size > 0.65 && size < 1.5) {
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            deviceSize = Math.sqrt(x + y);
        } else {
            deviceSize = 1;
        }
        return deviceSize;
    }

    /**
     * 根据设备尺寸设置屏幕方向
     */
    public static void setScreenOrientation(Activity activity, int layoutId) {

        // Uses the flag cached at class load, not a new measurement, so the choice stays the same
        // for the life of the process.
        if (isScreenPort) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        activity.setContentView(layoutId);
    }

    /**
     * 当前屏幕方向是否为竖屏
     */
    public static boolean isScreenPort() {
        return isScreenPort;
    }

    /**
     * 获取DisplayMetrics
     */
    private static DisplayMetrics getMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the default display through the application context, so this works without an
        // activity.
        WindowManager wm = (WindowManager) HstApplication.getContext().
                getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取屏幕宽度
     */
    public static double getScreenWidth() {
        // Pixel counts are ints but are returned widened to double.
        DisplayMetrics dm = getMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static double getScreenHeight() {
        DisplayMetrics dm = getMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = HstApplication.getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);

        // Any result of 0 or less is replaced by 50 pixels, so callers always get a positive
        // height.
        if (height <= 0) {
            height = 50;
        }
        return height;
    }

}
