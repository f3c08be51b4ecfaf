/*
 * Shows a spinning indicator while it logs a user in or starts a meeting, with the path chosen by
 * the action of the launching Intent. getIntentAction sends each launch down one of three routes:
 * HTTP account login through HttpRequest callbacks, private-server login through
 * AccountLoginManager, or direct room entry, which writes LoginParam into ConfDataContainer and
 * drives a StartupRoomConfState. Results reach the UI as UIHandler messages for login success or
 * failure, or through startupRoomCallback, which updates the progress text and then opens the
 * meeting screen or shows an error and finishes. Each startup attempt posts a 60-second timeout,
 * and the shared fields loginType, enterRoomState and isLoginCanceling decide what the back key, a
 * success and a failure do.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.InputPasswordDialog;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.HttpLoginInfo;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.domain.MyRoomListManager;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.HstLinkParser;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetworkXML;
import com.drabefen.fastmeetingcloud.util.ProtocolError;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.StartupRoomConfState;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

public class LoadingActivity extends AppCompatActivity{
    private final String TAG = "Loading2Activity";
    private ImageView ivLoding = null;
    private TextView tvProgess = null;
    private RotateAnimation rotateAnimation = null;
    /**
     * Built during field initialization, so the Handler binds to the Looper of the thread creating
     * the activity. All login results and delayed runnables pass through it, and
     * resetHandlerAndFinish empties it.
     */
    private UIHandler handler = new UIHandler(LoadingActivity.this);
    /**
     * A failure message carries the response code in arg1; failures sent with sendEmptyMessage
     * leave arg1 at 0.
     */
    private final int HANDLER_MSG_LOGIN_SUCCESS = 1;
    private final int HANDLER_MSG_LOGIN_FAIL = 2;
    /**
     * loginType decides what follows a result. UIHandler branches on the account types when login
     * succeeds, handleEnterRoomActionFail remaps a code for the room-list, search and tryout
     * types, and dealSessionFail retries servers only for the private room-number type.
     */
    private final int LOGIN_TYPE_ACCOUNT = 0;//账号登录
    private final int LOGIN_TYPE_LINK_ACCOUNT = 1;//外部链接账号登录
    private final int LOGIN_TYPE_APP_ACCOUNT = 2;//客户端调用
    private final int LOGIN_TYPE_LINK_PRIVATE_ACCOUNT = 3;//外部链接私有化账号
    private final int LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM = 4;//外部链接会议号登录
    private final int LOGIN_TYPE_ROOM_LIST = 5;//会议（无限制模式）
	private final int LOGIN_TYPE_ROOM_SEARCH = 6;//加入会议
    private final int LOGIN_TYPE_TRYOUT = 7;
    /**
     * Milliseconds (60 s) before timeoutRunnable abandons a startup; OnState removes the timeout
     * once state 2 is reported.
     */
    private final int TO_TIME = 60000;
    private int loginType = LOGIN_TYPE_ACCOUNT;//登录类型
    /**
     * Incremented on every password dialog, so the second and every later dialog shows the
     * password error text.
     */
    private int passwdErrorCount = 0;//房间密码输入错误次数
    /**
     * Index of the next entry in privateServers to try; setPrivateRoomLinkLoginServer reads it and
     * then advances it.
     */
    private int privateRoomLoginServerIndex = 0;//外部链接进入私有化会议的服务器IP的角标
    /**
     * Last state reported by OnState; the back key cancels room entry only while this is below 5.
     */
    private int enterRoomState = 0;//进入房间的状态

    /**
     * False only between starting a private-server login and its callback, and the back key uses
     * it to pick the cancel path.
     */
    private boolean isPrivateAccountLoginFinished = true;//私有化账号登录是否结束
    /**
     * Created lazily by requestEnterMeeting. onDestroy and releaseStartUpRoom both finalize and
     * null it under synchronized(this), so only one of them releases it.
     */
    private StartupRoomConfState startupRoomConfState;//进入房间的管理类
    /**
     * Once set, onKeyDown ignores further back presses until the activity finishes.
     */
    private boolean isLoginCanceling = false;//是否取消登录
    private List<ServerParam> privateServers;
    /**
     * Static, so the value outlives this instance; startMeetingActivity turns true into
     * roomLoginType 2.
     */
    private static boolean isThirdLogin = false;//是否是第三方登录

    /**
     * Target screen taken from the "class" extra; startMeetingActivity falls back to
     * MeetingActivity when it is null.
     */
    private Class meetingClass = null;//activity跳转页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(LoadingActivity.this, R.layout.activity_loding);
        HstActivityManager.getInstance().addActivity(this);
        LogUtil.i(TAG, "onCreate()");
        // Views are found before initData starts the animation on ivLoding, and getIntentAction
        // runs last because its paths write to tvProgess.
        initView();
        initData();
        getIntentAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
        LogUtil.i(TAG, "onDestroy()");
        // Stops the endlessly repeating rotation started in initData.
        rotateAnimation.cancel();
        // Same lock as releaseStartUpRoom, so a cancel thread that is still running and
        // destruction do not both finalize the startup object.
        synchronized (this) {
            if (startupRoomConfState != null) {
                startupRoomConfState.finalize();
                startupRoomConfState = null;
            }
        }
    }

    private void initView(){
        ivLoding = (ImageView) findViewById(R.id.iv_loading);
        tvProgess = (TextView) findViewById(R.id.tv_loading);
    }

    private void initData(){
        // 初始化动画
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        ivLoding.startAnimation(rotateAnimation);

    }

    /**
     * Dispatches on the launch action; each case sets isThirdLogin and loginType as needed before
     * starting its login or room-entry path.
     */
    private void getIntentAction(){
        Intent intent = getIntent();
        if (intent == null){
            finishWithAnimation();
        }else {
            String action = intent.getAction();
            LogUtil.i(TAG, "getIntentAction() action=" + action);
            meetingClass = (Class) intent.getSerializableExtra("class");
            // A null action maps to an empty string, which no case matches, so the default branch
            // finishes the activity.
            switch (action == null ? "" : action){
                // Reuses the third-party binding saved in GlobalData instead of asking for
                // credentials.
                case "INTENT_QQ_WX_LOGIN"://由第三方QQ或WX启动应用程序，使用保存的UserInfo切换到网络登录界面
                    isThirdLogin = true;
                    requestQQWXLogin(intent);
                    break;
                case "INTENT_ACTION_ROOM_LIST"://账号会议
                    loginType = LOGIN_TYPE_ROOM_LIST;
                    accountEnterMeeting(intent);
                    break;
                case "INTENT_ACTION_SEARCH_ROOM"://加入会议
                    loginType = LOGIN_TYPE_ROOM_SEARCH;
                    accountEnterMeeting(intent);
                    break;
                case "INTENT_ACCOUNT_AND_PASSWORD_LOGING"://输入会议室账号用户名密码登录
                    isThirdLogin = false;
                    loginByAccountPassword(intent);
                    break;
                // Both actions share one path. The broadcast goes out before the bundle is
                // checked, and a false return from dealAPPMode closes the screen.
                case "INTENT_ACTION_ACCOUNT_AND_JOIN_MEETING":
                case "intent_app_action"://提供给客户端的接口
                    Log.d("infelt", "loadingactivity   INTENT_APP_ACTION");
                    isThirdLogin = true;
                    sendEnterMeetingBroadcast();
                    if (!dealAPPMode(intent.getExtras())) {
                        finishWithAnimation();
                    }
                    break;
                // A link launch: dealLinkMode parses the data Uri, and a false return finishes the
                // activity.
                case Intent.ACTION_VIEW:
                    isThirdLogin = true;
                    sendEnterMeetingBroadcast();
                    if (!dealLinkMode(intent)) {
                        finishWithAnimation();
                    }
                    break;
                // No break here, so this case sets isThirdLogin false and then runs the next
                // case's room-number entry; the next case alone leaves the static flag unchanged.
                case "INTENT_ACTION_JOIN_MEETING"://强制推送加入会议
                    isThirdLogin = false;
                case "INTENT_ACTION_ROOM_LIST_JOIN_MEETING"://会议列表加入会议
                    roomNumberEnterMeeting(intent);
                    break;
                case "INTENT_ACTION_TRYOUT_MEETING":
                    isThirdLogin = false;
                    loginType = LOGIN_TYPE_TRYOUT;
                    tryoutEnterMeeting();
                    break;
                default:
                    finishWithAnimation();
            }
        }
    }

    /**
     * overridePendingTransition must come right after finish for the exit animation to apply.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    private void loginByAccountPassword(Intent intent) {
        String username = intent.getStringExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME");
        String password = intent.getStringExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD");
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            finishWithAnimation();
        }

        tvProgess.setText(getString(R.string.loging));
        // 默认账号登录，跳转到RoomListActiviti
        loginType = LOGIN_TYPE_ACCOUNT;
        requestAccountLogin(username, password);
    }

    /**
     * Logs in again with the openid and token of the saved third-party binding. It returns without
     * sending a request when the binding or any of its three fields is missing.
     */
    private void requestQQWXLogin(Intent intent){
        LoginResponse bindingLoginResponse = GlobalData.getBindingLoginResponse();
        // 直接使用登成功后保存的LoginResponse到GlobalData来切换登录界面,
        // 如果没有保存到GlobalData中, 直接返回
        if(intent == null || bindingLoginResponse == null){
            return ;
        }

        String openid = bindingLoginResponse.getOpenId();
        String token = bindingLoginResponse.getToken();
        LoginResponse.LoginType type = bindingLoginResponse.getType();

        if (TextUtils.isEmpty(openid) || TextUtils.isEmpty(token)
                || type == null) {
            return;
        }

        // The enum type picks the grant type; a type matching neither branch leaves grantType
        // empty.
        String grantType = "";
        if (type == LoginResponse.LoginType.QQ) {
            grantType = "third_party_qq";
        } else if (type == LoginResponse.LoginType.WeChat) {
            grantType = "third_party_wx";
        }

        tvProgess.setText(getString(R.string.waiting));

        HttpRequest httpRequest = new HttpRequest(LoadingActivity.this);

        // 使用上次登录成功保存的LoginResponse来直接登录
        httpRequest.loginRequest(openid, token, grantType, qqCallback);
    }

    /**
     * 账号登录请求
     *
     * @param username
     * @param passworld
     */
    private void requestAccountLogin(String username, String passworld){
        // Does nothing unless both values are non-empty. The default server goes through HTTP, and
        // any other server goes through AccountLoginManager with the pending flag cleared first so
        // the back key can cancel it.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(passworld)){
            if (ServerManager.getInstance().isCurFMServer()){
                fmAccountLogin(username, passworld);
            } else{
                isPrivateAccountLoginFinished = false;
                AccountLoginManager.getInstance().login(username, passworld, new PrivateLoginCallback());
            }
        }
    }

    /**
     * Caches the credentials before the request, then sends an HTTP login with grant type
     * "password", and httpCallback handles the reply.
     */
    private void fmAccountLogin(String username,String password) {
        setLoginInfoToCache(username, password);

        HttpRequest httpRequest = new HttpRequest(LoadingActivity.this);
        httpRequest.loginRequest(username, password, "password", httpCallback);
    }

    /**
     * Copies the credentials into the cached LoginParam as a registered-user login (type 1) with
     * password saving off. It keeps the stored exit-normally flag from ConfConfig, then writes the
     * cache and persists it.
     */
    private void setLoginInfoToCache(String username,String password) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)){
            return;
        }

        LoginParam loginInfo = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginInfo.strLastUserName = username;
        loginInfo.strUserPassword = password;
        loginInfo.bSaveUserPassword = false;
        loginInfo.nUserLoginType = 1;
        loginInfo.bLoginWithUnRegister = false;
        loginInfo.bExitNormalOnMeetingRoom = ConfConfig.getInstance().ReadLoginParam().bExitNormalOnMeetingRoom;
        // 保存到缓存
        ConfDataContainer.getInstance().setLoginInfoToCache(loginInfo);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    private HttpCallback httpCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String json = response.body().string();
                Gson gson = new Gson();
                HttpLoginInfo httpLoginInfo = gson.fromJson(json, HttpLoginInfo.class);
                GlobalData.setHttpLoginInfo(httpLoginInfo);
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_SUCCESS);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_FAIL);
            }
        }

        @Override
        public void fail(Call call, int responseCode) {
            sendAccountLoginFailMsg(responseCode);
        }
    };

    // QQ登录
    private HttpCallback qqCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String jsonData = response.body().string();
                Gson gson = new Gson();
                HttpLoginInfo httpLoginInfo = gson.fromJson(jsonData, HttpLoginInfo.class);
                GlobalData.setHttpLoginInfo(httpLoginInfo);
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_SUCCESS);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_FAIL);
            }

        }

        @Override
        public void fail(Call call, int responseCode) {
            // A 400 means the saved binding no longer works, so the user is sent to
            // LoginSuccessActivity instead of seeing an error; any other code goes through the
            // normal failure message.
            if(responseCode == 400){
                // 登录失效, 跳转到登录界面
                Intent i = new Intent(LoadingActivity.this, LoginSuccessActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.activity_translate6,R.anim.activity_translate5);
                finish();
            } else {
                sendAccountLoginFailMsg(responseCode);
            }
        }
    };

    /**
     * 获取账户登录失败信息
     * @param responseCode
     */
    private void sendAccountLoginFailMsg(int responseCode){
        Message msg = handler.obtainMessage();
        msg.arg1 = responseCode;
        msg.what = HANDLER_MSG_LOGIN_FAIL;
        handler.sendMessage(msg);
    }

    /**
     * 跳转到RoomListActiviti
     */
    private void startRoomListActivity(){
        //当前activity不在最前端，不会跳转，会出现在最前端跳转会崩
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UiHelper.isActivityActive(LoadingActivity.this)) // 当前activity在最前端
                {
                    turnToRoomListActivity();
                }
            }
        }, 400);
    }

    /**
     * 跳转RoomListActivity
     */
    private void turnToRoomListActivity() {
        Intent intent = new Intent(this, RoomListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        finish();
    }

    /**
     * Joins the configured tryout room anonymously. An empty room number returns early, and a
     * number that does not parse is logged and leaves roomId at 0.
     */
    private void tryoutEnterMeeting() {
        // 获取设置的体验会议的会议号
        String roomNumber = NetworkXML.getTryoutRoomId(this);
        /* 去掉会议号的首尾空格 */
        roomNumber = roomNumber.trim();
        if (TextUtils.isEmpty(roomNumber)) {
            return;
        }
        long roomId = 0;
        try {
            roomId = Long.parseLong(roomNumber);
        } catch (NumberFormatException e) {
            LogUtil.e(TAG, "", e);
        }

        String passwd = "111111"; // 体验会议的密码默认为 111111
        // nextInt(899) yields 0..898, so the suffix is 100..998; a draw of 245 gives the device
        // model, the fixed label and 345.
        int randomInt = new Random().nextInt(899) + 100; // 生成用户名的后缀
        String name = android.os.Build.MODEL + "用户" + randomInt; // 用户名默认为： 设备型号 + "用户" + 后缀
        // Writes the anonymous room parameters with no password, then reloads the cached
        // LoginParam to set the fixed tryout password before saving again.
        setLoginParamForRoomIdLogin(roomId, name, null);
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.strRoomPassword = passwd;
        setLoginParam(loginParam);
        ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(roomId);
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
        requestEnterMeeting();
    }

    /**
     * 跳转到 MeetingActivtiy
     */
    private void startMeetingActivity() {
        Intent intent = null;
        if (meetingClass != null) {
            intent = new Intent(LoadingActivity.this, meetingClass);
        } else {
            intent = new Intent(LoadingActivity.this, MeetingActivity.class);
        }
        int type = 0;
        if (isThirdLogin == true) {
            type = 2;
        }
        intent.putExtra("roomLoginType", type);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.strRoomPassword = null;
        setLoginParam(loginParam);
        finish();
    }

    /**
     * 根据会议号登录设置登录的相应参数
     *
     * @param roomId
     * @param nickName
     * @param roomPWD
     */
    private void setLoginParamForRoomIdLogin(long roomId, String nickName, String roomPWD) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.nUserLoginType = 2;
        loginParam.bLoginWithUnRegister = true;
        loginParam.dwLoginRoomID = roomId;
        loginParam.strLastNickName = nickName;
        loginParam.strRoomPassword = roomPWD;
        ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(roomId);
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * 存localprc进底层
     *
     * @param loginParam
     */
    private void setLoginParam(LoginParam loginParam) {
        if (loginParam == null) {
            return;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * 请求启动会议
     */
    private void requestEnterMeeting(){
        // The startup object and its callback are made once and reused, so retries and password
        // prompts act on the same instance.
        if(startupRoomConfState == null){
            startupRoomConfState = new StartupRoomConfState();
            startupRoomConfState.initAction(startupRoomCallback);
        }

        startupRoomConfState.StartupMeetingRoom();
        // Each start arms a fresh 60-second timeout.
        handler.postDelayed(timeoutRunnable, TO_TIME);
    }

    /**
     * 通过会议号进入会议
     *
     * @param intent
     */
    private void roomNumberEnterMeeting(Intent intent){
        if (intent == null) {
            return;
        }
        String name = intent.getStringExtra("nickname");
        String roomNumber = intent.getStringExtra("roomId");
        String passwd = intent.getStringExtra("roomPassWd");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(roomNumber)){
            return ;
        }
        // The roomId extra is a string here and is parsed as a long, unlike the long extra read by
        // accountEnterMeeting.
        long roomId = Long.parseLong(roomNumber);
        setLoginParamForRoomIdLogin(roomId, name, passwd);
        requestEnterMeeting();
    }

    /**
     * 有账号进入会议
     *
     * @param intent
     */
    private void accountEnterMeeting(Intent intent){
        if (intent == null) {
            finish();
            return;
        }
        long roomId = intent.getLongExtra("roomId", -1);
        if (roomId == -1) {
            finish();
            return;
        }

        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        /* 设置登录会议相关的参数 */
        loginParam.nUserLoginType = 1;// 设置登录类型为注册用户登录
        loginParam.bLoginWithUnRegister = false;// 登录为不是匿名用户登录
        loginParam.dwLoginRoomID = roomId;// 设置登录的会议号
        ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(loginParam.dwLoginRoomID);// 设置当前会议室的会议号信息
        setLoginParam(loginParam);// 存localprc进底层
        CurrentUserInfo currentUserInfo = GlobalData.getCurrentUserInfo();
        LoginResponse loginResponse = GlobalData.getBindingLoginResponse();
        /* 判断更新的用户信息和登录成功返回的用户信息是否存在 */
        if (currentUserInfo != null && loginResponse != null) {
            loginParam.strLastUserName = currentUserInfo.getUserName();// 设置登录的用户id
            loginParam.strUserPassword = currentUserInfo.getPassword();// 设置用户登录密码
            setLoginParam(loginParam);// 存localprc进底层

        }
        requestEnterMeeting();
    }

    /**
     * 显示输入会议密码dialog
     */
    private void showInputPasswordDialog(){
        InputPasswordDialog inputPasswordDialog;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            inputPasswordDialog = new InputPasswordDialog(LoadingActivity.this, R.style.inputRoomPasswordDialog);
        }else{
            inputPasswordDialog = new InputPasswordDialog(LoadingActivity.this);
        }

        inputPasswordDialog.addButtonCallback(new InputPasswordDialog.ButtonCallback() {
            @Override
            public void okOnClick(String str) {
                // An empty entry does nothing; a non-empty one is cached and startup resumes on
                // the same StartupRoomConfState.
                if (!TextUtils.isEmpty(str)) {
                    LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
                    loginParam.strRoomPassword = str;
                    setLoginParam(loginParam);
                    startupRoomConfState.StartupMeetingRoomWhenInputRoomPassWord();
                }
            }

            @Override
            public void cancelOnClick() {
                // Cancelling the dialog abandons the whole room entry and records a normal exit.
                setNormalExitAndCancelRoomLogin();
            }
        });
        inputPasswordDialog.show();
        passwdErrorCount++;
        // The first dialog shows no error; the second and later ones (count 2, 3, ...) show the
        // password-error text.
        if (passwdErrorCount > 1) {
            inputPasswordDialog.setError(getString(R.string.passwordError));
        }
    }

    /**
     * 处理链接登录情况
     * @param intent
     * @return
     */
    private boolean dealLinkMode(Intent intent){
        if (intent == null){
            return false;
        }
        Uri uri = intent.getData();
        HstLinkParser hstLinkParser = new HstLinkParser();
        if (!hstLinkParser.parserUri(uri)){
            return false;
        }

        List<ServerParam> list = hstLinkParser.getServers();
        if (list == null || list.size() == 0){
            return false;
        }
        int userType = hstLinkParser.getUserType();
        int roomId = hstLinkParser.getRoomId();
        String userName = hstLinkParser.getUserName();
        if (TextUtils.isEmpty(userName)){
            return false;
        }
        //设置当前服务器地址
        ServerManager.getInstance().setCurServer(list.get(0).mServerAddress, list.get(0).mServerPort);

        // User type 1 is an account login with password; private links also hand the full server
        // list to AccountLoginManager.
        if (userType == 1){//登录
            String userPwd = hstLinkParser.getUserPassword();
            if (TextUtils.isEmpty(userPwd)){
                return false;
            }

            if (hstLinkParser.isPrivateServer()/*私有化*/){

                AccountLoginManager.getInstance().setServers(list);
            }
            loginType = LOGIN_TYPE_LINK_ACCOUNT;
            ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(roomId);
            requestAccountLogin(userName, userPwd);
        }else{//会议号
            //私有化
            if (hstLinkParser.isPrivateServer()){
                loginType = LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM;
                privateServers = list;
                setPrivateRoomLinkLoginServer();
            }
            setLoginParamForRoomIdLogin(roomId, userName, null);
            requestEnterMeeting();
        }
        tvProgess.setText(getString(R.string.loging));
        return true;
    }

    /**
     * Makes the next server in privateServers current and advances the index, returning false when
     * none remain. With three servers, successive calls select 0, 1 and 2, and the fourth call
     * returns false, which ends the retries in dealSessionFail.
     */
    private boolean setPrivateRoomLinkLoginServer(){
        if (privateServers.size() == 0 || privateRoomLoginServerIndex >= privateServers.size()) {
            return false;
        }
        ServerParam serverParam = privateServers.get(privateRoomLoginServerIndex);
        ServerManager.getInstance().setCurServer(serverParam.mServerAddress, serverParam.mServerPort);
        privateRoomLoginServerIndex++;
        return true;
    }

    /**
     * Requires user name, password, server address and port, or returns false. With a room id it
     * joins that room as a registered user; without one it logs in, and because loginType stays
     * ACCOUNT, success opens the room list.
     */
    private boolean dealAPPMode(Bundle bundle){
        Log.d("infelt", "loadingactivity   dealAPPMode");
        if (bundle == null){
            return false;
        }

        String userName = bundle.getString("userName", null);
        String userPwd = bundle.getString("userPwd", null);
        String svrAddress = bundle.getString("svrAddress", null);
        String svrPort = bundle.getString("svrPort", null);
        String roomId = bundle.getString("roomId", null);
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd) ||
                TextUtils.isEmpty(svrAddress) || TextUtils.isEmpty(svrPort)){
            return false;
        }

        ServerManager.getInstance().setCurServer(svrAddress, svrPort);

        if (!TextUtils.isEmpty(roomId)){
            // The room id string is trimmed before parsing; " 1234 " becomes 1234.
            GlobalData.roomId = Long.parseLong(roomId.trim());
            accountEnterMeeting(bundle);
        }else{
            GlobalData.roomId = 0;
            requestAccountLogin(userName, userPwd);
            tvProgess.setText(getString(R.string.loging));
        }
        return true;
    }

    /**
     * Caches the room id and password from the bundle for a registered-user join. Startup is
     * requested only when both the user name and password are present; otherwise the method
     * returns after saving the room parameters.
     */
    private void accountEnterMeeting(Bundle bundle){
        if (bundle == null) {
            finish();
            return;
        }
        String roomId = bundle.getString("roomId");
        if (roomId == null){
            finish();
            return;
        }

        String roomPasswd = bundle.getString("roomPassWd");
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        /* 设置登录会议相关的参数 */
        loginParam.nUserLoginType = 1;// 设置登录类型为注册用户登录
        loginParam.bLoginWithUnRegister = false;// 登录为不是匿名用户登录
        loginParam.dwLoginRoomID = Long.parseLong(roomId.trim());// 设置登录的会议号
        loginParam.strRoomPassword = roomPasswd;
        ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(loginParam.dwLoginRoomID);// 设置当前会议室的会议号信息
        setLoginParam(loginParam);// 存localprc进底层
        String userName = bundle.getString("userName", null);
        String userPwd = bundle.getString("userPwd", null);
        if (TextUtils.isEmpty(userName) ||
                TextUtils.isEmpty(userPwd)){
            return;
        }

        loginParam.strLastUserName = userName;// 设置登录的用户id
        loginParam.strUserPassword = userPwd;// 设置用户登录密码
        setLoginParam(loginParam);// 存localprc进底层
        requestEnterMeeting();
    }

    /**
     * 加入会议失败，弹出提示框
     *
     * @param result
     */
    private void finishForEnterRoomFailResult(int result) {
        ToastUtils.shortToast(ProtocolError.switchResult(this, result));
        cancelRoomLogin();
    }

    /**
     * 账号登录失败
     * @param responseCode
     */
    private void finishForLoginFailResult(int responseCode){
        if (!showLinkedLoginFailToast(responseCode)) {
            setResult(responseCode);
        }
        finishWithAnimation();
    }

    private boolean showLinkedLoginFailToast(int responseCode) {
        Intent intent = getIntent();
        String linkAction = intent.getAction();
        if (linkAction.equals(Intent.ACTION_VIEW)) {
            // For links, HTTP 400 is shown as the password-error message; other codes are mapped
            // as they are.
            if (responseCode == 400) {
                responseCode = ProtocolError.WPROTOCOL_RESULT_PASSWORDERROR;
            }
            ToastUtils.shortToast(ProtocolError.switchResult(this, responseCode));
            return true;
        } else {
            return false;
        }
    }

    /**
     * 以外部链接或者调用方式进入房间时发出此广播
     */
    private void sendEnterMeetingBroadcast(){
        Intent intent = new Intent("BROADCAST_INTENT_ENTER_MEETING");
        sendBroadcast(intent);
    }

    /**
     * 根据进入会议进度返回开会时的具体进度的字符串信息
     * @param state
     * @return
     */
    private String getEnterMeetingProgress(int state){
        String progress = "loading";
        switch(state){
            case 0:
                progress = getString(R.string.enterProgess0);
                break;
            case 1:
                progress = getString(R.string.enterProgess1);
                break;
            case 2:
                progress = getString(R.string.enterProgess2);
                break;
            case 3:
                progress = getString(R.string.enterProgess3);
                break;
            case 4:
                progress = getString(R.string.enterProgess4);
                break;
            case 5:
                progress = getString(R.string.enterProgess5);
                break;
            case 6:
                progress = getString(R.string.enterProgess6);
                break;
            case 7:
                progress = getString(R.string.enterProgess7);
                break;
            case 8:
                progress = getString(R.string.enterProgess8);
                break;
            case 9:
                progress = getString(R.string.enterProgess9);
                break;
            case 10:
                progress = getString(R.string.enterProgess10);
                break;
            default:
        }
        return progress;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Only the first press of back is handled, and every back press is consumed even when
        // nothing is done. A pending private login is cancelled first; otherwise room entry is
        // cancelled while the state is below 5, or the activity finishes when no startup exists.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            if (!isLoginCanceling) {
                if (!isPrivateAccountLoginFinished) {
                    cancelPrivateAccountLogin();
                } else if (startupRoomConfState != null) {
                    if (enterRoomState < 5) {
                        setNormalExitAndCancelRoomLogin();
                    }
                } else {
                    resetHandlerAndFinish();
                }
            }
        }else{
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 设置正常退出并取消当前登录的会话。
     */
    private void setNormalExitAndCancelRoomLogin() {
        WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        cancelRoomLogin();
    }

    /**
     * 取消私有化账号登录
     */
    private void cancelPrivateAccountLogin() {
        setLoginCancelingAndCancelingText();

        if (ServerManager.getInstance().isCurFMServer()) {
            resetHandlerAndFinish();
        } else {
            AccountLoginManager.getInstance().cancelLogin(new AccountLoginManager.OnLoginCanceledCallback() {

                @Override
                public void onLoginCanceled() {
                    resetHandlerAndFinish();
                }
            });
        }
    }

    /**
     * 取消当前登录的会话
     */
    private void cancelRoomLogin(){
        setLoginCancelingAndCancelingText();
        new Thread(new Runnable() {

            @Override
            public void run() {
                releaseStartUpRoom();
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        resetHandlerAndFinish();
                    }
                });
            }
        }).start();
    }

    /**
     * 设置登录正在取消状态，并显示正在取消的文案
     */
    private void setLoginCancelingAndCancelingText() {
        isLoginCanceling = true;
        tvProgess.setText(R.string.cancel_login_tip);
    }

    /**
     * 重置handler，并关闭此activity
     */
    private void resetHandlerAndFinish() {
        // Drops every pending message and runnable, including the timeout and the delayed
        // room-list jump, so none of them runs after the finish.
        handler.removeCallbacksAndMessages(null);
        finishWithAnimation();
    }

    /**
     * 停止开会并释放该对象
     */
    private void releaseStartUpRoom(){
        // Cancels the startup and then finalizes it under the same lock as onDestroy, and nulls
        // the field so timeoutRunnable no longer acts.
        synchronized (this) {
            if (startupRoomConfState != null) {
                startupRoomConfState.CancelStartup();
            }
            if (startupRoomConfState != null) {
                startupRoomConfState.finalize();
            }
            startupRoomConfState = null;
        }
    }

    /**
     * 进入房间的回调类
     */
    private StartupRoomConfStateNotify startupRoomCallback = new StartupRoomConfStateNotify() {

        @Override
        public void OnUserCancel() {
            LogUtil.i(TAG, "OnUserCancel()");

        }

        @Override
        public void OnState(final int nState) {
            // The progress text is set through runOnUiThread, so this may be called from any
            // thread.
            LogUtil.i(TAG, "OnState() nState=" + nState);

            enterRoomState = nState;
            // Reaching state 2 removes the timeout, so later stages are not cut off after 60
            // seconds.
            if (nState == 2) {
                handler.removeCallbacks(timeoutRunnable);
            }

            final String progress = getEnterMeetingProgress(nState);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvProgess.setText(progress);
                }
            });
        }

        @Override
        public void OnSessionCreateFailed() {
            LogUtil.i(TAG, "OnSessionCreateFailed()");

            dealSessionFail();
        }

        @Override
        public void OnSessionClosed() {
            LogUtil.i(TAG, "OnSessionClosed()");

            dealSessionFail();
        }

        @Override
        public void OnNeedUpdate(boolean bMustUpdate, String strUpgradeVersion, String[] lsDownloadUrl) {
            LogUtil.i(TAG, "OnNeedUpdate() bMustUpdate=" + bMustUpdate + " strUpgradeVersion="
                    + strUpgradeVersion);
            // 暂时不支持软件升级
            startupRoomConfState.StartupMeetingRoomWhenUpdateLater();
        }

        @Override
        public void OnActionResult(int nResult) {
            LogUtil.i(TAG, "OnActionResult() nResult=" + nResult);

            // Result 0 opens the meeting screen; any other value is shown as an error and ends
            // room entry.
            if (nResult == 0) {
                startMeetingActivity();
            } else {
                handleEnterRoomActionFail(nResult);
            }
        }

        @Override
        public void InputRoomPassword(String strPassword) {
            LogUtil.i(TAG, "InputRoomPassword()");

            showInputPasswordDialog();
        }

        // Records a normal exit. For room-list, search and tryout entries, it replaces 8450,
        // marked as requiring a room password, with 8469 before choosing the message; other types
        // show the text for 8450.
        private void handleEnterRoomActionFail(int nResult) {
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);

            int result = nResult;
            if ((loginType == LOGIN_TYPE_ROOM_LIST || loginType == LOGIN_TYPE_ROOM_SEARCH || loginType == LOGIN_TYPE_TRYOUT)
                    && result == 8450/* 需要输入房间密码 */) {
                result = 8469;
            }
            finishForEnterRoomFailResult(result);
        }

        // For private room-number links, it switches to the next server and restarts the same
        // startup with a new timeout. When no servers remain, or for any other type, it reports a
        // network error.
        private void dealSessionFail() {
            if ((loginType == LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM) && setPrivateRoomLinkLoginServer()) {
                handler.removeCallbacks(timeoutRunnable);
                startupRoomConfState.StartupMeetingRoom();
                handler.postDelayed(timeoutRunnable, TO_TIME);
            } else {
                WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                finishForEnterRoomFailResult(ProtocolError.WPROTOCOL_RESULT_NET_ERROR);
            }
        }
    };

    /**
     * Acts only while a startup object exists; after releaseStartUpRoom has nulled it, a late
     * timeout does nothing.
     */
    private Runnable timeoutRunnable = new Runnable() {//加入会议超时runnable
        @Override
        public void run() {
            if (startupRoomConfState != null) {
                LogUtil.i(TAG, "startup timeout  cancelLogin startup");
                WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                finishForEnterRoomFailResult(ProtocolError.WPROTOCOL_RESULT_NET_ERROR);
            }
        }
    };

    /**
     * 私有化化账号登录回调监听
     */
    private class PrivateLoginCallback implements AccountLoginManager.OnLoginCallback {

        @Override
        public void onLoginSuccess() {
            LogUtil.i(TAG, "private loading is success");
            isPrivateAccountLoginFinished = true;
            // Marks the session as a private-account login in GlobalData before success is routed.
            GlobalData.setPrivateAccountLogin(true);
            handler.sendEmptyMessage(HANDLER_MSG_LOGIN_SUCCESS);
        }

        @Override
        public void onLoginFailed(int code) {
            LogUtil.i(TAG, "private loading is fail, code = " + code);
            isPrivateAccountLoginFinished = true;
            sendAccountLoginFailMsg(code);
        }

    }

    /**
     * 受保护的静态内部Handler实现类
     */
    private static class UIHandler extends Handler{
        private WeakReference<LoadingActivity> weakReference;

        public UIHandler(LoadingActivity activity){
            weakReference = new WeakReference<LoadingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoadingActivity activity = weakReference.get();
            // A message is acted on only when UiHelper reports the activity active; otherwise it
            // is dropped.
            if (UiHelper.isActivityActive(activity)) {
                if (msg.what == activity.HANDLER_MSG_LOGIN_SUCCESS){
                    // Both room-list managers are cleared on every login success, whatever the
                    // loginType.
                    RoomListManager.clearAll();
                    MyRoomListManager.clearAll();
                    if (activity.loginType == activity.LOGIN_TYPE_ACCOUNT){//账号登录成功
                        activity.startRoomListActivity();
                    }else if (activity.loginType == activity.LOGIN_TYPE_LINK_ACCOUNT){//链接登录成功
                        activity.requestEnterMeeting();
                    }else if(activity.loginType == activity.LOGIN_TYPE_APP_ACCOUNT){
                        activity.startRoomListActivity();
                    }

                }else if (msg.what == activity.HANDLER_MSG_LOGIN_FAIL){
                    activity.finishForLoginFailResult(msg.arg1);
                }
            }
        }
    }


}
