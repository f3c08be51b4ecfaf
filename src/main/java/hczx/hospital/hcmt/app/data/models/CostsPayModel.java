/*
 * Wraps a list of StdModel entries named list. It does not implement Serializable, so it cannot go
 * where a Serializable object is required.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.List;

public class CostsPayModel {
    private List<StdModel> list;

    public List<StdModel> getList() {
        return list;
    }

    public void setList(List<StdModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CostsModel{" +
                "list=" + list +
                '}';
    }
}
