/*
 * Drives the server-settings screen, moving addresses and ports between the view and the
 * ServerManager singleton. start() and onSwitchClick fill blank fields from the first saved
 * server. onBack either validates and saves a custom server or falls back to the default, and only
 * then stores the switch state and leaves. Deleting a history entry that the fields currently show
 * resets them to an empty address and port "1089", then refreshes or hides the list. The view's
 * text fields hold the edited state, and each call reads them fresh.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.contract.IServerSettingContract;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.util.StringUtil;

import java.util.List;

/**
 * 设置中：服务器设置Fragment
 */
public class ServerSettingPresenterImpl implements IServerSettingContract.IServerSettingPresenter {
    private IServerSettingContract.IServerSettingView mView;
    private ServerManager serverManager;

    public ServerSettingPresenterImpl(IServerSettingContract.IServerSettingView mView) {
        this.mView = mView;
        this.mView.setPresenter(this);

        serverManager = ServerManager.getInstance();
    }

    @Override
    public void start() {

        boolean userSetting = serverManager.isUserServerSetting();
        // With an empty address and "1089", both fields take the first saved server whenever
        // history exists. With no history, the view keeps what it already holds.
        setAddressAndPortByFirstRecord("", "1089");

        mView.setServerSwitchButtonState(userSetting);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onBack(boolean userSetting) {
        // 若开启服务器设置，并且输入的地址和端口不合法，则提示错误并返回
        if (userSetting) {
            String serverAddress = mView.getCurAddress();
            String serverPort = mView.getCurPort();
            // Invalid input returns early, so nothing is saved, the switch flag is not stored and
            // the screen stays open.
            if (!StringUtil.isLegalServerAddress(serverAddress) ||
                    !StringUtil.isLegalServerPort(serverPort)) {

                mView.showServerSettingIllegal();
                return;
            }

            serverManager.saveServerToGlobalAndLocal(serverAddress, serverPort);

        } else {
            serverManager.setCurDefaultFmServer();

        }

        // Reached only after a successful validation and save call, or after the default reset.
        serverManager.setIsUserSetServer(userSetting);
        mView.quitServerSetting();
    }

    /**
     * 服务器列表展开与缩起
     */
    @Override
    public void onSpinnerClick() {
        if (serverManager.getSavedServers().size() == 0) {
            mView.showServerHistoryListEmpty();

        } else {
            mView.showServerList(serverManager.getSavedServers());
        }
    }

    /**
     * 是否自定义服务器
     */
    @Override
    public void onSwitchClick(boolean userSetting) {
        if (userSetting) {
            mView.setServerInputAndSoftInputEnable();
            // Only an empty address, or a port that is empty or still "1089", is replaced, so text
            // typed before the switch was turned on is kept.
            setAddressAndPortByFirstRecord(mView.getCurAddress(), mView.getCurPort());

        } else {
            mView.setServerInputAndSoftInputDisable();
        }
    }

    /**
     * 删除指定服务器记录
     */
    @Override
    public void onServerListDeleteClick(ServerParam server) {
        serverManager.deleteSavedServer(server);
        // Runs after the deletion, using the deleted server's own address and port for the
        // comparison.
        resetAddressAndPortIfDeleted(server);
        refreshOrDismissServerList();
    }

    /**
     * 刷新服务器历史列表或隐藏
     */
    private void refreshOrDismissServerList() {
        List<ServerParam> serverParams = serverManager.getSavedServers();
        if (serverParams.size() == 0) {
            mView.hideServerList();

        } else {
            mView.showServerList(serverParams);
        }
    }

    /**
     * 若当前使用的地址、端口是已删除的，则恢复为默认地址、端口
     *
     * @param server 已删除的服务器
     */
    private void resetAddressAndPortIfDeleted(ServerParam server) {
        // The address is compared ignoring case and the port exactly. Both fields are reset
        // only when the address and the port both match the deleted server.
        if (server.mServerAddress.equalsIgnoreCase(mView.getCurAddress())
                && server.mServerPort.equals(mView.getCurPort())) {
            mView.setServerAddress("");
            mView.setServerPort("1089");
        }
    }

    /**
     * 若地址为空，则展示服务器历史记录第一项的地址；端口为空或1089，且有服务器历史记录，则展示第一项
     */
    private void setAddressAndPortByFirstRecord(String serverAddress, String serverPort) {
        List<ServerParam> serverParams = serverManager.getSavedServers();
        if (serverParams.size() != 0) {
            if (TextUtils.isEmpty(serverAddress)) {
                mView.setServerAddress(serverParams.get(0).mServerAddress);
            }

            // For example, if the first history entry has port 8080, a port of "1089" becomes
            // "8080" while a port of "9000" is kept. The address is checked separately, so it can
            // stay while the port changes.
            if (TextUtils.isEmpty(serverPort) ||
                    "1089".equals(serverPort)) {
                mView.setServerPort(serverParams.get(0).mServerPort);
            }
        }
    }
}
