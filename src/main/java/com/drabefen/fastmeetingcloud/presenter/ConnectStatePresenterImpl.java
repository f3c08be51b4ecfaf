/*
 * Shows network and session warnings in the connection-state view. The constructor binds the view,
 * subscribes to the event bus and adds a session listener to the meeting model, and onDestroy
 * removes both, so callbacks continue until onDestroy runs. start() and bus events of type 104
 * both pass a network type through shouldShowMobileNetTips. The inner listener turns session
 * states, room closure and kicks into view messages, and these paths share the two flags.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.ConnectStateContract;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.NetUtils;
import com.drabefen.manager.model.MeetingModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConnectStatePresenterImpl implements ConnectStateContract.IConnectStatePresenter {

    private ConnectStateContract.IConnectStateView view;

    /**
     * 是否需要显示移动网络提示
     */
    private boolean showMobileNetTips;
    /**
     * Cleared by the first session state other than reconnecting or reconnected, and by a room
     * closure or kick, and never set back to true. As a result, showNetworkDisable appears at most
     * once, and not at all after a closure or kick.
     */
    private boolean isMeetingCanJoin;
    private ConnectStateListener connectStateListener;

    public ConnectStatePresenterImpl(ConnectStateContract.IConnectStateView view) {
        showMobileNetTips = true;
        isMeetingCanJoin = true;
        this.view = view;
        view.setPresenter(this);
        EventBus.getDefault().register(this);

        connectStateListener = new ConnectStateListener();
        MeetingModel.getInstance().addConnectStateListener(connectStateListener);
    }

    @Override
    public void start() {
        int netType = NetUtils.getNetType();
        if (shouldShowMobileNetTips(netType)) {
            view.showMobileNetTips();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setMobileNetTipsShowFlag(boolean notShow) {
        // The argument is inverted: true suppresses tips from start() and later network events,
        // and false allows them again.
        showMobileNetTips = !notShow;
    }

    @Override
    public void onDestroy() {
        MeetingModel.getInstance().removeConnectStateListener(connectStateListener);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BaseDto baseDto) {
        switch (baseDto.getType()) {
            case 104:
                onNetworkChanged(baseDto.getIntValue());
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 with tips allowed shows the tip and type 1 hides it. Any other type, or type 0 with
     * tips switched off, leaves the view unchanged.
     */
    private void onNetworkChanged(int netType) {
        if (shouldShowMobileNetTips(netType)) {
            view.showMobileNetTips();
        } else if (netType == 1) {
            view.hideMobileNetTips();
        }
    }

    private boolean shouldShowMobileNetTips(int netType) {
        // True only for type 0, with tips not switched off and either MeetingUtils video-receive
        // setting on.
        return netType == 0 && showMobileNetTips &&
                (MeetingUtils.receiveVideoWifiOnly()
                        || MeetingUtils.receiveVidelWifiAndData());
    }

    private class ConnectStateListener implements MeetingModel.IConnectStateListener {

        @Override
        public void onSessionStateChanged(MeetingModel.SessionState sessionState, long wSessionID) {
            if (sessionState == MeetingModel.SessionState.RECONNECTING) {
                view.showSessionReconnecting();

            } else if (sessionState == MeetingModel.SessionState.RECONNECTED) {
                view.showSessionReconnectedToast();

            } else {
                // 只提示一次网络不可用，防止出现多次提示
                if (isMeetingCanJoin) {
                    isMeetingCanJoin = false;
                    view.showNetworkDisable();
                }
            }
        }

        @Override
        public void onRoomClosed(int nReason) {
            isMeetingCanJoin = false;
            view.showRoomClosed();
        }

        @Override
        public void onUserKicked(long kickUserId) {
            isMeetingCanJoin = false;
            view.showKicked();
        }
    }
}
