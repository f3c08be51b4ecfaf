/*
 * Describes one day's cost entry: the date, the department id and name, the total cost, the
 * payment type and a link to its details. All six values are Strings set and read with no checks,
 * and toString prints every field in quotes. The class does not implement Serializable.
 */
package hczx.hospital.hcmt.app.data.models;

public class DaysModel {
    //日期
    private String day;
    //科室Id
    private String officeId;
    //科室名称
    private String officeName;
    //总费用
    private String totalCost;
    //支付类型
    private String payType;
    //详情链接
    private String costUrl;

    public String getDay() {
        return day;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getPayType() {
        return payType;
    }

    public String getCostUrl() {
        return costUrl;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The total is text, so summing several days means parsing each value first and deciding how
     * to treat null or empty ones.
     */
    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public void setCostUrl(String costUrl) {
        this.costUrl = costUrl;
    }

    @Override
    public String toString() {
        return "DaysModel{" +
                "day='" + day + '\'' +
                ", officeId='" + officeId + '\'' +
                ", officeName='" + officeName + '\'' +
                ", totalCost='" + totalCost + '\'' +
                ", payType='" + payType + '\'' +
                ", costUrl='" + costUrl + '\'' +
                '}';
    }
}
