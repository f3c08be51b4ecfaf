/*
 * Shows toasts with a custom layout, in short or long form, from a string or a resource id, and
 * optionally with the application context. Every overload ends in showCustomToast. That method
 * reuses one static Toast created on first use and gives it a freshly inflated view each time.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;

public class ToastUtils {
	private static Toast toast = null;
	
	public static void shortToast(Context context, String msg) {
		// A null or empty message shows nothing.
		if (!TextUtils.isEmpty(msg)) {
			showCustomToast(context, msg, Toast.LENGTH_SHORT);
		}
	}

	public static void shortToast(Context context, int resID) {
		String msg = context.getString(resID);
		shortToast(context, msg);
	}

	public static void longToast(Context context, String msg) {
		if (!TextUtils.isEmpty(msg)) {
			showCustomToast(context, msg, Toast.LENGTH_LONG);
		}
	}

	public static void longToast(Context context, int resID) {
		String msg = context.getString(resID);
		longToast(context, msg);
	}

	public static void shortToast(String msg) {
		shortToast(HstApplication.getContext(), msg);
	}

	public static void shortToast(int resId) {
		shortToast(HstApplication.getContext(), resId);
	}

    public static void longToast(String msg) {
        longToast(HstApplication.getContext(), msg);
    }

    public static void longToast(int resId) {
        longToast(HstApplication.getContext(), resId);
    }

	private static void showCustomToast(Context context, String msg, int duration) {
		View view = LayoutInflater.from(context).inflate(R.layout.toast_style_layout, null);
		TextView mTextView = (TextView) view.findViewById(R.id.toast_message);
		mTextView.setText(msg);
		if (toast == null){
			// The toast keeps the context of its first caller, and later calls reuse it whatever
			// context they pass.
			toast = new Toast(context);
		}
		// The toast sits at the bottom, raised 100 pixels.
		toast.setGravity(Gravity.BOTTOM, 0, 100);
		toast.setDuration(duration);
		toast.setView(view);
		toast.show();
	}
}
