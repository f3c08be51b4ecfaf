/*
 * Request body pairing a mobile number with the code to check, both stored unchecked.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Verification code (验证码) check.
 */
public class RequestCodeModel {
    private String mobile;
    private String code;

    public RequestCodeModel(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
