/*
 * Holds every setting of one alarm as a String, including the date, time, delay flag and delay
 * time, with no parsing or range checks. It is Serializable, and lists of it are wrapped by
 * RequestSaveAlarmsModel so several alarms can be sent at once. Values pass through the
 * constructor or setters and come back from the getters exactly as stored, so any format rules for
 * date, time or delay must be kept by whoever builds it.
 */
package hczx.hospital.hcmt.app.data.models.request;

import java.io.Serializable;

public class RequestSaveAlarmModel implements Serializable {
    /**
     * Identifies the alarm; null or empty is accepted, since nothing here checks it.
     */
    private String almId;
    private String almCls;
    private String almStep;
    /**
     * Kept as text, so no date format is enforced.
     */
    private String almDate;
    /**
     * Also text; pairing it with almDate into a real moment is left to whoever reads these values.
     */
    private String almTime;
    private String almMemo;
    private String almContent;
    private String ringId;
    /**
     * Kept as a String rather than a boolean, so any values for on and off are a convention
     * outside this class.
     */
    private String autoDelay;
    /**
     * Text with no unit attached; nothing here links it to autoDelay.
     */
    private String delayTime;
    /**
     * Index stored as text, so ordering by it compares strings unless the reader parses it.
     */
    private String almIndex;

    /**
     * Eleven String parameters in field order; because every type is String, a misplaced argument
     * compiles, so keep the sequence almId, almCls, almStep, almDate, almTime, almMemo,
     * almContent, ringId, autoDelay, delayTime, almIndex.
     */
    public RequestSaveAlarmModel(String almId, String almCls, String almStep, String almDate, String almTime, String almMemo, String almContent, String ringId, String autoDelay, String delayTime, String almIndex) {
        this.almId = almId;
        this.almCls = almCls;
        this.almStep = almStep;
        this.almDate = almDate;
        this.almTime = almTime;
        this.almMemo = almMemo;
        this.almContent = almContent;
        this.ringId = ringId;
        this.autoDelay = autoDelay;
        this.delayTime = delayTime;
        this.almIndex = almIndex;
    }

    public String getAlmId() {
        return almId;
    }

    public void setAlmId(String almId) {
        this.almId = almId;
    }

    public String getAlmCls() {
        return almCls;
    }

    public void setAlmCls(String almCls) {
        this.almCls = almCls;
    }

    public String getAlmStep() {
        return almStep;
    }

    public void setAlmStep(String almStep) {
        this.almStep = almStep;
    }

    public String getAlmDate() {
        return almDate;
    }

    public void setAlmDate(String almDate) {
        this.almDate = almDate;
    }

    public String getAlmTime() {
        return almTime;
    }

    public void setAlmTime(String almTime) {
        this.almTime = almTime;
    }

    public String getAlmMemo() {
        return almMemo;
    }

    public void setAlmMemo(String almMemo) {
        this.almMemo = almMemo;
    }

    public String getAlmContent() {
        return almContent;
    }

    public void setAlmContent(String almContent) {
        this.almContent = almContent;
    }

    public String getRingId() {
        return ringId;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public String getAutoDelay() {
        return autoDelay;
    }

    public void setAutoDelay(String autoDelay) {
        this.autoDelay = autoDelay;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getAlmIndex() {
        return almIndex;
    }

    public void setAlmIndex(String almIndex) {
        this.almIndex = almIndex;
    }

    @Override
    public String toString() {
        // Prints all eleven values quoted in field order; nulls appear as 'null'.
        return "RequestSaveAlarmModel{" +
                "almId='" + almId + '\'' +
                ", almCls='" + almCls + '\'' +
                ", almStep='" + almStep + '\'' +
                ", almDate='" + almDate + '\'' +
                ", almTime='" + almTime + '\'' +
                ", almMemo='" + almMemo + '\'' +
                ", almContent='" + almContent + '\'' +
                ", ringId='" + ringId + '\'' +
                ", autoDelay='" + autoDelay + '\'' +
                ", delayTime='" + delayTime + '\'' +
                ", almIndex='" + almIndex + '\'' +
                '}';
    }
}
