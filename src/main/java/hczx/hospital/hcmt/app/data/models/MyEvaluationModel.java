/*
 * Carries one evaluation record together with details of the evaluated doctor, office and
 * hospital, as a flat serializable bean with a getter and setter for each field. Every value,
 * including identifiers and the evaluation time, is held as text exactly as received. Nothing is
 * parsed, checked or derived.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 我的评价
 *
 */

public class MyEvaluationModel implements Serializable {

    /**
     * Identifier of the evaluation record itself, kept apart from sysUserId and hosId.
     */
    private String evaId;
    private String sysUserId;
    private String photo;  // 头像
    private String name;  // 名字
    private String levelName;  // 医生等级
    private String idCardNo;  // 身份证
    private String hosId;
    private String hosName;  // 医院名称
    private String offName;  // 科室名称
    private String advAntage;  // 擅长诊断
    private String strCls;   // 评价等级
    private String evaCont;  // 评价内容
    /**
     * Kept as text, so any sorting or date formatting is left to the caller.
     */
    private String evaDttm;  // 评价的时间
    /**
     * Extra value held as a plain string; the class gives it no structure or meaning.
     */
    private String data;

    public String getEvaId() {
        return evaId;
    }

    public void setEvaId(String evaId) {
        this.evaId = evaId;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getOffName() {
        return offName;
    }

    public void setOffName(String offName) {
        this.offName = offName;
    }

    public String getAdvAntage() {
        return advAntage;
    }

    public void setAdvAntage(String advAntage) {
        this.advAntage = advAntage;
    }

    public String getStrCls() {
        return strCls;
    }

    public void setStrCls(String strCls) {
        this.strCls = strCls;
    }

    public String getEvaCont() {
        return evaCont;
    }

    public void setEvaCont(String evaCont) {
        this.evaCont = evaCont;
    }

    public String getEvaDttm() {
        return evaDttm;
    }

    public void setEvaDttm(String evaDttm) {
        this.evaDttm = evaDttm;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Lists all fourteen fields in declaration order, which differs from the order of the
     * accessors above.
     */
    @Override
    public String toString() {
        return "MyEvaluationModel{" +
                "evaId='" + evaId + '\'' +
                ", sysUserId='" + sysUserId + '\'' +
                ", photo='" + photo + '\'' +
                ", name='" + name + '\'' +
                ", levelName='" + levelName + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", hosId='" + hosId + '\'' +
                ", hosName='" + hosName + '\'' +
                ", offName='" + offName + '\'' +
                ", advAntage='" + advAntage + '\'' +
                ", strCls='" + strCls + '\'' +
                ", evaCont='" + evaCont + '\'' +
                ", evaDttm='" + evaDttm + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
