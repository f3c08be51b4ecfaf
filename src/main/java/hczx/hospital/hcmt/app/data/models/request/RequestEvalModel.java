/*
 * Request body evaluating a doctor. Score and real are passed as strings, so no numeric range is
 * enforced here.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Evaluates a doctor (评价医生).
 */
public class RequestEvalModel {
    private String doctorId;
    private String score;
    private String content;
    private String real;

    public RequestEvalModel(String doctorId, String score, String content, String real) {
        this.doctorId = doctorId;
        this.score = score;
        this.content = content;
        this.real = real;
    }
}
