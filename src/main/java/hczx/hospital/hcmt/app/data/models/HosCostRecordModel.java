/*
 * Holds one cost-detail row as plain strings and is serializable, so a row can be passed whole
 * between components. HosCostRecordsModel collects these rows in a list. Every field is a String,
 * including the two amounts, so any sum or comparison needs parsing first.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 费用明细实体类
 */
public class HosCostRecordModel implements Serializable {
    /**
     * Identifies the visit this cost row belongs to, and is kept as text.
     */
    private String outpatientNo;

    /**
     * Stored as text with no date parsing or format check.
     */
    private String accDate;
    // 医保类型
    private String medPayMethod;
    // 缴费方式
    private String payMethod;
    // 住院总费用
    private String inHosCost;
    // 个人自付费用
    private String perCost;

    public String getOutpatientNo() {
        return outpatientNo;
    }

    public void setOutpatientNo(String outpatientNo) {
        this.outpatientNo = outpatientNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getAccDate() {
        return accDate;
    }

    public void setAccDate(String accDate) {
        this.accDate = accDate;
    }

    public String getMedPayMethod() {
        return medPayMethod;
    }

    public void setMedPayMethod(String medPayMethod) {
        this.medPayMethod = medPayMethod;
    }

    public String getInHosCost() {
        return inHosCost;
    }

    public void setInHosCost(String inHosCost) {
        this.inHosCost = inHosCost;
    }

    public String getPerCost() {
        return perCost;
    }

    public void setPerCost(String perCost) {
        this.perCost = perCost;
    }

    @Override
    public String toString() {
        // The printed order puts payMethod second, which differs from the declaration order.
        return "HosCostRecordModel{" +
                "outpatientNo='" + outpatientNo + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", accDate='" + accDate + '\'' +
                ", medPayMethod='" + medPayMethod + '\'' +
                ", inHosCost='" + inHosCost + '\'' +
                ", perCost='" + perCost + '\'' +
                '}';
    }
}
