/*
 * Describes one doctor: id, name, photo, level, introduction, rating, department id and name, two
 * registration flags, a list of evaluations, and the hospital id, hospital name and evaluation
 * type. Eleven fields are protected so a subclass can read and write them directly. hosId, hosName
 * and evaType are private and can be reached only through their accessors. Every value passes
 * through plain getters and setters without checks.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * DoctorTimesModel's copy constructor reads eight of the protected fields plus evals, so a field
 * added here is not copied there unless that constructor is changed as well.
 */
public class DoctorModel implements Serializable {
    //Id
    protected String id;
    //名称
    protected String name;
    //头像
    protected String photo;
    //级别
    protected String level;
    //简介
    protected String intro;
    //评价
    protected String evalScore;
    //科室Id
    protected String officeId;
    //科室名称
    protected String officeName;
    //是否挂号
    protected String isMy;
    //是否可以挂号
    protected String canReg;
    //评价列表
    protected List<EvealModel> evals;
    //医院Id
    private String hosId;
    //医院名字
    private String hosName;
    //评价类型
    private String evaType;


    /**
     * canReg and isMy are Strings, not booleans, so callers compare them against whatever values
     * the data source sends.
     */
    public String getCanReg() {
        return canReg;
    }

    public void setCanReg(String canReg) {
        this.canReg = canReg;
    }

    public String getIsMy() {
        return isMy;
    }

    public void setIsMy(String isMy) {
        this.isMy = isMy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(String evalScore) {
        this.evalScore = evalScore;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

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

    public String getEvaType() {
        return evaType;
    }

    public void setEvaType(String evaType) {
        this.evaType = evaType;
    }

    @Override
    public String toString() {
        // Prints evals in the middle of the field list and the three private hospital fields last;
        // DoctorTimesModel embeds this whole text through super.toString().
        return "DoctorModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", level='" + level + '\'' +
                ", officeId='" + officeId + '\'' +
                ", officeName='" + officeName + '\'' +
                ", intro='" + intro + '\'' +
                ", evalScore='" + evalScore + '\'' +
                ", evals=" + evals +
                ", isMy='" + isMy + '\'' +
                ", canReg='" + canReg + '\'' +
                ", hosId='" + hosId + '\'' +
                ", hosName='" + hosName + '\'' +
                ", evaType='" + evaType + '\'' +
                '}';
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object, and the
     * result may be null.
     */
    public List<EvealModel> getEvals() {
        return evals;
    }

    public void setEvals(List<EvealModel> evals) {
        this.evals = evals;
    }
}
