/*
 * Shows a remote screen share in the share-screen view and manages its loading dialog. VNC
 * callbacks from ShareScreenModel start or stop the share. Bus events attach the surface and track
 * whether a pop-up page is open, and observers on MeetingModel and VideoModel track the layout and
 * full-screen video. These paths share the boolean fields. isNotify is false from a share start
 * until the first frame notification, and the dialog is shown only in that window. Bus events
 * arrive only between start() and onStop().
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IShareScreenContract;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.view.ShareScreenView;
import com.drabefen.manager.meeting.share.ShareBeanManager;
import com.drabefen.manager.meeting.share.ShareScreenModel;
import com.drabefen.manager.meeting.share.WhiteBoardManager;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareScreenPresenterImpl implements IShareScreenContract.IShareScreenPresenter,
        ShareScreenModel.VNCStateChangeListener {
    private IShareScreenContract.IShareScreenView shareScreenContractView;

    private ShareScreenModel shareScreenModel;
    /**
     * Set by LayoutObserver when a standard or training layout shows a shared screen without
     * full-screen video. A later VNC start reads it to mark the share as showing.
     */
    private boolean isShareScreenLayout = false;
    private boolean isVncDone = false;
    private boolean isFullVideo = false;
    private boolean isPopFragment = false;
    /**
     * Cleared on VNC start and set again by vncViewMPNotify or a VNC stop. While it is false, a
     * matching layout change shows the loading dialog.
     */
    private boolean isNotify = true;


    public ShareScreenPresenterImpl(IShareScreenContract.IShareScreenView shareScreenView) {

        shareScreenContractView = shareScreenView;
        shareScreenContractView.setPresenter(this);
        shareScreenModel = ShareScreenModel.getInstance();
        // The model keeps this one ShareScreenView, built on the application context. Both a VNC
        // start and bus event type 105 attach it to the view.
        shareScreenModel.setSurfaceView(new ShareScreenView(HstApplication.getContext()));
        shareScreenModel.addVncStateChangeListener(this);
        MeetingModel.getInstance().addObserver(new LayoutObserver());
        VideoModel.getInstance().addObserver(new VideoFullScreenObserver());

    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * VNC状态改变的监听
     */
    @Override
    public void vncStateChange(final BaseUser user) {
        // Done and none are tested separately, so a user reporting neither state changes nothing
        // here.
        if (user.isVncDone()) {

            isVncDone = true;
            shareScreenContractView.setSurfaceView(shareScreenModel.getSurfaceView());
            shareScreenModel.startShareScreen(user.getUserID());
            // 当前处于共享布局时，标记共享屏幕正在显示
            if (isShareScreenLayout) {
                shareScreenModel.setShareScreenIsShowing();
            }
            // 在收到画面通知前显示加载框
            isNotify = false;
            // Shows the dialog only when the active share type is app share and no pop-up page is
            // open.
            if (ShareBeanManager.getBaseShareBeanActiveType() == RoomWndState.DataType.DATA_TYPE_APPSHARE && !isPopFragment) {

                shareScreenContractView.showLoadingDialog();
            }
        }
        if (user.isVncNone()) {
            isVncDone = false;
            shareScreenContractView.dismissLoadingDialog();
            // If the share never started, it is not stopped and no type-210 event is posted,
            // although the flags are still reset.
            if (shareScreenModel.isStartShareScreen()) {
                shareScreenModel.stopShareScreen();
                // 共享结束且没有白板时，通知关闭媒体布局
                if (WhiteBoardManager.isEmpty()) {
                    EventBus.getDefault().post(new BaseDto(210));
                }
            }

            isNotify = true;
        }

    }


    @Override
    public void vncViewMPNotify() {
        shareScreenContractView.dismissLoadingDialog();
        isNotify = true;
    }

    @Subscribe
    public void onEventMainThread(BaseDto baseDto) {

        switch (baseDto.getType()) {
            case 105:
                shareScreenContractView.setSurfaceView(shareScreenModel.getSurfaceView());
                break;
            // Types 206 to 208 mark a pop-up page as open, and type 215 clears that mark. While a
            // page is open, the loading dialog is suppressed.
            case 206:
            case 207:
            case 208:
                isPopFragment = true;
                break;
            case 215:
                isPopFragment = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        shareScreenContractView.dismissLoadingDialog();
    }

    class VideoFullScreenObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            VideoModel.VideoObserverMessage observerMessage = (VideoModel.VideoObserverMessage) arg;
            // Any message other than a full-screen switch to on clears the flag, including
            // unrelated video messages.
            if (observerMessage.getMessageType() == VideoModel.VideoNotifyType.VIDEO_FULL_SCREEN
                    && observerMessage.getChangedVideoInfo().isFullScreen) {
                isFullVideo = true;
            } else {
                isFullVideo = false;
            }
        }
    }

    class LayoutObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            MeetingInfo meetingInfo = (MeetingInfo) arg;
            // 标准或培训布局下数据区为共享屏幕，且视频未全屏时，显示共享
            if ((meetingInfo.layoutType == MeetingModel.LayoutType.CULTIVATE_LAYOUT ||
                    meetingInfo.layoutType == MeetingModel.LayoutType.STANDARD_LAYOUT)
                    && meetingInfo.dataActive == MeetingModel.DataActive.DATA_SHARE_SCREEN
                    && !isFullVideo) {

                isShareScreenLayout = true;
                shareScreenModel.setShareScreenIsShowing();
                // 已收到画面通知或有弹出页面时，不显示加载框
                if (isNotify || isPopFragment) {
                    return;
                }

                shareScreenContractView.showLoadingDialog();

            } else {
                // Leaving the share layout, or switching video to full screen, always hides any
                // pending dialog.
                isShareScreenLayout = false;
                shareScreenContractView.dismissLoadingDialog();
            }
        }
    }

}
