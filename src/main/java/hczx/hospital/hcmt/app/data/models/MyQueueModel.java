/*
 * A read-only queue entry of eleven String fields with getters only, each left null unless set
 * reflectively.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * One of the member's queue entries (我的排队).
 */
public class MyQueueModel implements Serializable {
    private String queueId;
    private String queueNo;
    private String officeName;
    private String doctorName;
    private String doctorLevel;
    /**
     * date, time and createDate are separate unparsed Strings. Combining date and time into one
     * moment is left to the caller.
     */
    private String date;
    private String time;
    private String createDate;
    /**
     * pdSts is kept raw. Unlike regSts in MyRegisterModel, it has no enum lookup here.
     */
    private String pdSts;
    /**
     * waitCnt and waitTime are text, as in DoctorQueueModel, so comparing them as numbers needs
     * parsing with null handled.
     */
    private String waitCnt;
    private String waitTime;

    public String getQueueId() {
        return queueId;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorLevel() {
        return doctorLevel;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPdSts() {
        return pdSts;
    }

    public String getWaitCnt() {
        return waitCnt;
    }

    public String getWaitTime() {
        return waitTime;
    }
}
