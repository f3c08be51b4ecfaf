/*
 * Carries the single almId string used to name one alarm; it is Serializable so it can be passed
 * wherever a Serializable is required.
 */
package hczx.hospital.hcmt.app.data.models.request;

import java.io.Serializable;

public class RequestOpenAlarmsModel implements Serializable {

    /**
     * Stored exactly as given; null is accepted and returned as is.
     */
    private String almId;

    public RequestOpenAlarmsModel(String almId) {
        this.almId = almId;
    }

    public String getAlmId() {
        return almId;
    }

    public void setAlmId(String almId) {
        this.almId = almId;
    }

    @Override
    public String toString() {
        return "RequestOpenAlarmsModel{" +
                "almId='" + almId + '\'' +
                '}';
    }
}
