/*
 * Request body choosing office, doctor, date and time slot for a registration. Every value is a
 * string stored as given.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Confirms a registration (挂号确认).
 */
public class RequestRegisterConfirmModel {
    private String officeId;
    private String doctorId;
    private String date;
    private String timeId;

    public RequestRegisterConfirmModel(String officeId, String doctorId, String date, String timeId) {
        this.officeId = officeId;
        this.doctorId = doctorId;
        this.date = date;
        this.timeId = timeId;
    }
}
