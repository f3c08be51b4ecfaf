/*
 * Settings screen that shows the chosen video-receive mode, lets the user change it through a
 * radio dialog, opens the about and feedback screens, and passes logout on to the host activity.
 * onCreateView builds all views, including the dialog's content view, then wires listeners and
 * loads the stored mode; that order matters because initData uses the dialog view and radio
 * buttons that initView created. The mode is kept both in receiveVideoType and in storage through
 * XmlUtil: the radio listener writes both and refreshes the label, while onResume re-reads storage
 * to redraw the label. Each click also reports an event through UmsAgent.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.AboutActivity;
import com.drabefen.fastmeetingcloud.activity.FeedbackActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.wbtech.ums.UmsAgent;

public class SettingFragment extends Fragment implements View.OnClickListener {
    // 接收视频类型
    private TextView tvReceiveVideo;
    // 关于软件
    private RelativeLayout rlAbout;
    // 接收视频布局
    private RelativeLayout rlReceiveVideo;
    // 意见反馈布局
    private RelativeLayout rlFeedback;
    // 退出登录按钮
    private Button btnExit;

    // 视频类型Dialog
    private Dialog receiveVideoTypeDialog;
    private View receiveVideoTypeDialogView;
    private RadioGroup rgReceiveVideo;
    private RadioButton rbReceiveNo;
    private RadioButton rbReceiveWifi;
    private RadioButton rbReceiveWifiAndData;

    // 0：不接收，1：仅WiFi，2：WiFi和移动数据
    private int receiveVideoType = Constant.VIDEO_RECEIVE_WIFI_DATA;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingView = inflater.inflate(R.layout.fragment_setting, null);
        initView(settingView);
        initData();
        return settingView;
    }

    /**
     * 初始化View
     */
    private void initView(View parentView) {
        rlReceiveVideo = (RelativeLayout) parentView.findViewById(R.id.rl_receive_video);
        rlAbout = (RelativeLayout) parentView.findViewById(R.id.rl_about);
        tvReceiveVideo = (TextView) parentView.findViewById(R.id.tv_receive_video);
        rlFeedback = (RelativeLayout) parentView.findViewById(R.id.rl_feedback);
        btnExit = (Button) parentView.findViewById(R.id.btn_exit_login);

        // 接收视频类型对话框
        receiveVideoTypeDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_receive, null);
        rgReceiveVideo = (RadioGroup) receiveVideoTypeDialogView.findViewById(R.id.rg_receive_video);
        rbReceiveNo = (RadioButton) receiveVideoTypeDialogView.findViewById(R.id.rb_receive_video_no);
        rbReceiveWifi = (RadioButton) receiveVideoTypeDialogView.findViewById(R.id.rb_receive_video_wifi);
        rbReceiveWifiAndData = (RadioButton) receiveVideoTypeDialogView.findViewById(R.id.rb_receive_video_wifi_and_data);

        // The feedback row is hidden with GONE unless ServerManager reports isCurFMServer, so its
        // click branch cannot be reached from the screen in that case.
        if (!ServerManager.getInstance().isCurFMServer()) {
            rlFeedback.setVisibility(View.GONE);
        }
    }

    private void initData() {
        rlReceiveVideo.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);
        btnExit.setOnClickListener(this);

        // 接收视频类型对话框
        receiveVideoTypeDialog = new Dialog(getActivity(), R.style.inputRoomPasswordDialog);
        receiveVideoTypeDialog.setContentView(receiveVideoTypeDialogView);
        rgReceiveVideo.setOnCheckedChangeListener(new ReceiveVideoChangeListener());
        // The listener is attached before the stored mode is checked, so this first setChecked
        // already runs onCheckedChanged: it logs an event, writes the same value back, sets the
        // label and dismisses the dialog that is not yet shown.
        receiveVideoType = XmlUtil.getReceiveVideo(getActivity());
        setRadioButtonCheck(receiveVideoType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_receive_video) {
            UmsAgent.onEvent(getActivity(), "setting_receive");
            showReceiveVideoTypeDialog();
        } else if (id == R.id.rl_about) {
            UmsAgent.onEvent(getActivity(), "setting_about");
            startAboutActivity();
        } else if (id == R.id.btn_exit_login) {
            UmsAgent.onEvent(getActivity(), "setting_quit");
            // Assumes the host activity is RoomListActivity; any other host makes this cast throw
            // ClassCastException.
            RoomListActivity activity = (RoomListActivity) getActivity();
            activity.showExitRoomListDialog();
        } else if (id == R.id.rl_feedback) {
            // 统计：意见反馈
            UmsAgent.onEvent(getActivity(), "setting_feedback");
            startFeedbackActivity();
        }
    }

    /**
     * 将receive视频类型转换为String后在主界面布局中显示
     */
    private void displayReceiveVideoType(int type) {
        // A type outside the three constants matches no case and leaves the label text as it was.
        switch (type) {
            case Constant.VIDEO_RECEIVE_NULL:
                tvReceiveVideo.setText(getString(R.string.receive_video_no));
                break;

            case Constant.VIDEO_RECEIVE_WIFI:
                tvReceiveVideo.setText(getString(R.string.receive_video_wifi));
                break;

            case Constant.VIDEO_RECEIVE_WIFI_DATA:
                tvReceiveVideo.setText(getString(R.string.receive_video_wifi_and_data));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads storage rather than the field, so the label shows whatever value was last saved.
        int type = XmlUtil.getReceiveVideo(getActivity());
        displayReceiveVideoType(type);
    }

    // 开启关于界面
    private void startAboutActivity() {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        getActivity().startActivity(intent);
        // Called right after startActivity so the custom enter and exit animations apply to this
        // launch.
        getActivity().overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    // 开启意见反馈
    private void startFeedbackActivity() {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 根据receiveVideoType来设置RadioButton的选中项
     */
    private void setRadioButtonCheck(int receiveVideoType) {
        // Checking one button unchecks the others in the group; an unknown value checks nothing
        // and keeps the previous selection.
        switch (receiveVideoType) {
            case Constant.VIDEO_RECEIVE_NULL:
                rbReceiveNo.setChecked(true);
                break;

            case Constant.VIDEO_RECEIVE_WIFI:
                rbReceiveWifi.setChecked(true);
                break;

            case Constant.VIDEO_RECEIVE_WIFI_DATA:
                rbReceiveWifiAndData.setChecked(true);
                break;
        }
    }

    /**
     * 监听接收视频类型设置
     */
    private class ReceiveVideoChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only the three known ids assign a new value; any other id keeps the old
            // receiveVideoType, which is still redisplayed and saved below.
            if (checkedId == R.id.rb_receive_video_no) {
                receiveVideoType = Constant.VIDEO_RECEIVE_NULL;
                UmsAgent.onEvent(getActivity(), "setting_receive_no");
            } else if (checkedId == R.id.rb_receive_video_wifi) {
                UmsAgent.onEvent(getActivity(), "setting_receive_wifi");
                receiveVideoType = Constant.VIDEO_RECEIVE_WIFI;
            } else if (checkedId == R.id.rb_receive_video_wifi_and_data) {
                UmsAgent.onEvent(getActivity(), "setting_receive_wifiandmobile");
                receiveVideoType = Constant.VIDEO_RECEIVE_WIFI_DATA;
            }

            displayReceiveVideoType(receiveVideoType);
            // 保存视频类型
            XmlUtil.setReceiveVideo(getActivity(), receiveVideoType);
            // Dismissing right after a choice makes one tap both select and confirm.
            receiveVideoTypeDialog.dismiss();
        }

    }

    /**
     * 显示接收视频类型对话框
     */
    private void showReceiveVideoTypeDialog() {
        // Works as a toggle: a call while the dialog is visible closes it, and the analytics event
        // is sent only when it opens.
        if (receiveVideoTypeDialog.isShowing()) {
            receiveVideoTypeDialog.dismiss();
        } else {
            UmsAgent.onEvent(getActivity(), "setting_receive_load");
            receiveVideoTypeDialog.show();
        }
    }
}
