/*
 * Screen helpers: a liveness check to run before touching an activity, cursor placement, launching
 * the dialer with a toast when no app can take it, and finishing with a custom slide.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;

/**
 * Small helpers for screens: activity state, cursor placement, dialing, closing.
 */
public class UiHelper {

    /**
     * True while the activity exists and is not finishing.
     */
    public static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void setEditTextSelectionToEnd(EditText editText) {
        // Setting the selection to the text length puts the cursor after the last character, for
        // example 5 for "hello".
        editText.setSelection(editText.getText().length());
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void turnToPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.shortToast(context, R.string.uknowError);
        }
    }

    public static void finishWithLeftEnterAndQuitAnimation(Activity activity) {
        activity.finish();
        // This is called right after finish so the given enter and exit animations replace the
        // default closing transition.
        activity.overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }
}
