/*
 * A read-only queue state for one doctor, made of six Strings with getters only.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A doctor's queue state (医生排队情况).
 */
public class DoctorQueueModel implements Serializable {
    private String name;
    private String level;
    private String intro;
    private String photo;
    /**
     * waitCnt and waitTime are text. Displaying them needs no parsing, but comparing or summing
     * them does, with null handled.
     */
    private String waitCnt;
    private String waitTime;

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getIntro() {
        return intro;
    }

    public String getPhoto() {
        return photo;
    }

    public String getWaitCnt() {
        return waitCnt;
    }

    public String getWaitTime() {
        return waitTime;
    }
}
