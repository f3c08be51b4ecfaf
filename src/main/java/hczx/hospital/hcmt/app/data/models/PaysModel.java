/*
 * Wraps a list of PayModel entries under the field name pays, and like PayModel it is not
 * Serializable.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.List;

public class PaysModel {
    private List<PayModel> pays;

    public List<PayModel> getPays() {
        return pays;
    }

    public void setPays(List<PayModel> pays) {
        this.pays = pays;
    }

    @Override
    public String toString() {
        return "PaysModel{" +
                "pays=" + pays +
                '}';
    }
}
