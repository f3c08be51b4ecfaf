/*
 * Describes one hospital for display, and HospitalsModel delivers these in pages. Every field is a
 * String, including the score, the yes/no style flags and the favourite marker, so callers must
 * parse or compare text. Several attributes come in code and name pairs that are set separately.
 * The images are kept as five fixed URL slots rather than as a list. Nothing in the class
 * validates, derives or links any of these values.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 医院实体
 */
public class HospitalModel implements Serializable {
    /**
     * Each instance is identified by this id. Equality is not overridden, so two models with the
     * same hosId still compare as different objects.
     */
    private String hosId;
    private String hosName;
    /**
     * The score is text, so sorting or averaging needs numeric parsing first.
     */
    private String evalScore;
    /**
     * The level, type and insurance values each sit beside a matching *Name field. The setters
     * never update one from the other, so whoever fills the model must keep each pair in step.
     */
    private String hosLevel;
    private String hosLevelName;
    private String hosType;
    private String hosTypeName;
    private String insuType;
    private String insuTypeName;
    /**
     * These four flags are strings, and this class does not interpret their values. Any truth test
     * has to compare against whatever text the source sends.
     */
    private String regFlg;
    private String feeFlg;
    private String inFlg;
    private String rptFlg;
    /**
     * The phone number and address are free text with no format check.
     */
    private String hosTel;
    private String hosAddr;
    /**
     * viewUrl and headUrl are separate links with no validation, stored exactly as given.
     */
    private String viewUrl;
    /**
     * The favourite marker is a String rather than a boolean, so code that reads it must compare
     * the text.
     */
    private String isCollect;
    private String headUrl;
    /**
     * The five image slots are fixed fields. A sixth image would need a new field, a new getter
     * and setter, and a new toString entry, and slots that are not filled stay null.
     */
    private String imgUrlOne;
    private String imgUrlTwo;
    private String imgUrlThr;
    private String imgUrlFour;
    private String imgUrlFive;

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(String evalScore) {
        this.evalScore = evalScore;
    }

    public String getHosLevel() {
        return hosLevel;
    }

    public void setHosLevel(String hosLevel) {
        this.hosLevel = hosLevel;
    }

    public String getHosLevelName() {
        return hosLevelName;
    }

    public void setHosLevelName(String hosLevelName) {
        this.hosLevelName = hosLevelName;
    }

    public String getHosType() {
        return hosType;
    }

    public void setHosType(String hosType) {
        this.hosType = hosType;
    }

    public String getHosTypeName() {
        return hosTypeName;
    }

    public void setHosTypeName(String hosTypeName) {
        this.hosTypeName = hosTypeName;
    }

    public String getInsuType() {
        return insuType;
    }

    public void setInsuType(String insuType) {
        this.insuType = insuType;
    }

    public String getInsuTypeName() {
        return insuTypeName;
    }

    public void setInsuTypeName(String insuTypeName) {
        this.insuTypeName = insuTypeName;
    }

    public String getRegFlg() {
        return regFlg;
    }

    public void setRegFlg(String regFlg) {
        this.regFlg = regFlg;
    }

    public String getFeeFlg() {
        return feeFlg;
    }

    public void setFeeFlg(String feeFlg) {
        this.feeFlg = feeFlg;
    }

    public String getInFlg() {
        return inFlg;
    }

    public void setInFlg(String inFlg) {
        this.inFlg = inFlg;
    }

    public String getRptFlg() {
        return rptFlg;
    }

    public void setRptFlg(String rptFlg) {
        this.rptFlg = rptFlg;
    }

    public String getHosTel() {
        return hosTel;
    }

    public void setHosTel(String hosTel) {
        this.hosTel = hosTel;
    }

    public String getHosAddr() {
        return hosAddr;
    }

    public void setHosAddr(String hosAddr) {
        this.hosAddr = hosAddr;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getImgUrlOne() {
        return imgUrlOne;
    }

    public void setImgUrlOne(String imgUrlOne) {
        this.imgUrlOne = imgUrlOne;
    }

    public String getImgUrlTwo() {
        return imgUrlTwo;
    }

    public void setImgUrlTwo(String imgUrlTwo) {
        this.imgUrlTwo = imgUrlTwo;
    }

    public String getImgUrlThr() {
        return imgUrlThr;
    }

    public void setImgUrlThr(String imgUrlThr) {
        this.imgUrlThr = imgUrlThr;
    }

    public String getImgUrlFour() {
        return imgUrlFour;
    }

    public void setImgUrlFour(String imgUrlFour) {
        this.imgUrlFour = imgUrlFour;
    }

    public String getImgUrlFive() {
        return imgUrlFive;
    }

    public void setImgUrlFive(String imgUrlFive) {
        this.imgUrlFive = imgUrlFive;
    }

    @Override
    public String toString() {
        // Prints all twenty-three fields in declaration order. Each field added later must be
        // appended here by hand to show up in the output.
        return "HospitalModel{" +
                "hosId='" + hosId + '\'' +
                ", hosName='" + hosName + '\'' +
                ", evalScore='" + evalScore + '\'' +
                ", hosLevel='" + hosLevel + '\'' +
                ", hosLevelName='" + hosLevelName + '\'' +
                ", hosType='" + hosType + '\'' +
                ", hosTypeName='" + hosTypeName + '\'' +
                ", insuType='" + insuType + '\'' +
                ", insuTypeName='" + insuTypeName + '\'' +
                ", regFlg='" + regFlg + '\'' +
                ", feeFlg='" + feeFlg + '\'' +
                ", inFlg='" + inFlg + '\'' +
                ", rptFlg='" + rptFlg + '\'' +
                ", hosTel='" + hosTel + '\'' +
                ", hosAddr='" + hosAddr + '\'' +
                ", viewUrl='" + viewUrl + '\'' +
                ", isCollect='" + isCollect + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", imgUrlOne='" + imgUrlOne + '\'' +
                ", imgUrlTwo='" + imgUrlTwo + '\'' +
                ", imgUrlThr='" + imgUrlThr + '\'' +
                ", imgUrlFour='" + imgUrlFour + '\'' +
                ", imgUrlFive='" + imgUrlFive + '\'' +
                '}';
    }
}
