/*
 * Pairs the server setting presenter with the view it drives. The presenter gets the back,
 * spinner, switch and history delete events; the view holds the switch, the address and port
 * inputs and the list of saved servers.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;

import java.util.List;

/**
 * Contract of the server setting screen: a user server (address and port) or the default one.
 */
public class IServerSettingContract {
    public interface IServerSettingPresenter extends IBasePresenter {
        /**
         * Back carries the switch state, so the presenter knows whether a user server was chosen
         * when leaving.
         */
        void onBack(boolean userSetting);
        void onSpinnerClick();
        void onSwitchClick(boolean userSetting);
        void onServerListDeleteClick(ServerParam server);
    }

    public interface IServerSettingView extends IBaseView<IServerSettingPresenter> {
        void setServerSwitchButtonState(boolean on);
        void setServerAddress(String serverAddress);
        void setServerPort(String serverPort);
        void quitServerSetting();
        void showServerList(List<ServerParam> serverList);
        void hideServerList();
        void showServerSettingIllegal();
        void setServerInputAndSoftInputDisable();
        void setServerInputAndSoftInputEnable();
        /**
         * Let the presenter read what the user typed into the inputs.
         */
        String getCurAddress();
        String getCurPort();
        void showServerHistoryListEmpty();
    }
}
