/*
 * Wraps an office list that only deserialization sets, so the list may be null.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * The office list (科室列表).
 */
public class OfficesModel implements Serializable {
    private List<OfficeModel> offices;

    public List<OfficeModel> getOffices() {
        return offices;
    }
}
