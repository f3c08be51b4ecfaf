/*
 * Shows an optional-update dialog whose OK button hands the stored APK URL to an activity that
 * handles ACTION_VIEW; the later button just closes the dialog.
 */
package hczx.hospital.hcmt.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import hczx.hospital.hcmt.app.R;

/**
 * Offers a newer version of the app; accepting opens its download address.
 */
public class UpdateManger {
    private final Context mContext;
    private final String mApkUrl;

    public UpdateManger(Context context, String apkUrl) {
        mContext = context;
        mApkUrl = apkUrl;
    }

    /**
     * Needs a context that can show a dialog, such as an activity; the URL is parsed only when OK
     * is tapped.
     */
    public void checkUpdateInfo() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.find_new_version_optional_update)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mApkUrl))))
                .setNegativeButton(R.string.updateLater, null)
                .show();
    }
}
