/*
 * Wraps a list of HosLabModel detail entries under labDetRecords. The list is stored by reference
 * and is null until the setter runs.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class HosLabsModel implements Serializable {
    private List<HosLabModel> labDetRecords;

    public List<HosLabModel> getLabDetRecords() {
        return labDetRecords;
    }

    public void setLabDetRecords(List<HosLabModel> labDetRecords) {
        this.labDetRecords = labDetRecords;
    }

    @Override
    public String toString() {
        return "HosLabsModel{" +
                "labDetRecords=" + labDetRecords +
                '}';
    }
}
