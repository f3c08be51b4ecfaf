/*
 * Describes one cost detail row: a day, the office it belongs to, a total, a payment type and a
 * link for the cost, all as strings. It has no Serializable support and no toString. It is built
 * through the six-argument constructor and can be changed later through setters; MyListModel
 * collects these rows under a title.
 */
package hczx.hospital.hcmt.app.data.models;

public class MyListDetailModel {
    private String day;
    private String officeId;
    private String officeName;
    private String totalCost;
    private String payType;
    private String costUrl;

    /**
     * Arguments are taken by position in field order; since all six are strings, swapping two
     * still compiles and silently stores values in the wrong fields.
     */
    public MyListDetailModel(String day, String officeId, String officeName, String totalCost, String payType, String costUrl) {
        this.day = day;
        this.officeId = officeId;
        this.officeName = officeName;
        this.totalCost = totalCost;
        this.payType = payType;
        this.costUrl = costUrl;
    }

    public String getCostUrl() {
        return costUrl;
    }

    public String getDay() {
        return day;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getPayType() {
        return payType;
    }

    public String getTotalCost() {
        return totalCost;
    }


    public void setCostUrl(String costUrl) {
        this.costUrl = costUrl;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

}
