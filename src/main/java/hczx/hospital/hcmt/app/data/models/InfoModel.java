/*
 * Holds a single String, perNo, which stays null unless set reflectively.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Personal record information (个人档案信息).
 */
public class InfoModel implements Serializable {
    private String perNo;

    public String getPerNo() {
        return perNo;
    }
}
