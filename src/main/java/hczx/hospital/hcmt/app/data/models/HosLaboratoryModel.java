/*
 * Holds one inpatient lab or exam record, and HosLaboratorysModel collects these records in
 * labRecords. Every value, identifiers and dates included, is an uninterpreted String. This class
 * has no behaviour beyond plain getters and setters and a toString that prints every field. Any
 * validation, date parsing or lookup of codes has to happen where the record is filled or read.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

public class HosLaboratoryModel implements Serializable {
    /**
     * The number-like identifiers here are Strings, so leading zeros and non-digit characters
     * survive as received.
     */
    private String hosNo; //住院号

    private String hosArea; //院区编码
    private String hosBedNo; //床位号

    /**
     * The order number, sample number and sample name are set independently, and nothing keeps
     * them consistent with one another.
     */
    private String checkNo; //检验单号
    private String checkName; //检验项目
    private String repType; //报告类型
    private String billDoc; //报告医生
    private String specNo; //标本号
    private String specName; //标本名称

    /**
     * The three dates are separate strings. No order between checkDate, examineDate and reportDate
     * is enforced, and any of them may be null.
     */
    private String checkDate; //检验时间
    private String examineDate; //检查时间
    private String reportDate; // 报告日期

    /**
     * diaCode and diaName are set separately, so nothing here keeps the name matching the code.
     */
    private String diaCode; // 诊断编码
    private String diaName; // 诊断名称

    /**
     * The sending department and the ward department are independent fields and may hold different
     * values.
     */
    private String testDep; //送检科室
    private String hosDep; // 住院科室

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

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getRepType() {
        return repType;
    }

    public void setRepType(String repType) {
        this.repType = repType;
    }

    public String getBillDoc() {
        return billDoc;
    }

    public void setBillDoc(String billDoc) {
        this.billDoc = billDoc;
    }

    public String getSpecNo() {
        return specNo;
    }

    public void setSpecNo(String specNo) {
        this.specNo = specNo;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getExamineDate() {
        return examineDate;
    }

    public void setExamineDate(String examineDate) {
        this.examineDate = examineDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getDiaCode() {
        return diaCode;
    }

    public void setDiaCode(String diaCode) {
        this.diaCode = diaCode;
    }

    public String getDiaName() {
        return diaName;
    }

    public void setDiaName(String diaName) {
        this.diaName = diaName;
    }

    public String getTestDep() {
        return testDep;
    }

    public void setTestDep(String testDep) {
        this.testDep = testDep;
    }

    public String getHosDep() {
        return hosDep;
    }

    public void setHosDep(String hosDep) {
        this.hosDep = hosDep;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order. A field added later must also be added
        // here, or it will not appear in the output.
        return "HosLaboratoryModel{" +
                "hosNo='" + hosNo + '\'' +
                ", hosArea='" + hosArea + '\'' +
                ", hosBedNo='" + hosBedNo + '\'' +
                ", checkNo='" + checkNo + '\'' +
                ", checkName='" + checkName + '\'' +
                ", repType='" + repType + '\'' +
                ", billDoc='" + billDoc + '\'' +
                ", specNo='" + specNo + '\'' +
                ", specName='" + specName + '\'' +
                ", checkDate='" + checkDate + '\'' +
                ", examineDate='" + examineDate + '\'' +
                ", reportDate='" + reportDate + '\'' +
                ", diaCode='" + diaCode + '\'' +
                ", diaName='" + diaName + '\'' +
                ", testDep='" + testDep + '\'' +
                ", hosDep='" + hosDep + '\'' +
                '}';
    }
}
