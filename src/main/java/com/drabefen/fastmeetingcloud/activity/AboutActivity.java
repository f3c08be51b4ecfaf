/*
 * Runs the about screen: it shows the installed version name, a red-point marker for update
 * availability, a check-for-update row, a service-phone row and a privacy button that is visible
 * only when ServerManager reports the FM server. onCreate looks up the views first and then wires
 * listeners and dialogs, because initData uses the views found by initView. An update check locks
 * the row, shows a progress dialog and hands a callback to CheckUpdateManager. Every callback
 * outcome dismisses that dialog, and its dismiss listener unlocks the row again. Dialing the
 * service number needs a confirmation in a SureDialog and a ready SIM.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.SureDialog;
import com.drabefen.fastmeetingcloud.dialog.UpdateDialog;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.view.CheckUpdateProgressDialog;
import com.wbtech.ums.UmsAgent;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "AboutActivity";

    private Button btnBack;
    private RelativeLayout rlCheckUpgrade;
    private RelativeLayout rlServicePhone;
    private TextView tvVersion;
    private TextView tvPhoneNumber;
    private ImageView ivRedPoint;

    private SureDialog callSureDialog;
    private Button btnPrivacy;
    private CheckUpdateProgressDialog checkUpdateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout id is handed over only here, so initView's findViewById calls must come after
        // this line.
        DeviceUtil.setSceernOrient(this, R.layout.activity_about);
        HstActivityManager.getInstance().addActivity(this);
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate, so HstActivityManager sees this activity
        // for exactly its lifetime.
        HstActivityManager.getInstance().finishActivity(this);
    }

    private void initView() {
        btnBack = (Button) findViewById(R.id.btn_back);
        rlCheckUpgrade = (RelativeLayout) findViewById(R.id.rl_check_upgrade);
        rlServicePhone = (RelativeLayout) findViewById(R.id.rl_service_phone);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_service_phone);
        ivRedPoint = (ImageView) findViewById(R.id.iv_upgrade_red_point);
        btnPrivacy = (Button) findViewById(R.id.btn_privacy);

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (!ServerManager.getInstance().isCurFMServer()) {
            btnPrivacy.setVisibility(View.INVISIBLE);
        }
    }

    private void initData() {
        btnBack.setOnClickListener(this);
        rlCheckUpgrade.setOnClickListener(this);
        rlServicePhone.setOnClickListener(this);
        btnPrivacy.setOnClickListener(this);
        displayAPPVersion();
        // The marker starts from CheckUpdateManager.isUpdatable(). Later it changes only after a
        // manual check succeeds or reports the local version is latest.
        setRedPointVisibility(CheckUpdateManager.isUpdatable());

        callSureDialog = new SureDialog(this, R.style.inputRoomPasswordDialog);
        callSureDialog.setClickListener(callSureClick);

        initCheckUpdateProgressDialog();
    }

    private void initCheckUpdateProgressDialog() {
        checkUpdateDialog = new CheckUpdateProgressDialog(this);
        // onCheckUpdate uses the row's clickable flag as an in-progress lock. This listener is the
        // only place that releases it, so without it the row would stay dead after the first
        // check.
        checkUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rlCheckUpgrade.setClickable(true);
            }
        });

        // A back press does not close the dialog. It switches the text to the cancel tip, marks
        // the dialog as canceling and asks CheckUpdateManager to cancel. The dialog then closes in
        // the checkCanceled callback set up in checkUpdate.
        checkUpdateDialog.setOnBackPressedCallback(new CheckUpdateProgressDialog.OnBackPressedCallback() {
            @Override
            public void onBackPressed() {
                checkUpdateDialog.setMessage(getString(R.string.cancel_check_update_tips));
                checkUpdateDialog.setCanceling(true);
                CheckUpdateManager.cancelCheckUpdate();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            onBack();
        } else if (viewId == R.id.rl_check_upgrade) {
            onCheckUpdate();
        } else if (viewId == R.id.rl_service_phone) {
            // The prompt is built from the displayed number, for example callSure text + ":" +
            // number + "?". The number actually dialed comes from R.string.servicePhoneNumber, not
            // from tvPhoneNumber.
            callSureDialog.show();
            callSureDialog.setMessage(getString(R.string.callSure) + ":" + tvPhoneNumber.getText().toString() + "?");
        } else if (viewId == R.id.btn_privacy) {
            UmsAgent.onEvent(this, "setting_about_privacy");
            startPrivacyActivity();
        }
    }

    private void onCheckUpdate() {
        // A second tap while a check runs finds the row unclickable and does nothing.
        if (rlCheckUpgrade.isClickable()) {
            rlCheckUpgrade.setClickable(false);
            checkUpdate();
        }
    }

    private void checkUpdate() {
        checkUpdateDialog.setMessage(getString(R.string.checkingUpdate));
        checkUpdateDialog.show();
        // On success the red point is shown along with the update dialog. LOCAL_VERSION_LATEST
        // shows the no-update tip and hides the red point. Any other failure shows a generic
        // failure tip and leaves the red point as it was. A cancel only dismisses the progress
        // dialog.
        CheckUpdateManager.checkUpdate(new CheckUpdateManager.CheckUpdateCallBack() {
            @Override
            public void checkSuccess(UpdateResponse response) {
                checkUpdateDialog.dismiss();
                setRedPointVisibility(true);
                showUpdateDialog(response);
            }

            @Override
            public void checkFail(CheckUpdateManager.CheckUpdateState errorCode) {
                checkUpdateDialog.dismiss();
                switch (errorCode) {
                    case LOCAL_VERSION_LATEST:
                        showTipDialog(getString(R.string.noNeedUpdate));
                        setRedPointVisibility(false);
                        break;

                    default:
                        showTipDialog(getString(R.string.checkUpdateFail));
                        break;
                }
            }

            @Override
            public void checkCanceled() {
                checkUpdateDialog.dismiss();
            }
        });
    }

    /**
     * A field initializer runs when the object is constructed, before onCreate, so the listener is
     * already non-null when initData passes it to the SureDialog.
     */
    private SureDialog.ClickListener callSureClick = new SureDialog.ClickListener() {

        @Override
        public void sure(SureDialog dialog) {
            callServicePhone();
        }
    };

    private void callServicePhone() {
        // Only SIM_STATE_READY allows the dial. An absent, locked or unknown SIM gets the simError
        // toast instead.
        if (TelephonyManager.SIM_STATE_READY != getSIMStatus()) {
            ToastUtils.shortToast(getString(R.string.simError));
        } else {
            String phoneNumber = getString(R.string.servicePhoneNumber);
            UiHelper.turnToPhone(this, phoneNumber);
        }
    }

    private void startPrivacyActivity() {
        // startActivity throws ActivityNotFoundException when no app can view the URI. The catch
        // logs it and tells the user there is no browser.
        try {
            Uri privacyUri = Uri.parse("http://www.vendor.example/Privacy.html");
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW, privacyUri);
            startActivity(privacyIntent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, e);
            ToastUtils.shortToast(R.string.has_no_browser);
        }
    }

    /**
     * 获取SIM卡状态
     *
     * @return SIM卡状态
     * TelephonyManager.SIM_STATE_ABSENT 无sim卡
     * TelephonyManager.SIM_STATE_NETWORK_LOCKED 需要NetworkPIN解锁
     * TelephonyManager.SIM_STATE_PIN_REQUIRED 需要PIN解锁
     * TelephonyManager.SIM_STATE_PUK_REQUIRED 需要PUK解锁
     * TelephonyManager.SIM_STATE_READY 良好
     * TelephonyManager.SIM_STATE_UNKNOWN 未知
     */
    private int getSIMStatus() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
        // 获取SIM卡状态
        return telephonyManager.getSimState();
    }

    /**
     * 显示APP版本
     */
    private void displayAPPVersion() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        // tvVersion keeps its layout text if the package lookup fails or versionName is empty.
        // Otherwise a versionName of "3.2.1" is shown as "V3.2.1".
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            if (TextUtils.isEmpty(packInfo.versionName)) {
                return;
            }
            tvVersion.setText("V" + packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setRedPointVisibility(boolean isShow) {
        // INVISIBLE keeps the marker's space in the layout when it is hidden.
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        ivRedPoint.setVisibility(visibility);
    }

    /**
     * 显示升级对话框
     */
    private void showUpdateDialog(UpdateResponse response) {
        // A new dialog is created for each successful check and is not kept in a field.
        UpdateDialog updateDialog = new UpdateDialog(this, R.style.inputRoomPasswordDialog);
        updateDialog.setUpdateResponse(response);
        updateDialog.show();
    }

    private void showTipDialog(String strMsg) {
        // A null message is turned into an empty string, so setText always gets a non-null value.
        if (strMsg == null) {
            strMsg = "";
        }

        // Each call builds its own dialog from dialog_tip. Nothing keeps a reference to it, so it
        // closes only through its OK button or the dialog's own cancel handling.
        final Dialog tipDialog = new Dialog(this, R.style.inputRoomPasswordDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        tipDialog.setContentView(view);
        tipDialog.show();

        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);

        tvTip.setText(strMsg);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down counts, so holding back does not call onBack repeatedly.
        // Returning true stops the default back handling from finishing the activity a second
        // time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        finish();
        // The same exit animation pair is used for the hardware back key and the on-screen back
        // button, since both go through here.
        overridePendingTransition(R.anim.activity_translate8,
                R.anim.activity_translate7);
    }
}
