/*
 * Expects progress calls while the download runs and one result call at its end. The first
 * progress call creates and shows a non-cancelable progress dialog, and result dismisses it.
 */
package com.drabefen.fastmeetingcloud.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

import java.io.File;

/**
 * Shows the progress of an APK download and opens the installer when it is done. For a forced
 * update the activity is finished once the download ends, whatever its result.
 */
public class DownloadAPKCallback {
    private Activity activity;
    private boolean finishActivity;
    private ProgressDialog progressDialog;

    public DownloadAPKCallback(Activity activity, boolean finishActivity) {
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    public void progress(Long download, Long total) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // An unknown length (-1) leaves the bar indeterminate.
        progressDialog.setIndeterminate(total <= 0);
        // Progress is a percentage: with download 512 and total 2048, 512*100/2048 gives 25. The
        // multiplication is done on long values, so large files do not overflow before the
        // division.
        if (total > 0) {
            progressDialog.setMax(100);
            progressDialog.setProgress((int) (download * 100 / total));
        }
    }

    public void result(Boolean success, File file) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets a later progress call build a new dialog.
            progressDialog = null;
        }
        if (success) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.shortToast(activity, R.string.uknowError);
            }
        } else {
            // A failed download only shows the network error toast.
            ToastUtils.shortToast(activity, R.string.netError);
        }
        if (finishActivity) {
            activity.finish();
        }
    }
}
