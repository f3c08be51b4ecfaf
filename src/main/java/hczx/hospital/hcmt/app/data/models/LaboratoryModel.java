/*
 * A read-only lab record of five Strings with getters only. Nothing assigns them here, so each
 * stays null unless set reflectively. examineDate is text, so comparisons must parse it first.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A laboratory record (检验记录).
 */
public class LaboratoryModel implements Serializable {
    private String checkNo;
    private String examineDate;
    private String treatName;
    private String docDepName;
    private String checkName;

    public String getCheckNo() {
        return checkNo;
    }

    public String getExamineDate() {
        return examineDate;
    }

    public String getTreatName() {
        return treatName;
    }

    public String getDocDepName() {
        return docDepName;
    }

    public String getCheckName() {
        return checkName;
    }
}
