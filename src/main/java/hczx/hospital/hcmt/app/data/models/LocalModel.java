/*
 * A read-only room entry holding roomId and roomname, then the username, password, ip and port of
 * its login. All are Strings that stay null unless set reflectively.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A fixed meeting room (固定会议室) and its login.
 */
public class LocalModel implements Serializable {
    private String roomId;
    private String roomname;
    private String username;
    private String password;
    private String ip;
    /**
     * port is text, so any numeric use must parse it.
     */
    private String port;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }
}
