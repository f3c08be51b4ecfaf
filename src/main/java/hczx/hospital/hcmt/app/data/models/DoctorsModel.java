/*
 * One result page. page is text, and getDoctors returns the held DoctorModel list itself, which is
 * null when absent.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * One page of doctors (医生列表).
 */
public class DoctorsModel implements Serializable {
    private String page;
    private List<DoctorModel> doctors;

    public String getPage() {
        return page;
    }

    public List<DoctorModel> getDoctors() {
        return doctors;
    }
}
