/*
 * Stores the saved server list as Gson JSON under one preference key, plus a flag for the user's
 * own server setting. Each change reads the whole list, edits it in memory and writes it back.
 */
package com.drabefen.fastmeetingcloud.model.login;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.util.ShareUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the servers the user set (newest first) and whether the user's server is in use.
 */
class ServerHelper {
    private static final String XML_SAVED_SERVERS = "saved_servers";
    private static final String XML_USER_SERVER_SETTING = "user_server_setting";

    static boolean getUserServerSetting() {
        return ShareUtil.getBoolean(HstApplication.getContext(), XML_USER_SERVER_SETTING, false);
    }

    static void setUserServerSetting(boolean userSetting) {
        ShareUtil.setShare(HstApplication.getContext(), XML_USER_SERVER_SETTING, userSetting);
    }

    static List<ServerParam> getSavedServers() {
        String json = ShareUtil.getString(HstApplication.getContext(), XML_SAVED_SERVERS, "");
        List<ServerParam> servers = new Gson().fromJson(json, new TypeToken<List<ServerParam>>() {
        }.getType());
        // Parsing gives null when nothing is stored, so callers get a list they can add to in that
        // case too.
        return servers == null ? new ArrayList<ServerParam>() : servers;
    }

    /**
     * Puts the server first in the saved list, removing an earlier entry for it.
     */
    static void saveAddressAndPortToLocal(String address, String port) {
        List<ServerParam> servers = getSavedServers();
        // Removing first keeps one entry per server. Example: saving "A.com":"80" over [a.com:80,
        // b:81] gives [A.com:80, b:81], with the new spelling in front.
        removeServer(servers, address, port);
        servers.add(0, new ServerParam(address, port));
        save(servers);
    }

    static void deleteServer(ServerParam server) {
        List<ServerParam> servers = getSavedServers();
        removeServer(servers, server.mServerAddress, server.mServerPort);
        save(servers);
    }

    private static void removeServer(List<ServerParam> servers, String address, String port) {
        // Walks backwards so that removing index i does not shift the entries still to be checked.
        // The address matches ignoring case; the port must match exactly.
        for (int i = servers.size() - 1; i >= 0; i--) {
            ServerParam saved = servers.get(i);
            if (saved.mServerAddress.equalsIgnoreCase(address) && saved.mServerPort.equals(port)) {
                servers.remove(i);
            }
        }
    }

    private static void save(List<ServerParam> servers) {
        ShareUtil.setShare(HstApplication.getContext(), XML_SAVED_SERVERS, new Gson().toJson(servers));
    }
}
