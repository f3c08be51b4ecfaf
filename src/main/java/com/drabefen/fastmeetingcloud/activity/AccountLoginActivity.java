/*
 * Collects an account name and password and starts LoadingActivity for result to perform the
 * login. It also offers QQ and WeChat sign-in, a registration tip dialog and a forgot-password web
 * page. The server that ServerManager reports decides the input length limits and where
 * credentials are remembered: the FM server uses this activity's own SharedPreferences, and any
 * other server uses AccountLoginManager. onCreate fills the fields from stored credentials before
 * dealCrashLogin, so a re-login after an abnormal meeting-room exit reuses them. Results come back
 * through onActivityResult, and QQ sign-in finishes in the IUiListener callbacks at the end.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.domain.QQLoginResponse;
import com.drabefen.fastmeetingcloud.domain.RegisterTipDialog;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetworkXML;
import com.drabefen.fastmeetingcloud.util.ProtocolError;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.fastmeetingcloud.wxapi.WXControl;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wbtech.ums.UmsAgent;

public class AccountLoginActivity extends LinkEnterFinishActivity implements View.OnClickListener, IUiListener {

    private final String TAG = "AccountLogin2Activity";

    /**
     * The file and keys for the last FM-server account and password. saveFmAccountAndPassword
     * writes them and getFmAccountPassword reads them.
     */
    private final String SHARED_PREFERENCES_NAME = "ACCOUNT_PASSWORD";
    private final String SHARED_PREFERENCES_EDITOR_ACCOUNT = "ACCOUNT";
    private final String SHARED_PREFERENCES_EDITOR_PASSWORD = "PASSWORD";
    /**
     * Both the account login and the QQ login start LoadingActivity with this code.
     * onActivityResult checks it before turning a nonzero result into a toast.
     */
    private final int ACTIVITY_RESULT_REQUEST_CODE = 0;

    private Button btnApplyAccount;
    private Button btnLogin;
    private Button btnBack;
    private Button btnForgetPwdAccount;

    private ImageButton ibQQLogin;
    private ImageButton ibWXLogin;
    private TextInputEditText edtTxtUsername;
    private TextInputEditText edtTxtPassword;
    private LinearLayout otherWayLoginContainer;

    private RegisterTipDialog registerTipDialog;

    private Tencent mTencent;
    private TextInputLayout tilPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeviceUtil.setSceernOrient(this, R.layout.activity_account_login);
        HstActivityManager.getInstance().addActivity(this);
        initView();
        initData();
        // Order matters here. The length filters set in initView also apply to setText, so a
        // stored value longer than the limit is cut short. inputWatcher is already attached, so
        // filling both fields enables the login button.
        getAccountPassword();
        // Runs last because startLogin reads the fields just filled. If nothing was stored, the
        // fields stay empty and no login starts.
        dealCrashLogin();
    }

    private void initView() {
        btnApplyAccount = (Button) findViewById(R.id.btn_apply_account);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnForgetPwdAccount = (Button) findViewById(R.id.btn_forget_password_account);

        ibQQLogin = (ImageButton) findViewById(R.id.ib_qq_login);
        ibWXLogin = (ImageButton) findViewById(R.id.ib_wx_login);
        edtTxtUsername = (TextInputEditText) findViewById(R.id.edtTxt_account);
        edtTxtPassword = (TextInputEditText) findViewById(R.id.edtTxt_password);
        tilPassword = (TextInputLayout) findViewById(R.id.til_password);

        otherWayLoginContainer = (LinearLayout) findViewById(R.id.other_login_container);

        // 第三方帐号模式的用户名与密码长度为256，否则为32
        if (!ServerManager.getInstance().isCurFMServer()) {
            otherWayLoginContainer.setVisibility(View.INVISIBLE);
            btnForgetPwdAccount.setVisibility(View.INVISIBLE);
            // setFilters replaces any filters declared in the layout, so these length limits are
            // the only ones left on the fields.
            edtTxtUsername.setFilters(new InputFilter[] {new InputFilter.LengthFilter(256)});
            edtTxtPassword.setFilters(new InputFilter[] {new InputFilter.LengthFilter(256)});

        } else {
            edtTxtUsername.setFilters(new InputFilter[] {new InputFilter.LengthFilter(32)});
            edtTxtPassword.setFilters(new InputFilter[] {new InputFilter.LengthFilter(32)});
        }
    }

    private void initData() {
        btnApplyAccount.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnForgetPwdAccount.setOnClickListener(this);
        ibQQLogin.setOnClickListener(this);
        ibWXLogin.setOnClickListener(this);

        // inputWatcher goes on both fields so that editing either one re-evaluates the login
        // button. DropTextWatcher is attached to the username field only.
        edtTxtUsername.addTextChangedListener(inputWatcher);
        edtTxtUsername.addTextChangedListener(new DropTextWatcher(edtTxtUsername));
        edtTxtPassword.addTextChangedListener(inputWatcher);

        edtTxtPassword.setOnFocusChangeListener(mFocusChangeListener);
        edtTxtUsername.setOnFocusChangeListener(mFocusChangeListener);

        registerTipDialog = new RegisterTipDialog(this, R.style.inputRoomPasswordDialog);
        // mTencent is used by doQQLogin to check SSO support and session state and to start the
        // login.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        UmsAgent.onEvent(this, "login_load");
    }

    @Override
    protected void onResume() {
        super.onResume();

        UmsAgent.onResume(this);

        // doWXLogin disables the WeChat button when it sends its request, and no callback in this
        // class re-enables it. Returning to this activity is what makes it usable again.
        if (!ibWXLogin.isEnabled()) {
            ibWXLogin.setEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_apply_account) {
            UmsAgent.onEvent(this, "login_register");
            registerTipDialog.show();

        } else if (viewId == R.id.btn_login) {
            UmsAgent.onEvent(this, "login_login");
            // 标记正常登录
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
            startLogin();

        } else if (viewId == R.id.btn_back) {
            // Unlike the hardware back key below, this path writes no normal-exit flag and uses
            // the 8/7 animation pair.
            finish();
            overridePendingTransition(R.anim.activity_translate8,
                    R.anim.activity_translate7);

        } else if (viewId == R.id.btn_forget_password_account) {
            UmsAgent.onEvent(this, "login_forget");
            forgetPwdAccount();

        } else if (viewId == R.id.ib_qq_login) {
            UmsAgent.onEvent(this, "login_qq");
            doQQLogin();

        } else if (viewId == R.id.ib_wx_login) {
            UmsAgent.onEvent(this, "login_wechat");
            doWXLogin();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 标记正常登录
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
            finish();
            overridePendingTransition(R.anim.activity_translate3,
                    R.anim.activity_translate4);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 输入框焦点监听器
     */
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            UiHelper.setEditTextSelectionToEnd((EditText) v);
        }
    };

    private void startLogin() {
        String username = edtTxtUsername.getText().toString();
        String password = edtTxtPassword.getText().toString();
        // Both fields must be non-empty, otherwise nothing happens. Credentials are saved right
        // after LoadingActivity is launched, so they stay stored even if that login later fails.
        if ((!TextUtils.isEmpty(username))
                && (!TextUtils.isEmpty(password))) {
            Intent intent = new Intent(this, LoadingActivity.class);
            intent.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
            intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", username);
            intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", password);
            startActivityForResult(intent, ACTIVITY_RESULT_REQUEST_CODE);
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
            saveAccountPassword(username, password);
        }
    }

    private void saveAccountPassword(String username, String password) {
        // FM-server credentials go to this activity's SharedPreferences. Any other server's
        // credentials go to AccountLoginManager.
        if (ServerManager.getInstance().isCurFMServer()) {
            saveFmAccountAndPassword(username, password);
        } else {
            AccountLoginManager.getInstance().saveUserNameAndPassword(username, password);
        }
    }

    private void saveFmAccountAndPassword(String username, String password) {
        // apply() writes the preferences in the background, without blocking the UI thread.
        if ((!TextUtils.isEmpty(username)) && (!TextUtils.isEmpty(password))) {
            SharedPreferences sharedPreferences = getSharedPreferences(
                    SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
            @SuppressLint("CommitPrefEdits")
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SHARED_PREFERENCES_EDITOR_ACCOUNT, username);
            editor.putString(SHARED_PREFERENCES_EDITOR_PASSWORD, password);
            editor.apply();
        }
    }

    private void getAccountPassword() {
        if (ServerManager.getInstance().isCurFMServer()) {
            getFmAccountPassword();
        } else {
            getPrivateAccountPassword();
        }
    }

    private void getPrivateAccountPassword() {
        // Index 0 is read as the username and index 1 as the password, so the returned array must
        // have at least two elements.
        String[] account = AccountLoginManager.getInstance().getLastUserNameAndPassword();
        edtTxtUsername.setText(account[0]);
        edtTxtPassword.setText(account[1]);
    }

    private void getFmAccountPassword() {
        SharedPreferences sharedPreferences = getSharedPreferences(
                SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        String username = sharedPreferences.getString(
                SHARED_PREFERENCES_EDITOR_ACCOUNT, null);
        String password = sharedPreferences.getString(
                SHARED_PREFERENCES_EDITOR_PASSWORD, null);

        // Fields are filled only when both values were stored. A partial pair leaves both fields
        // unchanged.
        if ((!TextUtils.isEmpty(username)) && (!TextUtils.isEmpty(password))) {
            edtTxtUsername.setText(username);
            edtTxtPassword.setText(password);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 400：用户名或密码错误
        if (resultCode == 400 || resultCode == ProtocolError.WPROTOCOL_RESULT_PASSWORDERROR) {
            tilPassword.setError(getString(R.string.checkInput));

        } else if (requestCode == ACTIVITY_RESULT_REQUEST_CODE && resultCode != 0) {
            ToastUtils.shortToast(ProtocolError.switchResult(this, resultCode));
        }

        // 11101：QQ登录的请求码
        if (requestCode == 11101) {
            // This check does not depend on the branches above, so a QQ result first passes
            // through them too. The SDK then parses data and calls onComplete, onCancel or onError
            // on this activity.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit in either field clears the password error set by onActivityResult. The
            // button is enabled only when both fields have at least one character, so "a" with an
            // empty password leaves it disabled.
            tilPassword.setError("");

            boolean isOK = true;

            if (edtTxtUsername.length() < 1) {
                isOK = false;
            }

            if (edtTxtPassword.length() < 1) {
                isOK = false;
            }

            if (isOK) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    };

    /**
     * 上次未从会议室正常退出时，自动重新登录
     */
    private void dealCrashLogin() {
        // A false bExitNormalOnMeetingRoom starts a login with whatever getAccountPassword put
        // into the fields. The login button path sets the flag back to true before its own login.
        LoginParam loginParam = ConfConfig.getInstance().ReadLoginParam();
        if (!loginParam.bExitNormalOnMeetingRoom) {
            startLogin();
        }
    }

    private void forgetPwdAccount() {
        try {
            // The address comes from NetworkXML. If no app can view it, the same no-browser toast
            // as on the about screen is shown.
            Uri privacyUri = Uri.parse(NetworkXML.getFindAccountUrl(this));
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW, privacyUri);
            startActivity(privacyIntent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, e);
            ToastUtils.shortToast(R.string.has_no_browser);
        }
    }

    private void doQQLogin() {
        // Without SSO support the user gets a toast. With a session that is already valid, nothing
        // happens at all. Otherwise the button stays disabled until onComplete, onCancel or
        // onError re-enables it.
        if (!mTencent.isSupportSSOLogin(this)) {
            ToastUtils.shortToast(R.string.un_enable_qq);
            return;
        }

        if (!mTencent.isSessionValid()) {
            ibQQLogin.setEnabled(false);
            mTencent.login(this, "all", this);
        }
    }

    private void doWXLogin() {
        IWXAPI wxapi = WXControl.getInstance(this).getAPI();
        // The WeChat app must be installed and must support the API. Either failure shows its own
        // toast and stops before the button is disabled.
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.shortToast(R.string.un_enable_wx);
            return;
        }

        if (!wxapi.isWXAppSupportAPI()) {
            ToastUtils.shortToast(R.string.un_support_wx);
            return;
        }

        ibWXLogin.setEnabled(false);
        WXControl.getInstance(this).sendLoginReq();
    }

    @Override
    public void onCancel() {
        LogUtil.i(TAG, "onCancel");
        ibQQLogin.setEnabled(true);
    }

    @Override
    public void onComplete(Object obj) {
        LogUtil.i(TAG, "onComplete");
        Gson gson = new Gson();
        // obj.toString() is parsed as JSON, and only the openid and access_token are carried on.
        // The launch intent has no extras, so the tokens reach LoadingActivity only through
        // GlobalData.setBindingLoginResponse.
        QQLoginResponse qqLoginResponse = gson.fromJson(obj.toString(), QQLoginResponse.class);
        String openId = qqLoginResponse.getOpenid();
        String accessToken = qqLoginResponse.getAccess_token();
        LoginResponse response = new LoginResponse();
        response.setOpenId(openId);
        response.setToken(accessToken);
        response.setType(LoginResponse.LoginType.QQ);
        GlobalData.setBindingLoginResponse(response);
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.setAction("INTENT_QQ_WX_LOGIN");
        startActivityForResult(intent, ACTIVITY_RESULT_REQUEST_CODE);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        ibQQLogin.setEnabled(true);
    }

    @Override
    public void onError(UiError uiError) {
        LogUtil.i(TAG, "onError msg:" + uiError.errorMessage + " code:" + uiError.errorCode);
        ibQQLogin.setEnabled(true);
    }
}
