/*
 * Holds one treatment record as a flat set of String fields with matching getters and setters and
 * no checks or conversions. TreatmentsModel gathers several of these records in its diaRecords
 * list, and because every field is a String the record can be serialized whole.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

public class TreatmentModel implements Serializable {

    private String outpatientNo;
    /**
     * hosRegDate and birth stay as text. No date format is parsed or enforced, so ordering records
     * by these dates needs parsing elsewhere.
     */
    private String hosRegDate;
    private String name;
    private String sex;
    /**
     * Age is a String, so any numeric use needs the caller to parse it and to handle empty values.
     */
    private String age;
    private String birth;
    /**
     * idCordType and idCordNo are set independently. Nothing checks that the number fits the
     * stated type.
     */
    private String idCordType;
    private String idCordNo;
    /**
     * hosNo, hosArea and hosBedNo are three separate strings. Nothing here ties a bed number to an
     * area, so updating one leaves the others unchanged.
     */
    private String hosNo;
    private String hosArea;
    private String hosBedNo;
    private String nurGradeName;
    private String admDepName;
    private String resDocName;
    private String patHosDepName;
    /**
     * doctor and resDocName are distinct fields. Setting one does not change the other.
     */
    private String doctor;

    /**
     * Each getter returns the stored value unchanged, which is null until its setter has been
     * called.
     */
    public String getOutpatientNo() {
        return outpatientNo;
    }

    /**
     * Each setter stores its argument exactly as given, including null or empty text.
     */
    public void setOutpatientNo(String outpatientNo) {
        this.outpatientNo = outpatientNo;
    }

    public String getHosRegDate() {
        return hosRegDate;
    }

    public void setHosRegDate(String hosRegDate) {
        this.hosRegDate = hosRegDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getIdCordType() {
        return idCordType;
    }

    public void setIdCordType(String idCordType) {
        this.idCordType = idCordType;
    }

    public String getIdCordNo() {
        return idCordNo;
    }

    public void setIdCordNo(String idCordNo) {
        this.idCordNo = idCordNo;
    }

    public String getHosNo() {
        return hosNo;
    }

    public void setHosNo(String hosNo) {
        this.hosNo = hosNo;
    }

    public String getHosArea() {
        return hosArea;
    }

    public void setHosArea(String hosArea) {
        this.hosArea = hosArea;
    }

    public String getHosBedNo() {
        return hosBedNo;
    }

    public void setHosBedNo(String hosBedNo) {
        this.hosBedNo = hosBedNo;
    }

    public String getNurGradeName() {
        return nurGradeName;
    }

    public void setNurGradeName(String nurGradeName) {
        this.nurGradeName = nurGradeName;
    }

    public String getAdmDepName() {
        return admDepName;
    }

    public void setAdmDepName(String admDepName) {
        this.admDepName = admDepName;
    }

    public String getResDocName() {
        return resDocName;
    }

    public void setResDocName(String resDocName) {
        this.resDocName = resDocName;
    }

    public String getPatHosDepName() {
        return patHosDepName;
    }

    public void setPatHosDepName(String patHosDepName) {
        this.patHosDepName = patHosDepName;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    /**
     * Every field is printed in quotes, including idCordNo. Unset values appear as 'null'.
     */
    @Override
    public String toString() {
        return "TreatmentModel{" +
                "outpatientNo='" + outpatientNo + '\'' +
                ", hosRegDate='" + hosRegDate + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", birth='" + birth + '\'' +
                ", idCordType='" + idCordType + '\'' +
                ", idCordNo='" + idCordNo + '\'' +
                ", hosNo='" + hosNo + '\'' +
                ", hosArea='" + hosArea + '\'' +
                ", hosBedNo='" + hosBedNo + '\'' +
                ", nurGradeName='" + nurGradeName + '\'' +
                ", admDepName='" + admDepName + '\'' +
                ", resDocName='" + resDocName + '\'' +
                ", patHosDepName='" + patHosDepName + '\'' +
                ", doctor='" + doctor + '\'' +
                '}';
    }
}
