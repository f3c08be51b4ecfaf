/*
 * Wraps a list of YearsModel entries under the name list. It does not implement Serializable, so
 * it cannot be used where a Serializable object is required.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.List;

public class CostPayModel {
    private List<YearsModel> list;

    public List<YearsModel> getList() {
        return list;
    }

    public void setList(List<YearsModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CostModel{" +
                "list=" + list +
                '}';
    }
}
