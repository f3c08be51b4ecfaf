/*
 * Resolves a color resource through the application context, so no caller context is needed.
 * Theme-dependent colors come from the application's theme.
 */
package com.drabefen.fastmeetingcloud.util;

import android.support.v4.content.ContextCompat;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;

/**
 * Resources read through the application context.
 */
public class ResUtils {

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(HstApplication.getContext(), colorResId);
    }
}
