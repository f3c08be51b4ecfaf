/*
 * Keeps the current meeting server in the shared cached login parameters held by
 * ConfDataContainer. The address goes into LoginParam and the port into NetworkParam, each with a
 * set flag, and then both are persisted. setCurDefaultFmServer clears the flags, which
 * isCurFMServer treats as the default server. The saved-server list and the user-setting flag live
 * in ServerHelper, and this singleton delegates to it.
 */
package com.drabefen.fastmeetingcloud.model.login;

import android.text.TextUtils;

import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.util.List;

public class ServerManager {

    public static final String DEFAULT_PORT = "1089";

    /**
     * 帐号管理器是否已设置了默认的FM服务器地址
     */
    private boolean mPrivateLinkAccountServer = false;

    private static ServerManager instance = new ServerManager();

    private ServerManager() {

    }

    public static ServerManager getInstance() {
        return instance;
    }

    /**
     * 更新服务器地址和端口至SP缓存中，保存为以后的服务器地址方使用
     *
     * @param addressStr 服务器地址：IP或域名
     * @param portStr    服务器端口
     */
    public void saveServerToGlobalAndLocal(String addressStr, String portStr) {
        setServer(addressStr, portStr, true);
    }

    /**
     * Changes only the current server and does not add it to the saved list.
     */
    public void setCurServer(String addressStr, String portStr) {
        setServer(addressStr, portStr, false);
    }

    private void setServer(String addressStr, String portStr, boolean isAddToSavedServers) {
        // Empty input is ignored. A non-numeric port makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(addressStr) || TextUtils.isEmpty(portStr)) {
            return;
        }
        saveServerToGlobalLoginParam(addressStr, Integer.parseInt(portStr));
        if (isAddToSavedServers) {
            ServerHelper.saveAddressAndPortToLocal(addressStr, portStr);
        }
    }

    public void resetServerByLastConfig() {
        // The first saved entry is used only when the user-setting flag is on and the list is
        // non-empty. Otherwise the default server is restored.
        if (ServerHelper.getUserServerSetting() && ServerHelper.getSavedServers().size() != 0) {
            ServerParam mServerParam = ServerHelper.getSavedServers().get(0);
            setCurServer(mServerParam.mServerAddress, mServerParam.mServerPort);
        } else {
            setCurDefaultFmServer();
        }
    }

    void setPrivateLinkAccountServer(boolean privateLinkAccountServer) {
        mPrivateLinkAccountServer = privateLinkAccountServer;
    }

    /**
     * 参与会议因素，将服务器地址设置无最新一次的保存地址(含默认服务器地址)
     */
    void setServerToLatest() {
        // The non-default branch expects at least one saved server, because get(0) on an empty
        // list throws.
        if (isCurFMServer()) {
            setCurDefaultFmServer();
        } else {
            ServerParam mServerParam = ServerHelper.getSavedServers().get(0);
            setCurServer(mServerParam.mServerAddress, mServerParam.mServerPort);
        }
    }

    /**
     * 设置当前服务器
     *
     * @param addressStr 服务器地址
     * @param nPort      服务器端口
     */
    private void saveServerToGlobalLoginParam(String addressStr, int nPort) {
        // Ports outside 0 to 65535 are dropped silently. For example, "70000" parses but changes
        // nothing.
        if (TextUtils.isEmpty(addressStr) || nPort < 0 || nPort > 65535) {
            return;
        }

        LoginParam loginParam = ConfDataContainer.getInstance()
                .getLoginInfoFromCache();
        loginParam.bSetServerAddr = true;
        loginParam.strLastServerAddr = addressStr;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);

        NetworkParam networkParam = ConfDataContainer.getInstance()
                .getLoginNetworkParamFromCache();
        networkParam.bSetServerPort = true;
        networkParam.dwServerPort = nPort;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);

        // Both cached parameter sets are written back before persisting, so address and port are
        // saved together.
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * 还原初始服务器状态
     */
    public void setCurDefaultFmServer() {
        LoginParam loginParam = ConfDataContainer.getInstance()
                .getLoginInfoFromCache();
        loginParam.bSetServerAddr = false;
        // Only the flag is cleared on the port. dwServerPort keeps its last value, but
        // bSetServerPort false marks it as unset.
        loginParam.strLastServerAddr = "";
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);

        NetworkParam networkParam = ConfDataContainer.getInstance()
                .getLoginNetworkParamFromCache();
        networkParam.bSetServerPort = false;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(networkParam);

        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    public boolean isCurFMServer() {
        // Starts as true, so a cleared address counts as the default server. A set address returns
        // false unless it matches one of the client config's default servers, ignoring case.
        boolean bValue = true;
        LoginParam loginParam = ConfDataContainer.getInstance()
                .getLoginInfoFromCache();
        if (loginParam.bSetServerAddr) {
            bValue = false;
            ClientConfig clientConfig = ConfConfig.getInstance().ReadClientConfig();
            String[] lsDeafultServer = clientConfig.lsDefServer;
            for (String strDeaultServer : lsDeafultServer) {
                if (loginParam.strLastServerAddr.equalsIgnoreCase(strDeaultServer)) {
                    bValue = true;
                    break;
                }
            }
        }
        return bValue;
    }

    public boolean isUserServerSetting() {
        return ServerHelper.getUserServerSetting();
    }

    public void setIsUserSetServer(boolean isUserSetServer) {
        ServerHelper.setUserServerSetting(isUserSetServer);
    }

    public List<ServerParam> getSavedServers() {
        return ServerHelper.getSavedServers();
    }

    public void deleteSavedServer(ServerParam item) {
        ServerHelper.deleteServer(item);
    }
}
