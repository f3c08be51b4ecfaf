/*
 * A read-only course record. It holds descriptive Strings for the course, hospital, department and
 * doctor, its timing, and the username, password, ip and port used to join the room. All eighteen
 * fields are Strings with one getter each. Nothing here assigns them, so each stays null unless
 * set reflectively.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A training course (选课) with the meeting room login.
 */
public class EducationModel implements Serializable {
    private String eduId;
    private String coursename;
    private String courseclass;
    private String specialname;
    private String hospitalname;
    private String deptname;
    private String doctorname;
    /**
     * coursesize is text, so numeric use needs parsing that handles null or non-digit values.
     */
    private String coursesize;
    private String starttime;
    private String endtime;
    private String courseintro;
    private String username;
    private String password;
    private String ip;
    /**
     * username, password, ip and port form the room login, the same four fields that ConModel,
     * EmergencyModel and LocalModel carry. port stays text here as well.
     */
    private String port;
    private String coursetel;
    /**
     * courseurl is a plain String, so no address format is checked on it here.
     */
    private String courseurl;
    private String remark;

    public String getEduId() {
        return eduId;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getCourseclass() {
        return courseclass;
    }

    public String getSpecialname() {
        return specialname;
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

    public String getCoursesize() {
        return coursesize;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getCourseintro() {
        return courseintro;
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

    public String getCoursetel() {
        return coursetel;
    }

    public String getCourseurl() {
        return courseurl;
    }

    public String getRemark() {
        return remark;
    }
}
