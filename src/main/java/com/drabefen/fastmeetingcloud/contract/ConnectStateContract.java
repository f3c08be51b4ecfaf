/*
 * Pairs a presenter and a view for connection state. The presenter gets a flag saying whether
 * mobile-network tips may be shown, plus a destroy call, and drives the view's reconnecting,
 * kicked, network-off and room-closed displays.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

public class ConnectStateContract {
    public interface IConnectStatePresenter extends IBasePresenter {
        void setMobileNetTipsShowFlag(boolean needShowMobileNetTips);
        void onDestroy();
    }

    public interface IConnectStateView extends IBaseView<IConnectStatePresenter> {
        void showSessionReconnecting();
        void showSessionReconnectedToast();
        void showMobileNetTips();
        void hideMobileNetTips();
        void showKicked();
        void showNetworkDisable();
        void showRoomClosed();
    }
}
