/*
 * Shows the details of one meeting room, whose id comes in the launching intent, and lets the user
 * edit, delete or share it. Each onResume asks the server for the room through HttpRequest. The
 * two HttpCallback objects parse the JSON reply with Gson and pass only message codes and payloads
 * to UIHandler, which updates the views, dismisses the progress dialog and shows toasts. A fetched
 * room is also stored in GlobalData, and doInvite later reads it from there. Deleting goes through
 * a SureDialog confirmation, and a confirmed success closes the activity.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.dialog.SureDialog;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

public class MeetingInfoActivity extends AppCompatActivity {

    private Button btnBack;
    private Button btnEdit;
    private Button btnDelete;
    private Button btnInvite;

    private TextView tvMeetingName;
    private TextView tvMeetingNumber;
    private TextView tvOnlineNumber;
    private TextView tvUserRole;

    /**
     * Created during field initialisation, so it binds to the looper of the thread that constructs
     * the activity. It holds the activity only weakly, so messages that arrive after the activity
     * is collected are dropped.
     */
    private UIHandler handler = new UIHandler(this);
    /**
     * A single listener instance serves all four buttons and tells them apart by view id.
     */
    private NoRepeatClickListener buttonClickListener = new SimpleNoRepeatClickListener();

    // 成功获得房间信息
    private final int HANDLER_MSG_ROOM_INFO = 0x01;
    // 房间删除成功
    private final int HANDLER_MSG_DELETE_ROOM_SUCCESS = 0x02;
    // 未知错误
    private final int HANDLER_MSG_UKNOW_ERROR = 0x03;
    // 删除房间失败
    private final int HANDLER_MSG_DELETE_ROOM_FAILE = 0x04;

    // 日志
    private final String TAG = "MeetingInfoActivity";

    /**
     * Set to -1 when the intent has no "roomId" extra; it is passed unchanged to both the info and
     * the delete request.
     */
    private long roomId; // 房间id
    /**
     * Written over the count in every fetched room info, so the displayed online number is the one
     * the caller passed in, not the server's.
     */
    private long curUserCount;//正在参会数
    /**
     * Only together with a user level of "1" or "2" does it reveal the edit and delete buttons.
     */
    private boolean isFromMyRoom = false;

    /**
     * Shown only when a delete is confirmed. Every handler branch except the room-info one
     * dismisses it.
     */
    private ProgressDialog progressDialog;
    private SureDialog sureDialog;

    private HttpCallback roomInfoRequestCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            if (response != null) {
                try {
                    // Reads the whole body as a string. An IOException here ends as an
                    // unknown-error toast.
                    String result = response.body().string();
                    if (TextUtils.isEmpty(result)) {
                        handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                        return;
                    }
                    LogUtil.i(TAG, result);
                    Gson gson = new Gson();
                    GsonCommon gsonCommon = gson.fromJson(result, GsonCommon.class);

                    // 成功的操作
                    MeetingRoomInfo meetingRoomInfo = gsonCommon.getRoomInfo();
                    // When the reply has no room info, nothing is posted: no toast appears and the
                    // views keep their previous text.
                    if (meetingRoomInfo != null) {
                        meetingRoomInfo.setCurUserCount(curUserCount); //设置当前正在参会人数
                        // Stored globally so that doInvite can later build the share link from the
                        // latest fetched room.
                        GlobalData.setRoomInfo(meetingRoomInfo);

                        Message message = handler.obtainMessage();
                        message.what = HANDLER_MSG_ROOM_INFO;
                        message.obj = meetingRoomInfo;
                        handler.sendMessage(message);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                }
            } else {
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
            }

        }

        @Override
        public void fail(Call call, int flag) {
            // The flag becomes the message code as is; UIHandler treats
            // HttpRequest.CODE_NETWORK_ERROR specially.
            handler.sendEmptyMessage(flag);
        }
    };
    private HttpCallback deleteCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            if (response != null) {
                try {
                    String result = response.body().string();
                    if (TextUtils.isEmpty(result)) {
                        handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                        return;
                    }
                    Gson gson = new Gson();
                    GsonCommon gsonCommon = gson.fromJson(result, GsonCommon.class);

                    // 成功的操作
                    if (gsonCommon.getResCode() == 1 && gsonCommon.getResMessage().equals("success")) {
                        // Counted as deleted only when resCode is 1 and the message is exactly
                        // "success". For example, resCode 1 with message "ok" falls through to the
                        // unknown-error branch.
                        handler.sendEmptyMessage(HANDLER_MSG_DELETE_ROOM_SUCCESS);
                    } else if (gsonCommon.getResCode() == -1) {
                        // For resCode -1 the server's own message is carried in obj and shown to
                        // the user as the toast text.
                        Message msg = handler.obtainMessage();
                        msg.what = HANDLER_MSG_DELETE_ROOM_FAILE;
                        msg.obj = gsonCommon.getResMessage();
                        handler.sendMessage(msg);
                    } else {
                        handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                }
            } else {
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
            }

        }

        @Override
        public void fail(Call call, int flag) {
            handler.sendEmptyMessage(flag);
        }
    };

    /**
     * Runs when the delete confirmation is accepted: the progress dialog goes up before the
     * request is sent, and a handler message takes it down.
     */
    private SureDialog.ClickListener clickListener = new SureDialog.ClickListener() {
        @Override
        public void sure(SureDialog dialog) {
            progressDialog.show();
            deleteRoom(roomId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_meeting_info);
        // Registers this activity with the shared activity manager; onDestroy hands the same
        // instance back through finishActivity.
        HstActivityManager.getInstance().addActivity(this);
        // The order matters: dealIntent must fill isFromMyRoom before initData calls
        // setEdtAndDelBtnVisibility, which reads it.
        dealIntent();
        initView();
        initData();
    }

    private void initView() {
        btnBack = (Button) findViewById(R.id.btn_back);
        btnEdit = (Button) findViewById(R.id.btn_edit);
        btnDelete = (Button) findViewById(R.id.btn_delete);
        btnInvite = (Button) findViewById(R.id.btn_invite);

        tvMeetingName = (TextView) findViewById(R.id.tv_meeting_name);
        tvMeetingNumber = (TextView) findViewById(R.id.tv_meeting_number);
        tvOnlineNumber = (TextView) findViewById(R.id.tv_meeting_current_number);
        tvUserRole = (TextView) findViewById(R.id.tv_meeting_role);
    }

    private void initData() {
        btnBack.setOnClickListener(buttonClickListener);
        btnEdit.setOnClickListener(buttonClickListener);
        btnDelete.setOnClickListener(buttonClickListener);
        btnInvite.setOnClickListener(buttonClickListener);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.waiting));
        sureDialog = new SureDialog(this, R.style.inputRoomPasswordDialog);
        sureDialog.setClickListener(clickListener);
        // Visibility is decided only once, here. Later room refreshes do not change which buttons
        // are shown.
        setEdtAndDelBtnVisibility();
    }

    private void dealIntent() {
        Intent intent = getIntent();
        roomId = intent.getLongExtra("roomId", -1);
        // Defaults to 0 when the caller gives no count.
        curUserCount = intent.getLongExtra("curUserCount", 0l);
        isFromMyRoom = intent.getBooleanExtra("isFromMyRoom", false);
    }

    private void setEdtAndDelBtnVisibility() {
        CurrentUserInfo currentUserInfo = GlobalData.getCurrentUserInfo();
        if (currentUserInfo != null) {
            String userLevel = currentUserInfo.getUserLevel();
            if (!TextUtils.isEmpty(userLevel)) {
                // Level "1" or "2" on a room opened from the user's own list shows edit and delete
                // and hides invite. INVISIBLE still keeps invite's space in the layout. Any other
                // level, e.g. "3", leaves the layout's defaults untouched.
                if ((userLevel.equals("2") || userLevel.equals("1")) && isFromMyRoom) {
                    btnEdit.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.VISIBLE);
                    btnInvite.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume()");
        // Fetches the room again on every resume, so the screen reloads after returning from the
        // edit activity.
        requestRoomInfo(roomId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
    }

    /**
     * 显示会议信息
     *
     * @param meetingRoomInfo
     */
    private void displayMeetingInfo(MeetingRoomInfo meetingRoomInfo) {
        if (meetingRoomInfo != null) {
            // 设置会议名称
            String roomName = meetingRoomInfo.getRoomName();
            // An empty name leaves whatever text the view already had.
            if (!TextUtils.isEmpty(roomName)) {
                tvMeetingName.setText(roomName);
            }
            // 设置房间号
            long roomId = meetingRoomInfo.getRoomId();
            // Concatenating with an empty string turns the number into display text.
            tvMeetingNumber.setText("" + roomId);
            // 设置当前参会人数
            long userCount = meetingRoomInfo.getCurUserCount();
            tvOnlineNumber.setText("" + userCount);
            // 设置用户身份信息文本
            String userRole = getUserRightString(meetingRoomInfo.getUserRight(), meetingRoomInfo.getVerifyMode());
            if (!TextUtils.isEmpty(userRole)) {
                tvUserRole.setText(userRole);
            }
            // All three action buttons are enabled whenever a room is displayed, including buttons
            // that setEdtAndDelBtnVisibility left hidden.
            btnEdit.setEnabled(true);
            btnDelete.setEnabled(true);
            btnInvite.setEnabled(true);
        }
    }


    /**
     * 请求房间信息
     */
    private void requestRoomInfo(long roomId) {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.roomInfoRequest(roomId, roomInfoRequestCallback);
    }

    /**
     * 根据用户权限与验证方式，获取用户身份信息文本
     */
    private String getUserRightString(byte userRight, int verifyMode) {
        String rightString = "";

        // Verify mode 3 makes right 1 show the same text as right 0. Traces: right 1 with mode 3
        // gives roletype0, right 1 with mode 2 gives roletype1, and right 5 gives "", which
        // displayMeetingInfo skips, so the old text stays.
        if (userRight == 0 || (verifyMode == 3 && userRight == 1)) {
            rightString = getString(R.string.metting_roletype0);
        } else if (userRight == 1) {
            rightString = getString(R.string.metting_roletype1);
        } else if (userRight == 2) {
            rightString = getString(R.string.metting_roletype2);
        } else if (userRight == 3) {
            rightString = getString(R.string.metting_roletype3);
        }
        return rightString;
    }

    private void startEditRoomActivity() {
        Intent intent = new Intent(MeetingInfoActivity.this, CreateMeetingActivity.class);
        // No extras are attached; the action string is the only marker passed to
        // CreateMeetingActivity.
        intent.setAction("INTENT_EDIT_ROOM");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    private void deleteRoom(long roomId) {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.deleteRoom(roomId, deleteCallback);
    }

    private void showDeleteRoomSuccessToastWithFinish() {
        ToastUtils.shortToast(R.string.deleteSuccess);
        // finish comes before overridePendingTransition so that the given animations apply to this
        // closing activity.
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here (repeat count 0), and returning true
        // consumes it. Repeats from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //点击返回键进行的操作
            finish();
            overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class SimpleNoRepeatClickListener extends NoRepeatClickListener {

        @Override
        protected void onNoRepeatClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    UiHelper.finishWithLeftEnterAndQuitAnimation(MeetingInfoActivity.this);
                    break;
                case R.id.btn_invite:
                    doInvite();
                    break;
                case R.id.btn_edit:
                    startEditRoomActivity();
                    break;
                case R.id.btn_delete:
                    // The cancel button is made visible after show(), each time the dialog opens.
                    sureDialog.show();
                    sureDialog.setCancelBtnVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 进行会议分享
     */
    private void doInvite() {
        MeetingRoomInfo mRoomInfo = GlobalData.getRoomInfo();

        // A registered-user URL must exist even when verify mode 3 will share the non-registered
        // one. For example, mode 3 with an empty registered URL shares nothing, even if the other
        // URL is set.
        if (mRoomInfo == null || TextUtils.isEmpty(mRoomInfo.getRegUserAttendURL())) {
            return;
        }
        String url;
        if (mRoomInfo.getVerifyMode() == 3) {
            url = mRoomInfo.getNonRegUserAttendURL();
        } else {
            url = mRoomInfo.getRegUserAttendURL();
        }
        // The shared text is the localized invite message with the URL appended directly, with no
        // separator added here.
        String text = getString(R.string.invite_msg) + url;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        // Wraps the plain-text send intent in a chooser titled with the share_to string.
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }

    /**
     * Declared static so it keeps no implicit reference to the activity; it reaches the activity
     * only through the weak reference.
     */
    private static class UIHandler extends Handler {

        private WeakReference<MeetingInfoActivity> weakReference;

        public UIHandler(MeetingInfoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MeetingInfoActivity activity = weakReference.get();
            // 界面已被回收时不再处理
            if (activity == null) {
                return;
            }
            // fail() forwards its flag unchanged as msg.what, so any flag other than the network
            // error falls to the final branch as an unknown error.
            if (msg.what == activity.HANDLER_MSG_ROOM_INFO) {
                // 获取房间完整信息成功  更新view
                MeetingRoomInfo meetingRoomInfo = (MeetingRoomInfo) msg.obj;
                // The progress dialog is left alone here, because a room-info refresh never shows
                // it.
                activity.displayMeetingInfo(meetingRoomInfo);
            } else if (msg.what == activity.HANDLER_MSG_DELETE_ROOM_SUCCESS) {
                // 房间删除成功
                activity.progressDialog.dismiss();
                activity.showDeleteRoomSuccessToastWithFinish();
            } else if (msg.what == activity.HANDLER_MSG_UKNOW_ERROR) {
                activity.progressDialog.dismiss();
                ToastUtils.shortToast(activity.getString(R.string.uknowError));
            } else if (msg.what == HttpRequest.CODE_NETWORK_ERROR) {
                // 网络错误
                activity.progressDialog.dismiss();
                ToastUtils.shortToast(activity.getString(R.string.netError));
            } else if (msg.what == activity.HANDLER_MSG_DELETE_ROOM_FAILE) {
                activity.progressDialog.dismiss();
                // obj holds the server's resMessage from deleteCallback, shown as the toast text.
                ToastUtils.shortToast((String) msg.obj);
            } else {
                activity.progressDialog.dismiss();
                ToastUtils.shortToast(activity.getString(R.string.uknowError));
            }
        }
    }

}
