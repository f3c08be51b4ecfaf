/*
 * Describes one collected entry: its own id, the id of the item it refers to, and the detail page
 * type as a code plus a label. It also holds a picture, subject, summary, date, link and rating,
 * the hospital level, type and insurance each as a code plus a display name, and four flags. All
 * twenty values are Strings passed through plain getters and setters with no checks, and the class
 * is Serializable so whole entries can be stored or passed along.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Each code field and its name field are set independently, so nothing keeps hosLevel in step with
 * hosLevelName, hosType with hosTypeName, or insuType with insuTypeName. A caller that changes one
 * of a pair must change the other itself.
 */
public class CollectModel implements Serializable {
    //id
    private String id;
    //原始Id
    private String colObjId;
    //详情页面类型
    private String colCls;
    //详情页面名称
    private String colClsName;
    //图片
    private String imgUrl;
    //主题
    private String subject;
    //介绍
    private String abs;
    //日期
    private String pubDate;
    //详情链接
    private String dtlUrl;
    //好评率
    private String evalScore;
    //医院等级
    private String hosLevel;
    //医院等级名称
    private String hosLevelName;
    //医院类型
    private String hosType;
    //医院类型名称
    private String hosTypeName;
    //有无医保
    private String insuType;
    //医保名称
    private String insuTypeName;
    //是否可以挂号
    private String regFlg;
    //是否需要缴费
    private String feeFlg;
    //是否需要住院
    private String inFlg;
    //是否需要检查上报
    private String rptFlg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the id of the item this entry refers to, which is kept apart from id, the entry's
     * own identifier.
     */
    public String getColObjId() {
        return colObjId;
    }

    public void setColObjId(String colObjId) {
        this.colObjId = colObjId;
    }

    /**
     * colCls holds the detail page type as a code and colClsName holds its label, and neither is
     * derived from the other.
     */
    public String getColCls() {
        return colCls;
    }

    public void setColCls(String colCls) {
        this.colCls = colCls;
    }

    public String getColClsName() {
        return colClsName;
    }

    public void setColClsName(String colClsName) {
        this.colClsName = colClsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getDtlUrl() {
        return dtlUrl;
    }

    public void setDtlUrl(String dtlUrl) {
        this.dtlUrl = dtlUrl;
    }

    /**
     * The rating is kept as text, so numeric sorting or comparison needs parsing first, and the
     * caller must handle a null or empty value.
     */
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

    /**
     * regFlg, feeFlg, inFlg and rptFlg are Strings rather than booleans, so callers compare them
     * against whatever values the data source sends; nothing here defines those values.
     */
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

    @Override
    public String toString() {
        // Prints all twenty fields in declaration order, each in single quotes, so a null value
        // shows as 'null'.
        return "CollectModel{" +
                "id='" + id + '\'' +
                ", colObjId='" + colObjId + '\'' +
                ", colCls='" + colCls + '\'' +
                ", colClsName='" + colClsName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", subject='" + subject + '\'' +
                ", abs='" + abs + '\'' +
                ", pubDate='" + pubDate + '\'' +
                ", dtlUrl='" + dtlUrl + '\'' +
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
                '}';
    }
}
