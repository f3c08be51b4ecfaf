/*
 * Builds and binds one row of a meeting attendee list for a BaseUser, showing the name, a role
 * icon, a main-speaker marker and microphone and camera buttons. setUserAndView stores the user
 * and recomputes every view's text, icon, visibility and enabled state from that user, from the
 * meeting type and from the local user's control permission. Calling it again rebinds the row to
 * another user. The click listeners, attached once, act on whichever user is stored at click time.
 * Clicks go to UserModel, AudioModel or UserAction, or show a toast or dialog.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.ResUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UserAction;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.wbtech.ums.UmsAgent;

public class UserItemViewHolder implements View.OnClickListener {

    private static final String TAG = "UserItemViewHolder";

    ImageView roleImageView;
    ImageView videoImageView;
    ImageView audioImageView;
    ImageView mainImageView;
    TextView userNameTextView;
    private Context mContext;
    private View rootView;
    private BaseUser user;

    /**
     * The row is inflated with attachToRoot false, so the caller must add getRootView() to the
     * parent itself.
     */
    public UserItemViewHolder(Context context, BaseUser user, ViewGroup parent) {
        mContext = context;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_user, parent, false);
        roleImageView = (ImageView) rootView.findViewById(R.id.iv_role);
        videoImageView = (ImageView) rootView.findViewById(R.id.iv_video);
        audioImageView = (ImageView) rootView.findViewById(R.id.iv_audio);
        mainImageView = (ImageView) rootView.findViewById(R.id.iv_main);
        userNameTextView = (TextView) rootView.findViewById(R.id.tv_username);

        setUserAndView(user);
        initListeners();
    }

    public View getRootView() {
        return rootView;
    }

    private void initListeners() {
        videoImageView.setOnClickListener(this);
        audioImageView.setOnClickListener(this);
        mainImageView.setOnClickListener(this);
    }

    /**
     * The user must be stored first, because each setter below reads this.user.
     */
    public void setUserAndView(BaseUser user) {
        this.user = user;
        setUserNameViewState();
        setRoleViewState();
        setMainSpeakViewState();
        setAudioViewState();
        setVideoViewState();
    }

    private void setUserNameViewState() {
        userNameTextView.setText(user.getNickName());
        userNameTextView.setTextColor(getUserNameTextColor());
    }

    /**
     * The checks run in priority order, so an active main speaker who is also the chair gets the
     * speaker colour.
     */
    private int getUserNameTextColor() {
        int colorId;
        if (user.isMainSpeakerDone()) {
            colorId = ResUtils.getColor(R.color.attend_speak_color);
        } else if (user.isChair()) {
            colorId = ResUtils.getColor(R.color.attend_chair_color);
        } else {
            colorId = ResUtils.getColor(R.color.attend_noraml_color);
        }
        return colorId;
    }

    /**
     * A resource id of 0 means no role icon. INVISIBLE, not GONE, keeps the icon's space so the
     * names stay aligned.
     */
    private void setRoleViewState() {
        int resId = getRoleDrawableId();
        if (resId > 0) {
            roleImageView.setImageResource(resId);
            roleImageView.setVisibility(View.VISIBLE);
        } else {
            roleImageView.setVisibility(View.INVISIBLE);
        }
    }

    // 通过用户成员的角色得到相应图标
    private int getRoleDrawableId() {
        // The order decides which role wins: a chair who joined by telephone shows the telephone
        // icon, not the host icon.
        int resId = 0;
        if (user.isMainSpeakerDone()) {
            resId = R.drawable.ul_role_speaker;
        } else if (user.isTelephoneUser()) {
            resId = R.drawable.ul_role_telphone;
        } else if (user.isChair()) {
            resId = R.drawable.ul_role_host;
        }
        return resId;
    }

    private void setMainSpeakViewState() {
        // GONE removes the marker's space, unlike the INVISIBLE used for the role, audio and video
        // icons.
        int visibility = user.isMainSpeakerWait() ? View.VISIBLE : View.GONE;
        mainImageView.setVisibility(visibility);
    }

    private void setAudioViewState() {
        if (isAudioViewVisible()) {
            audioImageView.setVisibility(View.VISIBLE);
            setAudioViewResAndEnable(isAudioViewEnable());
        } else {
            audioImageView.setVisibility(View.INVISIBLE);
        }
    }

    // 成员有音频权限且音频设备已连接
    private boolean isAudioViewVisible() {
        return user.checkAudioPermission() && user.isAudioDeviceConnected();
    }

    // 是否可以操作麦克风按钮：本地用户可以；非电话用户需本地用户有控制远端权限
    private boolean isAudioViewEnable() {
        boolean hasControlPermission =
                UserModel.getInstance().getLocalUser().checkControlRemotePermission();
        // For example, a remote telephone user stays disabled even when the local user has control
        // permission, while the local user's own button is always enabled.
        return user.isLocalUser() || (!user.isTelephoneUser() && hasControlPermission);
    }

    /**
     * The icon is chosen before setEnabled, so both the image and the enabled state follow the
     * same flag.
     */
    private void setAudioViewResAndEnable(boolean enable) {
        if (enable) {
            setAudioViewEnableRes();
        } else {
            setAudioViewDisableRes();
        }
        audioImageView.setEnabled(enable);
    }

    private void setAudioViewDisableRes() {
        // Done and waiting states share one disabled icon, so only the enabled icons tell the two
        // apart.
        if (user.isSpeechDone()) {
            audioImageView.setImageResource(R.drawable.ul_microphone_applied_disable);
        } else if (user.isSpeechWait()) {
            audioImageView.setImageResource(R.drawable.ul_microphone_applied_disable);
        } else {
            audioImageView.setImageResource(R.drawable.ul_microphone_disable);
        }
    }

    private void setAudioViewEnableRes() {
        if (user.isSpeechDone()) {
            audioImageView.setImageResource(R.drawable.ul_microphone_applied);
        } else if (user.isSpeechWait()) {
            audioImageView.setImageResource(R.drawable.ul_microphone_appling);
        } else {
            audioImageView.setImageResource(R.drawable.ul_microphone);
        }
    }

    /**
     * A hidden camera keeps its previous image and enabled state, which are updated only while it
     * is visible.
     */
    private void setVideoViewState() {
        if (isVideoViewVisible()) {
            videoImageView.setVisibility(View.VISIBLE);
            setVideoViewResAndEnable(isVideoViewEnable());
        } else {
            videoImageView.setVisibility(View.INVISIBLE);
        }
    }

    // 用户有视频设备、有视频权限且不是音频会议
    private boolean isVideoViewVisible() {
        boolean isAudioProduct = MeetingModel.getInstance().isAudioMeeting();
        return user.isVideoDeviceConnected() && user.checkVideoPermission() && !isAudioProduct;
    }

    // 本地用户可以，或本地用户有控制远端权限
    private boolean isVideoViewEnable() {
        return user.isLocalUser() ||
                UserModel.getInstance().getLocalUser().checkControlRemotePermission();
    }

    /**
     * The camera has two states, video on or not, times enabled or disabled, giving four icons.
     * For example, a remote user with video on, seen without control permission, shows
     * ul_camera_applied_disable.
     */
    private void setVideoViewResAndEnable(boolean enabled) {
        int imageResId;
        if (enabled) {
            imageResId = user.isVideoDone() ? R.drawable.ul_camera_applie : R.drawable.ul_camera;
        } else {
            imageResId = user.isVideoDone() ? R.drawable.ul_camera_applied_disable :
                    R.drawable.ul_camera_disable;
        }
        videoImageView.setImageResource(imageResId);
        videoImageView.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_main) {
            onMainClick();
        } else if (viewId == R.id.iv_video) {
            onVideoClick();
        } else if (viewId == R.id.iv_audio) {
            onAudioClick();
        }
    }

    private void onMainClick() {
        UserModel.getInstance().dealMainSpeaker(user);
    }

    private void onVideoClick() {
        UmsAgent.onEvent(mContext, "attendees_list_cam");
        // The branches are tested in order. The toast case applies only to the local user's own
        // row when receiving video is disabled. The second case applies when the local attendee is
        // not main speaker but someone is; it shows the dialog only if the local video is off and
        // otherwise does nothing. Every other click goes to UserAction.onVideo.
        if (MeetingUtils.isReceiveVideoDisable() && user.isLocalUser()) {
            ToastUtils.shortToast(R.string.reveive_video_disable_toast);
        } else if (isLocalAttenderAndRemoteMainSpeaker()){
            if(user.isVideoNone()) {
                // 本地是与会者且远程有主讲人
                new ApplyMainDialog(mContext).setMsgText(R.string.has_main_operate)
                        .show();
            }
        } else {
            UserAction.onVideo(mContext, user);
        }
    }

    private void onAudioClick() {
        UmsAgent.onEvent(mContext, "attendees_list_mic");
        AudioModel.getInstance().broadcastAudio(user);
    }

    // 本地用户是与会者且有主讲人
    private boolean isLocalAttenderAndRemoteMainSpeaker() {
        boolean hasMainSpeaker = UserModel.getInstance().haveMainSpeaker();
        return user.isLocalUser() && user.isAttender() && !user.isMainSpeakerDone()
                && hasMainSpeaker;
    }

}
