/*
 * A read-only help session record. It holds a name, timing, introduction and remark, then the
 * username, password, ip and port of its room login. All ten are Strings that stay null unless set
 * reflectively, because the class never assigns them.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * An emergency help session (紧急求助) with the meeting room login.
 */
public class EmergencyModel implements Serializable {
    private String emerId;
    private String emergencyname;
    /**
     * starttime and endtime are unparsed text with no order enforced, so a duration must be parsed
     * out first.
     */
    private String starttime;
    private String endtime;
    private String introduction;
    private String remark;
    private String username;
    private String password;
    private String ip;
    private String port;

    public String getEmerId() {
        return emerId;
    }

    public String getEmergencyname() {
        return emergencyname;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getIntroduction() {
        return introduction;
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
