/*
 * Wraps a list of OrderModel entries under the field name ords; the list reference is stored and
 * returned as given.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 *
 */

public class PayOrdersModel implements Serializable {
    private List<OrderModel> ords;

    public List<OrderModel> getOrds() {
        return ords;
    }

    public void setOrds(List<OrderModel> ords) {
        this.ords = ords;
    }

    @Override
    public String toString() {
        return "PayOrdersModel{" +
                "ords=" + ords +
                '}';
    }
}
