/*
 * Holds the queue details of one visit number: patient, office, exam class, date and time, plus
 * the doctors to queue for. All values are raw strings from deserialization, and age, date and
 * time are not parsed here.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 排队信息 of a visit number, with the doctors to queue for.
 */
public class QueueModel implements Serializable {
    private String menCode;
    private String officeName;
    private String examCls;
    private String name;
    private String sex;
    private String age;
    private String date;
    private String time;
    /**
     * May be null or empty, and the class guards against neither case.
     */
    private List<DoctorQueueModel> doctors;

    public String getMenCode() {
        return menCode;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getExamCls() {
        return examCls;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public List<DoctorQueueModel> getDoctors() {
        return doctors;
    }
}
