/*
 * A read-only registration record: eighteen String fields plus restSec, with getters only, and one
 * derived accessor that maps regSts to a Constants.RegistrationStatus. No serialVersionUID is
 * declared, so Java serialization derives one from the class shape, and adding or removing a field
 * makes earlier serialized copies unreadable.
 */
package hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.util.Constants;

import java.io.Serializable;

/**
 * One of the member's registrations (我的挂号).
 */
public class MyRegisterModel implements Serializable {
    private String regId;
    private String payId;
    private String queueId;
    private String menCode;
    private String officeName;
    private String doctorId;
    private String doctorName;
    private String doctorLevel;
    private String date;
    private String time;
    private String createDate;
    /**
     * price is text, so any sum or comparison must parse it first.
     */
    private String price;
    private String paySts;
    private String paytime;
    private String regSts;
    private String regPath;
    private String regPathName;
    private String type;
    /**
     * restSec is a primitive int, so it reads 0 when never set, and an absent value cannot be told
     * apart from zero.
     */
    private int restSec;

    public String getRegId() {
        return regId;
    }

    public String getPayId() {
        return payId;
    }

    public String getQueueId() {
        return queueId;
    }

    public String getMenCode() {
        return menCode;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getDoctorId() {
        return doctorId;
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

    public String getPrice() {
        return price;
    }

    public String getPaySts() {
        return paySts;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getRegSts() {
        return regSts;
    }

    public String getRegPath() {
        return regPath;
    }

    public String getRegPathName() {
        return regPathName;
    }

    public String getType() {
        return type;
    }

    public int getRestSec() {
        return restSec;
    }

    /**
     * Looked up from regSts on every call instead of being stored, so it always follows the
     * current field. What it returns for a null or unmatched regSts is decided by
     * getStatusByValue.
     */
    public Constants.RegistrationStatus getRegistrationStatus() {
        return Constants.RegistrationStatus.getStatusByValue(regSts);
    }
}
