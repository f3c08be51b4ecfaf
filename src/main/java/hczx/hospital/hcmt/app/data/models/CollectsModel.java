/*
 * Wraps the list of CollectModel entries under the name conts. The list is kept and returned as
 * the same reference, and it stays null until it is set.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class CollectsModel implements Serializable {
    private List<CollectModel> conts;

    public List<CollectModel> getConts() {
        return conts;
    }

    public void setConts(List<CollectModel> conts) {
        this.conts = conts;
    }

    @Override
    public String toString() {
        return "CollectsModel{" +
                "conts=" + conts +
                '}';
    }
}
