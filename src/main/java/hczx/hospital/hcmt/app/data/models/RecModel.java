/*
 * Holds one record-folder entry: year, hospital name, exam number, visit date and admission and
 * discharge dates, all as strings. No field is parsed or validated. Nothing requires any of the
 * date fields to be present or consistent with each other.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 病历文件夹
 *
 */

public class RecModel implements Serializable {
    /**
     * Kept apart from the date fields; the class never derives it from them, so it need not match
     * any of them.
     */
    private String year; // 年份
    private String hospName; // 医院名称
    private String examNo; // 检查单号
    private String examDate; // 就诊日期
    /**
     * Stored independently of outHospDate; nothing checks that discharge comes after admission or
     * that both are set.
     */
    private String inHospDate; // 入院时间
    private String outHospDate; // 出院时间

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getInHospDate() {
        return inHospDate;
    }

    public void setInHospDate(String inHospDate) {
        this.inHospDate = inHospDate;
    }

    public String getOutHospDate() {
        return outHospDate;
    }

    public void setOutHospDate(String outHospDate) {
        this.outHospDate = outHospDate;
    }

    @Override
    public String toString() {
        return "RecModel{" +
                "year='" + year + '\'' +
                ", hospName='" + hospName + '\'' +
                ", examNo='" + examNo + '\'' +
                ", examDate='" + examDate + '\'' +
                ", inHospDate='" + inHospDate + '\'' +
                ", outHospDate='" + outHospDate + '\'' +
                '}';
    }
}
