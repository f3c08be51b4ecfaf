/*
 * Holds one payment with identifier, level, name, status, received time, amount, remaining
 * seconds, related registration and pay time, plus its detail lines. The raw status string is
 * mapped to Constants.PayStatus on demand. isOverdue combines that status with restSec to decide
 * whether the payment has lapsed. Unlike the order and prescription models, the class is not
 * Serializable.
 */
package hczx.hospital.hcmt.app.data.models;

import hczx.hospital.hcmt.app.util.Constants;

import java.util.List;

public class PayModel{
    private String payId; // 缴费标识
    private String payCls; // 缴费级别
    private String payName; // 缴费名称
    private String paySts; // 缴费状态
    private String datetime; // 处方接收的时间
    private String total; // 待缴费金额
    /**
     * A plain int, so it is 0 when never set, and isOverdue then treats an unpaid entry as
     * expired.
     */
    private int restSec; // 剩余秒数
    private String regId;
    /**
     * Reached through getPayTime and setPayTime, whose capital T the field name lacks.
     */
    private String paytime;
    private List<PayDetailModel> details; // 待缴费列表

    public String getPayTime() {
        return paytime;
    }

    public void setPayTime(String paytime) {
        this.paytime = paytime;
    }

    public String getPayId() {
        return payId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayCls() {
        return payCls;
    }

    public void setPayCls(String payCls) {
        this.payCls = payCls;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPaySts() {
        return paySts;
    }

    /**
     * Converts paySts on every call rather than caching, so it always follows the latest
     * setPaySts.
     */
    public Constants.PayStatus getPayStatus() {
        return Constants.PayStatus.getStatusByValue(paySts);
    }

    public void setPaySts(String paySts) {
        this.paySts = paySts;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getRestSec() {
        return restSec;
    }

    public void setRestSec(int restSec) {
        this.restSec = restSec;
    }

    public List<PayDetailModel> getDetails() {
        return details;
    }

    public void setDetails(List<PayDetailModel> details) {
        this.details = details;
    }

    /**
     * Returns true for OVERDUE, and for NOT_PAY only when restSec is exactly 0. NOT_PAY with
     * restSec 30 gives false, and any other status gives false.
     */
    public boolean isOverdue() {
        Constants.PayStatus payStatus = Constants.PayStatus.getStatusByValue(paySts);
        // A null result from the status lookup skips the switch and falls through to false.
        if (payStatus != null) {
            switch (payStatus) {
                case NOT_PAY:
                    // 未缴费且剩余时间为 0 时视为过期
                    if(restSec==0){
                        return true;
                    }
                    // Leaving the switch reaches the final false, so any nonzero restSec, negative
                    // included, keeps an unpaid entry from counting as overdue.
                    break;
                case OVERDUE:
                    return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "PayModel{" +
                "payId='" + payId + '\'' +
                ", payCls='" + payCls + '\'' +
                ", payName='" + payName + '\'' +
                ", paySts='" + paySts + '\'' +
                ", datetime='" + datetime + '\'' +
                ", total='" + total + '\'' +
                ", regId='" + regId + '\'' +
                ", paytime='" + paytime + '\'' +
                ", restSec=" + restSec +
                ", details=" + details +
                '}';
    }
}
