/*
 * A read-only consultation record. It holds descriptive Strings followed by the username,
 * password, ip and port of the room login. Every field has only a getter and nothing here assigns
 * them, so each stays null unless set reflectively.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A remote consultation (远程会诊) with the meeting room login.
 */
public class ConModel implements Serializable {
    private String conId;
    private String consultationname;
    private String hospitalname;
    private String deptname;
    private String doctorname;
    private String doctortel;
    private String doctorintro;
    /**
     * starttime and endtime are unparsed text, and no order between them is enforced here, so
     * comparing them needs parsing first.
     */
    private String starttime;
    private String endtime;
    private String summary;
    private String remark;
    private String username;
    private String password;
    private String ip;
    /**
     * port is held as text. Turning it into a number, for example with Integer.parseInt, throws
     * NumberFormatException when it is null or not all digits.
     */
    private String port;

    public String getConId() {
        return conId;
    }

    public String getConsultationname() {
        return consultationname;
    }

    public String getHospitalname() {
        return hospitalname;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getDoctortel() {
        return doctortel;
    }

    public String getDoctorintro() {
        return doctorintro;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getSummary() {
        return summary;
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
