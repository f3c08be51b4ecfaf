package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 挂号确认 answer: the pay order of the registration.
 */
public class ConfirmRegisterModel implements Serializable {
    private String payId;
    private String regId;

    public ConfirmRegisterModel(String payId, String regId) {
        this.payId = payId;
        this.regId = regId;
    }

    public String getPayId() {
        return payId;
    }
}
