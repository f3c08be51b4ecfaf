package hczx.hospital.hcmt.app.data.models.request;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a list of detail strings with a total kept as a String; neither is checked against the
 * other, so total is not derived from details.
 */
public class RequestOrderModel implements Serializable {
    private List<String> details;
    private String total;

    public RequestOrderModel(List<String> details, String total) {
        // The list reference is stored as given, not copied, so later changes the caller makes to
        // that list show up here.
        this.details = details;
        this.total = total;
    }

    /**
     * The accessors are named getDetail and setDetail while the field is details; both read and
     * write that same list.
     */
    public List<String> getDetail() {
        return details;
    }

    public void setDetail(List<String> detail) {
        this.details = detail;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, e.g. [a, b], and is not quoted, unlike
        // total.
        return "RequestOrderModel{" +
                "details=" + details +
                ", total='" + total + '\'' +
                '}';
    }
}
