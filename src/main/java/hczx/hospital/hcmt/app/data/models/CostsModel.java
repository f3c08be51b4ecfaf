/*
 * Wraps a list of CostModel entries named cinfo, stored by reference with no copy or null check.
 * toString prints the list through each element's own toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class CostsModel implements Serializable {
    private List<CostModel> cinfo;

    public List<CostModel> getCinfo() {
        return cinfo;
    }

    public void setCinfo(List<CostModel> cinfo) {
        this.cinfo = cinfo;
    }

    @Override
    public String toString() {
        return "CostsModel{" +
                "cinfo=" + cinfo +
                '}';
    }
}
