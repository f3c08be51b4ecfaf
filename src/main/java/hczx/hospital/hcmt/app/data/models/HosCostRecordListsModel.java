/*
 * Carries a list of HosCostRecordListModel rows under the name costAccDetail. The list is stored
 * and returned by reference and stays null until its setter is called, so readers must check it
 * first.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class HosCostRecordListsModel implements Serializable {
    private List<HosCostRecordListModel> costAccDetail;

    public List<HosCostRecordListModel> getCostAccDetail() {
        return costAccDetail;
    }

    public void setCostAccDetail(List<HosCostRecordListModel> costAccDetail) {
        this.costAccDetail = costAccDetail;
    }

    @Override
    public String toString() {
        return "HosCostRecordListsModel{" +
                "costAccDetail=" + costAccDetail +
                '}';
    }
}
