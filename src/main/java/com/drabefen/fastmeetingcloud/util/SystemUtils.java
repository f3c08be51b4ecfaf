/*
 * Reads the default locale's language code and shows or hides the soft keyboard for a view. The
 * keyboard calls do nothing when the input method service is missing.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * System services: the keyboard and the language.
 */
public class SystemUtils {

    public static String getLanguage() {
        // This is a code such as "en", without the country.
        return Locale.getDefault().getLanguage();
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view supplies the window token, so it has to be attached to a window; flag 0
            // sets no restriction on hiding.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
