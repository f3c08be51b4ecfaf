/*
 * Holds one of today's visit numbers. Unlike most models here, code builds it through its
 * constructor. There are no setters, so the values stay as they were given.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A visit number of today (今日就诊号).
 */
public class TodayMenCodeModel implements Serializable {
    private String regId;
    private String menCode;
    private String officeName;
    private String date;
    private String time;

    /**
     * Stores each argument as given, with no null or format checks.
     */
    public TodayMenCodeModel(String regId, String menCode, String officeName, String date, String time) {
        this.regId = regId;
        this.menCode = menCode;
        this.officeName = officeName;
        this.date = date;
        this.time = time;
    }

    public String getRegId() {
        return regId;
    }

    public String getMenCode() {
        return menCode;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
