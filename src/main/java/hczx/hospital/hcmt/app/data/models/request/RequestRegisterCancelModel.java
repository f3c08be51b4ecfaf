/*
 * Carries one identifier that the constructor, getter, setter and toString all call regId while
 * the field itself is named payId.
 */
package hczx.hospital.hcmt.app.data.models.request;

public class RequestRegisterCancelModel {
    private String payId;

    public RequestRegisterCancelModel(String regId) {
        // The value passed as regId is what ends up in payId.
        this.payId = regId;
    }

    public String getRegId() {
        return payId;
    }

    public void setRegId(String regId) {
        this.payId = regId;
    }

    @Override
    public String toString() {
        // Output labels the payId value as regId.
        return "RequestRegisterCancelModel{" +
                "regId='" + payId + '\'' +
                '}';
    }
}
