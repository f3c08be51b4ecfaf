/*
 * Holds one service record as a flat set of String fields, each set through its setter and read
 * back through the matching getter. No method converts or checks a value. Every field is a String,
 * so a whole record can be serialized, and ServicesModel collects several of these records in its
 * clinSerReg list.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

public class ServiceModel implements Serializable {

    private String outpatientNo;
    private String name;
    private String sex;
    /**
     * Age is text, not a number. Comparing or sorting by age needs parsing by the caller, and the
     * caller must also handle empty or non-numeric values.
     */
    private String age;
    private String clinicNo;
    /**
     * Like birth, treatDate stays as text. No date format is parsed or enforced here, so two
     * records may hold dates in different forms.
     */
    private String treatDate;
    private String doorCallLogo;
    private String firReLogo;
    private String birth;
    /**
     * The code and the type text are set through separate setters. Nothing keeps idCardTypeCode
     * and idCordType in step, so changing one leaves the other as it was.
     */
    private String idCardTypeCode;
    private String idCordType;
    private String idCordNo;
    private String phone;
    private String resDocName;
    /**
     * payTypeCode and payType are set independently. Updating one does not update the other, so a
     * caller that changes the payment type should set both.
     */
    private String payTypeCode;
    private String payType;
    private String treatName;
    private String docDepName;
    /**
     * As with the other code and name pairs, clinicSymCode and clinicSymName are stored separately
     * and never checked against each other.
     */
    private String clinicSymName;
    private String clinicSymCode;
    private String inqResult;

    /**
     * Each getter returns the stored value unchanged. Any field whose setter was never called
     * reads as null.
     */
    public String getOutpatientNo() {
        return outpatientNo;
    }

    /**
     * Each setter stores its argument as given. Null, empty or padded text is accepted without
     * trimming or rejection.
     */
    public void setOutpatientNo(String outpatientNo) {
        this.outpatientNo = outpatientNo;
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

    public String getClinicNo() {
        return clinicNo;
    }

    public void setClinicNo(String clinicNo) {
        this.clinicNo = clinicNo;
    }

    public String getTreatDate() {
        return treatDate;
    }

    public void setTreatDate(String treatDate) {
        this.treatDate = treatDate;
    }

    public String getDoorCallLogo() {
        return doorCallLogo;
    }

    public void setDoorCallLogo(String doorCallLogo) {
        this.doorCallLogo = doorCallLogo;
    }

    public String getFirReLogo() {
        return firReLogo;
    }

    public void setFirReLogo(String firReLogo) {
        this.firReLogo = firReLogo;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getIdCardTypeCode() {
        return idCardTypeCode;
    }

    public void setIdCardTypeCode(String idCardTypeCode) {
        this.idCardTypeCode = idCardTypeCode;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResDocName() {
        return resDocName;
    }

    public void setResDocName(String resDocName) {
        this.resDocName = resDocName;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTreatName() {
        return treatName;
    }

    public void setTreatName(String treatName) {
        this.treatName = treatName;
    }

    public String getDocDepName() {
        return docDepName;
    }

    public void setDocDepName(String docDepName) {
        this.docDepName = docDepName;
    }

    public String getClinicSymName() {
        return clinicSymName;
    }

    public void setClinicSymName(String clinicSymName) {
        this.clinicSymName = clinicSymName;
    }

    public String getClinicSymCode() {
        return clinicSymCode;
    }

    public void setClinicSymCode(String clinicSymCode) {
        this.clinicSymCode = clinicSymCode;
    }

    public String getInqResult() {
        return inqResult;
    }

    public void setInqResult(String inqResult) {
        this.inqResult = inqResult;
    }

    /**
     * The output lists every field in quotes, including the phone and idCordNo values. Unset
     * fields print as 'null'.
     */
    @Override
    public String toString() {
        return "ServiceModel{" +
                "outpatientNo='" + outpatientNo + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", clinicNo='" + clinicNo + '\'' +
                ", treatDate='" + treatDate + '\'' +
                ", doorCallLogo='" + doorCallLogo + '\'' +
                ", firReLogo='" + firReLogo + '\'' +
                ", birth='" + birth + '\'' +
                ", idCardTypeCode='" + idCardTypeCode + '\'' +
                ", idCordType='" + idCordType + '\'' +
                ", idCordNo='" + idCordNo + '\'' +
                ", phone='" + phone + '\'' +
                ", resDocName='" + resDocName + '\'' +
                ", payTypeCode='" + payTypeCode + '\'' +
                ", payType='" + payType + '\'' +
                ", treatName='" + treatName + '\'' +
                ", docDepName='" + docDepName + '\'' +
                ", clinicSymName='" + clinicSymName + '\'' +
                ", clinicSymCode='" + clinicSymCode + '\'' +
                ", inqResult='" + inqResult + '\'' +
                '}';
    }
}
