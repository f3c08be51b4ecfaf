/*
 * Presents an update offer from an UpdateResponse set before show(), filling the title,
 * description and left button text from it. When the update is mandatory, every dismissal,
 * including the overridden dismiss(), finishes the owning Activity. The one exception is the
 * update-now path, which keeps the Activity and starts downloading the APK to external storage.
 * With no response set, the dialog shows layout defaults and update-now only closes it.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.DownloadAPKCallback;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.util.DownloadManager;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

import java.io.File;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private UpdateResponse updateResponse;
    private TextView tvTitle;
    private TextView tvDesc;
    private Button btnUpdateLater;
    private Button btnUpdateNow;
    private Activity activity;

    public UpdateDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        initView();
        initData();
    }

    private void initView() {
        btnUpdateLater = (Button) findViewById(R.id.btn_update_later);
        btnUpdateNow = (Button) findViewById(R.id.btn_update_now);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    private void initData() {
        btnUpdateLater.setOnClickListener(this);
        btnUpdateNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update_later) {
            // For a mandatory update, choosing later closes the Activity, and setCancelButtonText
            // labels this button as quit.
            dismissWithFinishActivity(true);
        } else if (id == R.id.btn_update_now) {
            // Passing false keeps the Activity alive for the DownloadAPKCallback built from it;
            // the mandatory flag is handed to that callback instead.
            dismissWithFinishActivity(false);
            downloadAPK();
        }
    }

    @Override
    public void dismiss() {
        // Routes every dismiss() call, including the one that ends a back-key or cancel, through
        // the finish rule, so a mandatory update cannot be closed while staying in the Activity.
        dismissWithFinishActivity(true);
    }

    private void dismissWithFinishActivity(boolean finishActivity) {
        super.dismiss();
        if (null != updateResponse
                && !updateResponse.optionalUpdate
                && finishActivity) {
            activity.finish();
        }
    }

    private void setTitle(String title) {
        // Falls back to newVersion when the server title is null or empty; this relies on
        // updateResponse being non-null, which show() checks before calling.
        String versionName = TextUtils.isEmpty(title)
                ? updateResponse.newVersion : title;
        tvTitle.setText(versionName);
    }

    private void setDesc(String desc) {
        // Replaces an empty description with a stock text chosen by optionalUpdate.
        if (TextUtils.isEmpty(desc)) {
            if (updateResponse.optionalUpdate) {
                desc = activity.getString(R.string.find_new_version_optional_update);
            } else {
                desc = activity.getString(R.string.find_new_version_must_update);
            }
        }
        tvDesc.setText(desc);
    }

    public void setUpdateResponse(UpdateResponse response) {
        updateResponse = response;
    }

    private void downloadAPK() {
        if (null != updateResponse) {
            String url = updateResponse.downloadUrl;
            if (!TextUtils.isEmpty(url)) {
                if (!SDUtils.isExistSD()) {
                    ToastUtils.shortToast(activity.getString(R.string.no_sd_card));
                } else {
                    // 下载路径
                    File saveFile = new File(Environment.getExternalStorageDirectory().getPath(), "fsmeeting.apk");
                    // Removes any existing file at the target path before downloading; the result
                    // of the delete is ignored.
                    if (saveFile.exists()) {
                        saveFile.delete();
                    }
                    DownloadManager.downloadAPK(url, saveFile,
                            new DownloadAPKCallback(activity, !updateResponse.optionalUpdate));
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
        if (null != updateResponse) {
            setTitle(updateResponse.title);
            setDesc(updateResponse.desc);
            setCancelButtonText();
        }
    }

    private void setCancelButtonText() {
        if (updateResponse.optionalUpdate) {
            // 可选更新
            btnUpdateLater.setText(activity.getString(R.string.updateLater));
        } else {
            // 强制更新
            btnUpdateLater.setText(activity.getString(R.string.update_quit));
        }
    }

}
