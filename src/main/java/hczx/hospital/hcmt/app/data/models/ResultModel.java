package hczx.hospital.hcmt.app.data.models;

/**
 * The server's reply envelope: whether the call succeeded, an error code, a status and message, and the payload
 * in body.
 */
public class ResultModel<T> {
    private boolean success;
    private String code;
    private String status;
    private String message;
    private T body;

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
