/*
 * Carries one almId string that identifies the alarm it refers to.
 */
package hczx.hospital.hcmt.app.data.models.request;

public class RequestSwitchModel {
    private String almId;

    public RequestSwitchModel(String almId) {
        // Stored as given; null is accepted.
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
        return "RequestSwitchModel{" +
                "almId='" + almId + '\'' +
                '}';
    }
}
