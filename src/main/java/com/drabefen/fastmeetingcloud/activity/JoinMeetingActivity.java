/*
 * Shows the start screen where a user types a meeting room number and a nickname, and lets them
 * join a meeting, log in with an account or open server settings. onCreate builds the views, wires
 * the listeners and fills the fields from saved values. It then runs a crash check: if the last
 * meeting did not end normally, it goes straight back to the saved login route and skips the
 * update check. A join goes to LoadingActivity with the fields as extras, and its result comes
 * back in onActivityResult. onResume refreshes the server mode, which controls the nickname length
 * limit and whether the saved text is reloaded.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.dialog.UpdateDialog;
import com.drabefen.fastmeetingcloud.function.CrashAnalysis;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.model.login.LoginHelper;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.service.FSLiveService;
import com.drabefen.fastmeetingcloud.service.FakeService;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.Feedback;
import com.drabefen.fastmeetingcloud.util.InputUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.PermissionUtils;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.wbtech.ums.UmsAgent;

public class JoinMeetingActivity extends AppCompatActivity {

    private final String TAG = JoinMeetingActivity.class.getSimpleName();
    /**
     * Request code shared by the tryout and join launches, so onActivityResult handles a result
     * from either the same way.
     */
    private final int REQUEST_CODE_1 = 1;

    private View tryoutView;
    private Dialog tryoutDialog;

    private Toolbar toolbar;
    private MenuItem tryoutMenuItem;

    private TextInputEditText edtTxtMeetingRoomNumber;
    private TextInputEditText edtTxtNickname;

    private Button btnJoinMeeting;
    private Button btnAccountLogin;
    private Button btnJump;
    private Button btnEnter;

    /**
     * Server mode captured when the activity is constructed; onResume compares it with the current
     * mode to detect a change made elsewhere, such as on the server settings screen.
     */
    private boolean cacheFmServer = ServerManager.getInstance().isCurFMServer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "JoinMeetingActivity onCreate called");
        // Runs before initView, because the findViewById calls there look up ids in the layout
        // passed here.
        DeviceUtil.setSceernOrient(this, R.layout.activity_join_meeting);
        HstActivityManager.getInstance().addActivity(this);
        initView();
        // initData must run before checkCrashLogin, because a crash re-entry through
        // startJoinMeeting reads the room number and nickname that initData restores into the
        // fields.
        initData();

        // 检查崩溃登录的问题
        if (checkCrashLogin()) {
            // Only reached when the last exit was normal; after a crash the user is sent straight
            // to a login screen and no update dialog is raised over it.
            checkUpdate();
        }
        startFSLive();
        // Starts the keep-alive services, which happens only on some API levels, then requests
        // runtime permissions; neither step waits for a result here.
        PermissionUtils.requestAllPermissions(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so the activity manager stops tracking this instance.
        HstActivityManager.getInstance().finishActivity(this);
    }

    private void initView() {
        edtTxtMeetingRoomNumber = (TextInputEditText) findViewById(R.id.meeting_room_number_edittext);
        edtTxtNickname = (TextInputEditText) findViewById(R.id.nick_name_edittext);
        btnJoinMeeting = (Button) findViewById(R.id.btn_join_meeting);
        btnAccountLogin = (Button) findViewById(R.id.btn_account_login);

        // Inflated with no parent because initData later makes it the content of a Dialog; btnJump
        // and btnEnter are looked up in this view, not in the activity layout.
        tryoutView = LayoutInflater.from(this).inflate(R.layout.dialog_tryout_meeting, null);
        btnJump = (Button) tryoutView.findViewById(R.id.btn_jump);
        btnEnter = (Button) tryoutView.findViewById(R.id.btn_enter);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.join_meeting_menu);
        // Kept so onResume can change the tryout item's visibility on every resume.
        tryoutMenuItem = toolbar.getMenu().findItem(R.id.tryout);
    }

    private void initData() {
        // All four buttons share one listener that dispatches by view id; two of the buttons live
        // in the tryout dialog.
        btnJoinMeeting.setOnClickListener(noRepeatClickListener);
        btnAccountLogin.setOnClickListener(noRepeatClickListener);
        btnJump.setOnClickListener(noRepeatClickListener);
        btnEnter.setOnClickListener(noRepeatClickListener);
        // Both fields share the watcher, so an edit in either one recomputes the join button's
        // enabled state from both.
        edtTxtMeetingRoomNumber.addTextChangedListener(editTextWatcher);
        edtTxtNickname.addTextChangedListener(editTextWatcher);

        edtTxtNickname.addTextChangedListener(new DropTextWatcher(edtTxtNickname));

        edtTxtMeetingRoomNumber.setOnFocusChangeListener(mFocusChangeListener);
        edtTxtNickname.setOnFocusChangeListener(mFocusChangeListener);

        setToolbarMenuListener();
        tryoutDialog = new Dialog(this, R.style.inputRoomPasswordDialog);
        tryoutDialog.setContentView(tryoutView);
        showTryoutDialog();
        // edtTxtMeetingRoomNumber、edtTxtNickname要在监听之后的
        setRoomIdAndNickNameText();

        UmsAgent.onEvent(this, "home_load");
    }

    /**
     * Dispatches clicks by view id; NoRepeatClickListener forwards a click to onNoRepeatClick only
     * under its own repeat rule.
     */
    private NoRepeatClickListener noRepeatClickListener = new NoRepeatClickListener() {
        @Override
        protected void onNoRepeatClick(View v) {
            switch (v.getId()) {
                case R.id.btn_join_meeting:
                    UmsAgent.onEvent(JoinMeetingActivity.this, "home_join");
                    //用户手动登录，表示上一次退出是正常退出，则之后再次登录，即使崩溃了，也直接登录，不弹崩溃登录框
                    WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                    startJoinMeeting();
                    break;
                case R.id.btn_account_login:
                    UmsAgent.onEvent(JoinMeetingActivity.this, "home_login");
                    //用户手动登录，表示上一次退出是正常退出，则之后再次登录，即使崩溃了，也直接登录，不弹崩溃登录框
                    WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                    startLoginByAccount();
                    break;
                // Skip only closes the dialog; Enter closes it and then starts the tryout meeting.
                case R.id.btn_jump:
                    tryoutDialog.dismiss();
                    break;
                case R.id.btn_enter:
                    tryoutDialog.dismiss();
                    startTryout();
                    break;
                default:
                    break;
            }
        }
    };

    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isOK = true;
            // The join button is enabled only when the room number has at least 5 characters and
            // the nickname is non-empty and not reported as all spaces by InputUtil. For example,
            // room "1234" keeps it disabled; room "12345" with nickname "Bo" enables it.
            if (edtTxtMeetingRoomNumber.length() < 5) {
                isOK = false;
            }
            if (edtTxtNickname.length() < 1 || InputUtil
                    .isAllSpace(edtTxtNickname.getText().toString())) {
                isOK = false;
            }
            if (isOK) {
                btnJoinMeeting.setEnabled(true);
            } else {
                btnJoinMeeting.setEnabled(false);
            }
        }
    };

    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both gaining and losing focus, and moves the cursor to the end of whichever
            // field changed focus.
            UiHelper.setEditTextSelectionToEnd((EditText) v);
        }
    };

    @Override
    protected void onResume() {
        // Must come first, because the menu, the nickname length limit and the mode comparison
        // below all read the server mode that this call may change.
        ServerManager.getInstance().resetServerByLastConfig();
        setTryoutMenuItemVisible();
        setNickNameMaxLength();
        // The fields are reloaded only when the mode differs from the one last seen, so typed text
        // survives an ordinary pause and resume.
        if (cacheFmServer != ServerManager.getInstance().isCurFMServer()) {
            setRoomIdAndNickNameText();
            // Since the values differed, flipping the flag makes it equal the current mode again.
            cacheFmServer = !cacheFmServer;
        }

        super.onResume();
        UmsAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Stops a pending update check once the screen is no longer visible; showUpdateDialog also
        // guards against a callback that arrives while the activity is finishing.
        CheckUpdateManager.cancelCheckUpdate();
        super.onStop();
    }

    private void setToolbarMenuListener() {
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.tryout:
                        // Reports the event with the application context rather than the activity.
                        UmsAgent.onEvent(HstApplication.getContext(),
                                "home_demo");
                        //用户手动登录，表示上一次退出是正常退出，则之后再次登录，即使崩溃了，也直接登录，不弹崩溃登录框
                        WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                        startTryout();
                        break;
                    case R.id.setting:
                        startServerSettingActivity();
                        break;
                    default:
                        break;
                }
                // Returns true for every item, including unknown ids, so the toolbar treats each
                // click as consumed.
                return true;
            }
        });
    }

    /**
     * 设置会议号和昵称
     */

    private void setRoomIdAndNickNameText() {
        // Index 0 holds the room number and index 1 the nickname. Each setText triggers the
        // watcher; after the second call it sees both restored values and sets the join button
        // state correctly.
        String[] roomIdAndNickName = LoginHelper.getRoomNumAndNickname();
        edtTxtNickname.setText(roomIdAndNickName[1]);
        edtTxtMeetingRoomNumber.setText(roomIdAndNickName[0]);
        UiHelper.setEditTextSelectionToEnd(edtTxtMeetingRoomNumber);
        UiHelper.setEditTextSelectionToEnd(edtTxtNickname);
    }

    /**
     * 根据不同的环境来设置昵称的最大输入字符长度
     */
    private void setNickNameMaxLength() {
        // The limit is 20 characters in FM server mode and 63 otherwise. setFilters replaces any
        // earlier filter, so calling it on every resume keeps only one limit in effect.
        if (ServerManager.getInstance().isCurFMServer()) {
            edtTxtNickname.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(20)
            });
        } else {
            edtTxtNickname.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(63)
            });
        }

    }

    /**
     * 隐藏“体验会议”菜单
     */
    private void setTryoutMenuItemVisible() {
        // The flag is a constant false, so each resume hides the tryout menu item.
        boolean isNeedShowTryoutMenu = false;
        tryoutMenuItem.setVisible(isNeedShowTryoutMenu);
    }

    private void checkUpdate() {
        // On success the response is shown as an update dialog; failure and cancellation are only
        // logged.
        CheckUpdateManager.checkUpdate(
                new CheckUpdateManager.CheckUpdateCallBack() {
                    @Override
                    public void checkSuccess(UpdateResponse response) {
                        showUpdateDialog(response);
                    }

                    @Override
                    public void checkFail(CheckUpdateManager.CheckUpdateState errorCode) {
                        LogUtil.i(TAG, "onCheckFail() errorCode=" + errorCode);
                    }

                    @Override
                    public void checkCanceled() {
                        LogUtil.i(TAG, "checkCanceled()");
                    }
                });
    }

    /**
     * 开启服务器设置界面
     */
    private void startServerSettingActivity() {
        Intent intent = new Intent(JoinMeetingActivity.this, ServerSettingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 开启帐号登录界面
     */
    private void startLoginByAccount() {
        Intent intent = new Intent(JoinMeetingActivity.this, AccountLoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate2, R.anim.activity_translate1);
    }

    /**
     * 开启试用会议界面
     */
    private void startTryout() {
        Intent intent = new Intent(JoinMeetingActivity.this, LoadingActivity.class);
        intent.setAction("INTENT_ACTION_TRYOUT_MEETING");
        // Started for a result under REQUEST_CODE_1, so a failure code from LoadingActivity
        // reaches onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_1);
        // The same enter animation pair is used for the server settings screen and both
        // LoadingActivity launches.
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 开启加入会议界面
     */
    private void startJoinMeeting() {

        // 隐藏输入法软键盘
        SystemUtils.hideSoftInput(this, btnJoinMeeting);

        // The fields are read after the keyboard is hidden; an empty room number or nickname ends
        // the method silently, before anything is saved.
        String roomId = edtTxtMeetingRoomNumber.getText().toString();
        String nickname = edtTxtNickname.getText().toString();
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        // Saved before the network check, so the values are kept for the next launch even when the
        // join is refused for lack of a network.
        LoginHelper.saveRoomNumAndNickname(roomId, nickname);

        if (!NetUtil.isNetworkAvailable(this)) {
            // Offline, the user gets only a toast and stays on this screen.
            ToastUtils.shortToast(R.string.netError);
        } else {
            Intent intent = new Intent(JoinMeetingActivity.this, LoadingActivity.class);
            // The room number is sent as a String, as LoadingActivity reads it for this action
            // (and JoinRoomActivity sends it under another).
            intent.putExtra("roomId", roomId);
            intent.putExtra("nickname", nickname);
            intent.setAction("INTENT_ACTION_JOIN_MEETING");
            startActivityForResult(intent, REQUEST_CODE_1);
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        }
    }

    /**
     * 显示试用会议说明
     */
    private void showTryoutDialog() {
        if (XmlUtil.isFirstShowTryoutDialog(this)) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and result codes are ignored.
        if(requestCode==REQUEST_CODE_1){
            // 2001: 连接服务器失败
            if(resultCode == 2001){
                ToastUtils.shortToast(R.string.netError);
            }
        }
    }


    private void showUpdateDialog(UpdateResponse response) {
        // The update check finishes asynchronously, so the dialog is shown only while the activity
        // is still alive.
        if (!JoinMeetingActivity.this.isFinishing() && !JoinMeetingActivity.this.isDestroyed()) {
            UpdateDialog updateDialog = new UpdateDialog(this, R.style.inputRoomPasswordDialog);
            updateDialog.setUpdateResponse(response);
            updateDialog.show();
        }
    }

    /**
     * 检测是否native crash，如有发送给服务器
     */
    private void uploadNativeCrash() {
        //判断是否native crash
        boolean nativeCrashFlag = XmlUtil.getNativeCrashFlag(getApplicationContext());
        if (nativeCrashFlag) {
            LogUtil.i(TAG, "uploadNativeCrash()");
            Feedback feedback = new Feedback(this);
            feedback.createFeedbackXML("", "Crash");
            feedback.zipCrashFile();
            feedback.uploadCrash();
            XmlUtil.setNativeCrashFlag(this, false);
        }
    }

    private boolean checkCrashLogin() {
        // Reads the login parameters kept by the native config layer; they record how the last
        // session exited and which login route it used.
        LoginParam loginParam = ConfConfig.getInstance()
                .ReadLoginParam();
        if (!loginParam.bExitNormalOnMeetingRoom) {// 会议中崩溃重进
            // 1: 帐号登录, 2: 会议号登录
            if (loginParam.nUserLoginType == 1) {
                startLoginByAccount();
            } else if (loginParam.nUserLoginType == 2) {
                // Uses the values initData restored into the fields; if either is empty,
                // startJoinMeeting returns without doing anything.
                startJoinMeeting();
            }
            // Returns false whenever the last exit was abnormal, even when the login type is
            // neither 1 nor 2 and nothing is launched, so the update check is skipped.
            return false;
        }
        return true;
    }

    private void startFSLive() {
        // Limits the two services to API levels 18 through 23 inclusive; for example, a device on
        // API 24 starts neither.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            startService(new Intent(this, FSLiveService.class));
            startService(new Intent(this, FakeService.class));
        }
    }

    private void upLoadCrashToAnalysis() {
        CrashAnalysis crashAnalysis = new CrashAnalysis(this);
        crashAnalysis.postCrash();
    }
}
