/*
 * Wraps a list of PayListModel entries under the field name list, passing the reference through
 * unchanged and printing each entry in toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 处方单
 *
 */

public class PayListsModel implements Serializable {
    private List<PayListModel> list;

    public List<PayListModel> getList() {
        return list;
    }

    public void setList(List<PayListModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PayListsModel{" +
                "list=" + list +
                '}';
    }
}
