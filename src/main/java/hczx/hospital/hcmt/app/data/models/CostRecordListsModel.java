/*
 * Carries a list of CostRecordListModel rows under the name costDetail. The list is kept by
 * reference and stays null until setCostDetail is called, so readers must check it before
 * iterating.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class CostRecordListsModel implements Serializable {
    private List<CostRecordListModel> costDetail;

    public List<CostRecordListModel> getCostDetail() {
        return costDetail;
    }

    public void setCostDetail(List<CostRecordListModel> costDetail) {
        this.costDetail = costDetail;
    }

    @Override
    public String toString() {
        return "CostRecordListsModel{" +
                "costDetail=" + costDetail +
                '}';
    }
}
