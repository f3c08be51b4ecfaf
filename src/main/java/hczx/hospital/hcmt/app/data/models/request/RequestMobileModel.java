package hczx.hospital.hcmt.app.data.models.request;

/**
 * A mobile number (手机号) to check or to send a code to.
 */
public class RequestMobileModel {
    private String mobile;

    public RequestMobileModel(String mobile) {
        this.mobile = mobile;
    }
}
