/*
 * Request body of feedback text and app version, set once by the constructor, with no getters.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Feedback (意见反馈) with the app version.
 */
public class RequestAdviceModel {
    private String advice;
    private String appversion;

    public RequestAdviceModel(String advice, String appversion) {
        this.advice = advice;
        this.appversion = appversion;
    }
}
