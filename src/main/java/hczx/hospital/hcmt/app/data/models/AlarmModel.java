/*
 * Holds one alarm message as ten String fields: id, category, prompt text, jump target, date,
 * time, memo, status, ring id and index. Each field is set and read through a plain getter and
 * setter with no checks, so any of them may be null or empty. The class is Serializable so a whole
 * instance can be stored or passed on, and toString prints every field.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Every field is a String, including the date, time and index, so a caller that sorts or compares
 * alarms by them must parse them first. No field has a default value, so an unset field stays
 * null.
 */
public class AlarmModel implements Serializable {
    //消息ID
    private String almId;
    //消息分类
    private String almCls;
    //提示语
    private String almContent;
    //跳转Id
    private String almStep;
    //日期
    private String almDate;
    //时间
    private String almTime;
    //备注
    private String almMemo;
    //状态
    private String openCls;
    //提示音id
    private String ringId;
    //数据的index
    private String almIndex;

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

    public String getAlmContent() {
        return almContent;
    }

    public void setAlmContent(String almContent) {
        this.almContent = almContent;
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

    public String getOpenCls() {
        return openCls;
    }

    public void setOpenCls(String openCls) {
        this.openCls = openCls;
    }

    public String getRingId() {
        return ringId;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public String getAlmIndex() {
        return almIndex;
    }

    /**
     * The index is stored as text like every other field, and nothing here checks that it parses
     * as a number.
     */
    public void setAlmIndex(String almIndex) {
        this.almIndex = almIndex;
    }

    @Override
    public String toString() {
        // Each field value is wrapped in single quotes, and a null field prints as the text null,
        // so almId='null' looks the same whether the field was unset or held that literal word.
        return "AlarmModel{" +
                "almId='" + almId + '\'' +
                ", almCls='" + almCls + '\'' +
                ", almContent='" + almContent + '\'' +
                ", almStep='" + almStep + '\'' +
                ", almDate='" + almDate + '\'' +
                ", almTime='" + almTime + '\'' +
                ", almMemo='" + almMemo + '\'' +
                ", openCls='" + openCls + '\'' +
                ", ringId='" + ringId + '\'' +
                ", almIndex='" + almIndex + '\'' +
                '}';
    }
}
