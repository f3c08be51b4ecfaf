/*
 * Holds one meeting application with its times, status, and the room's login and address, all as
 * raw strings. The fields are set only by deserialization. The getters return them unchanged, and
 * times, port and status are never parsed here.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * An applied meeting (会议申请) with the meeting room login.
 */
public class OtherModel implements Serializable {
    private String meetId;
    private String meetingName;
    private String meetingAbs;
    private String starttime;
    private String endtime;
    private String status;
    private String remark;
    private String username;
    /**
     * Not transient, so Java serialization of this object writes it out with the other fields.
     */
    private String password;
    private String ip;
    private String port;

    public String getMeetId() {
        return meetId;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingAbs() {
        return meetingAbs;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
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
