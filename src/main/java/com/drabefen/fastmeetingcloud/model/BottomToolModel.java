/*
 * Links the meeting's bottom toolbar to the user, meeting, whiteboard, audio and camera models.
 * The constructor gives the toolbar a back reference to this model and sets the initial button
 * states. It then subscribes to EventBus, to local user state changes and to the whiteboard
 * observable, and onDestroy must undo all three. Button presses arrive through the deal methods.
 * Each deal method first reports a toolbar event through UmsUserFactory and, where permissions
 * matter, then either acts or asks the toolbar for a toast, dialog or menu. Incoming audio, video
 * and main speaker changes, whiteboard openings and unread chat counts update the buttons.
 */
package com.drabefen.fastmeetingcloud.model;

import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.ChatEvent;
import com.drabefen.fastmeetingcloud.model.umsuser.UmsUserFactory;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.fastmeetingcloud.view.ViewState;
import com.drabefen.manager.meeting.share.WhiteBoardModel;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomToolModel implements Observer {

    private BottomToolBar bottomToolBar;
    private UserModel userModel;
    private OnUserStateChanged userStateChangedListener;

    private boolean isSharing = false;

    public BottomToolModel(BottomToolBar bottomToolBar) {
        this.bottomToolBar = bottomToolBar;
        // The toolbar keeps this model so its click handlers can call back into the deal methods.
        bottomToolBar.setBottomToolModel(this);
        this.userModel = UserModel.getInstance();

        // Button states are set from the local user before any listener is registered, so the
        // first change event finds them already valid.
        initBottomToolView();
        EventBus.getDefault().register(this);
        userStateChangedListener = new OnUserStateChanged();
        userModel.addUserStateChangedListener(userStateChangedListener);
        WhiteBoardModel.getInstance().addObserver(this);
    }

    public void initBottomToolView() {
        bottomToolBar.setSpeechButtonState(ViewState.getLocalSpeechState(userModel.getLocalUser()));
        bottomToolBar.setVideoButtonView(ViewState.getLocalVideoState(userModel.getLocalUser()));

        boolean isAudio = MeetingModel.getInstance().isAudioMeeting();
        // In an audio meeting the camera controls are hidden here, and nothing in this class shows
        // them again.
        if (isAudio) {
            bottomToolBar.setCameraLayoutVisible(View.GONE);
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        userModel.removeUserStateChangedListener(userStateChangedListener);
        WhiteBoardModel.getInstance().deleteObserver(this);
    }

    /**
     * 启停音频广播，没有权限时弹toast
     */
    public void dealSpeech() {
        // The event is reported before the permission check, so presses that a listener is refused
        // are still counted.
        eventSpeech();
        if (checkPermissionOrShowToast()) {
            AudioModel.getInstance().broadcastAudio(userModel.getLocalUser());
        }
    }

    /**
     * 如果不允许接收视频
     *      弹toast show.receive.video.disable
     * 如果允许接收视频
     *      如果没有权限
     *          toast show.no.permission
     *      如果有权限
     *          如果需要主讲人权限
     *              弹主讲人dialog
     *          如果可以直接打开视频
     *              打开前置摄像头并广播视频
     *          否则
     *              弹摄像头菜单
     */
    public void dealVideo() {
        // The checks run in order. Disabled video receiving wins, then the listener check, then
        // the main speaker dialog, then opening the front camera, and otherwise the camera menu.
        eventVideo();
        if (MeetingUtils.isReceiveVideoDisable()) {
            bottomToolBar.showReceiveVideoDisableToast();
        } else {
            if (checkPermissionOrShowToast()) {
                // Example: an attender who is not main speaker, in a meeting that has one, and who
                // is not broadcasting video gets the dialog. The same attender in a meeting
                // without a main speaker goes straight to the front camera.
                if (shouldShowMainDialogRequestByVideo()) {
                    bottomToolBar.showNormalMainSpeakerDialog();
                } else if (shouldOpenFrontCameraAndBoardCast()) {
                    // 有最高权限，或者是参会者但没有主讲人，并且没有广播视频
                    CameraDeviceController.getInstance().broadcastLocalVideo(true);
                } else {
                    // Reached for example when the user already broadcasts video, or is an
                    // attender holding main speaker without highest permission.
                    bottomToolBar.showCameraMenu();
                }
            }
        }
    }

    /**
     * Whether should show the dialog requesting main speaker. <br >
     * It should happen when:
     * <p>
     *     NO.1 Am the attender, not a host.
     *     NO.2 Have main speaker, but I don't have the permission.
     *     NO.3 Didn't broadcast video.
     * </p>
     *
     * @return whether should show dialog
     */
    private boolean shouldShowMainDialogRequestByVideo() {
        // This local variable shadows the field of the same name and is read from
        // UserModel.getInstance() again.
        UserModel userModel = UserModel.getInstance();
        BaseUser user = userModel.getLocalUser();
        boolean isAttender = user.isAttender();
        boolean isMainSpeakerDone = user.isMainSpeakerDone();
        boolean isUserVideoDone = user.isVideoDone();
        // isAttender: 参会者显示拿主讲人dialog
        return isAttender && !isMainSpeakerDone && userModel.haveMainSpeaker() && !isUserVideoDone;
    }

    /**
     * 是否应该直接打开前置摄像头并广播视频。当有以下情况同时成立时，返回true。
     * <p>
     *     第一，有最高权限，或者作为参会者，但是没有主讲人。
     *     第二，没有广播视频。
     * </p>
     *
     * @return whether should open front camera or not
     */
    private boolean shouldOpenFrontCameraAndBoardCast() {
        // True only when the user is not broadcasting video and either has highest permission or
        // is an attender in a meeting without a main speaker.
        return (userModel.getLocalUser().checkHighestPermission() ||
                (userModel.getLocalUser().isAttender() && !userModel.haveMainSpeaker())) &&
                !userModel.getLocalUser().isVideoDone();
    }

    /**
     * 弹出共享的菜单、停止共享或者show.share.main.speaker
     */
    public void dealShare() {
        eventShare();
        // Here a missing local user makes the press do nothing. checkPermissionOrShowToast itself
        // assumes a non-null local user, as dealSpeech and dealVideo do.
        if (userModel.getLocalUser() != null) {
            if (checkPermissionOrShowToast()) {
                // Sharing needs main speaker rights, so without them only the request dialog is
                // shown.
                if (!userModel.getLocalUser().isMainSpeakerDone()) {
                    bottomToolBar.showShareMainSpeakerDialog();
                } else {
                    // The toolbar's own share button state decides the branch. When idle the share
                    // menu opens. When sharing, all whiteboards are closed and a BaseDto of type
                    // 209 is posted.
                    if (!bottomToolBar.isShareButtonSharingState()) {
                        bottomToolBar.showShareMenu();
                    } else {
                        WhiteBoardModel.getInstance().closeAllWb();
                        EventBus.getDefault().post(new BaseDto(209));
                    }
                    // Refreshed after either branch so the button follows the local user's actual
                    // share state.
                    bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
                }
            }
        }
    }

    /**
     * 弹出用户菜单
     */
    public void dealUser() {
        eventUsers();
        // The user menu is not opened here. A BaseDto of type 208 is posted and left to its
        // EventBus subscribers.
        EventBus.getDefault().post(new BaseDto(208));
    }

    /**
     * 弹出聊天窗口
     */
    public void dealChat() {
        eventChat();
        EventBus.getDefault().post(new BaseDto(207));
    }

    /**
     * 弹出更多菜单
     */
    public void dealMore() {
        eventMore();
        EventBus.getDefault().post(new BaseDto(206));
    }

    /**
     * 检测有无操作权限，旁听者没有权限时弹toast
     */
    private boolean checkPermissionOrShowToast() {
        // Only the listener role is refused, and every other role passes.
        boolean isListener = userModel.getLocalUser().isListener();
        boolean isCanDo = true;
        if (isListener) {
            bottomToolBar.showListenerNoPermissionToast();
            isCanDo = false;
        }
        return isCanDo;
    }

    // 监听共享按钮的状态
    @Override
    public void update(Observable observable, Object arg) {
        // Expects arg to be a Map whose MAP_EVENT entry is a Long. Any other argument makes the
        // cast or unboxing throw.
        Map object = (Map) arg;
        int event = ((Long) object.get(WhiteBoardModel.MAP_EVENT)).intValue();
        // Only the whiteboard opening event refreshes the share button, and other whiteboard
        // events are ignored.
        if (event == WhiteBoardModel.EVENT_OPEN_WB) {
            bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
        }
    }

    /**
     * Delivered on the main thread because it changes toolbar views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatUnreadMsg(ChatEvent event){
        // Only ChatEvent type 102 is handled. A non-zero count shows the badge with that number
        // and zero hides it.
        if(event.getType() == 102){
            if(event.mMsgCount!=0){
                bottomToolBar.setUnreadMsgViewState(event.mMsgCount);
            }else {
                bottomToolBar.hideUnreadMsgView(event.mMsgCount);
            }
        }
    }

    /**
     * Each callback ignores remote users, so only the local user's changes reach the toolbar.
     */
    private class OnUserStateChanged extends UserModel.SimpleUserStateChangedListener {
        @Override
        public void onUserAudioChanged(BaseUser user) {
            if (user.isLocalUser()) {
                ViewState.SpeechState state = ViewState.getLocalSpeechState(user);
                // The toast and the button are driven by the same computed state, so they cannot
                // disagree.
                bottomToolBar.showSpeechStateToast(state);
                bottomToolBar.setSpeechButtonState(state);
            }
        }

        @Override
        public void onUserVideoChanged(BaseUser user) {
            if (user.isLocalUser()) {
                bottomToolBar.setVideoButtonView(ViewState.getLocalVideoState(user));
            }
        }

        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {
            if (user.isLocalUser()) {
                // Since user is the local user here, the share button and toast read the same
                // state from userModel.
                bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
                bottomToolBar.showMainSpeakerToast(ViewState.getLocalMainSpeakerState(userModel.getLocalUser()));
            }
        }
    }

    /*********************** bottom toolbar events begin ****************************/
    private void eventSpeech() {
        // The event helpers below only report which toolbar button was pressed. Each deal method
        // calls its helper first.
        UmsUserFactory.createUmsUser().bottomToolbarSpeechEvent();
    }

    private void eventVideo() {
        UmsUserFactory.createUmsUser().bottomToolbarVideoEvent();
    }

    private void eventShare() {
        UmsUserFactory.createUmsUser().bottomToolbarShareEvent();
    }

    private void eventUsers() {
        UmsUserFactory.createUmsUser().bottomToolbarUsersEvent();
    }

    private void eventChat() {
        UmsUserFactory.createUmsUser().bottomToolbarChatEvent();
    }

    private void eventMore() {
        UmsUserFactory.createUmsUser().bottomToolbarMoreEvent();
    }
    /*********************** bottom toolbar events end ****************************/

}
