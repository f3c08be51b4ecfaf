/*
 * Describes an office by id and name, together with the py value and a registration flag, all as
 * strings. Three constructors cover a py-only entry, an id-and-name entry and all three values
 * together. canReg can only be filled afterwards through its setter.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 科室
 *
 */

public class OfficeModel implements Serializable {
    private String py; // 拼音
    private String officeId; // 科室标识
    private String officeName; // 名称
    /**
     * Kept as a raw string; no constructor sets it, so it stays null until setCanReg is called.
     */
    private String canReg;

    public String getCanReg() {
        return canReg;
    }

    public void setCanReg(String canReg) {
        this.canReg = canReg;
    }

    /**
     * Leaves officeId and officeName null; only py is filled.
     */
    public OfficeModel(String py) {
        this.py = py;
    }

    /**
     * Leaves py null, so anything reading getPy on such an entry gets null.
     */
    public OfficeModel(String officeId, String officeName) {
        this.officeId = officeId;
        this.officeName = officeName;
    }

    public OfficeModel(String py, String officeId, String officeName) {
        this.py = py;
        this.officeId = officeId;
        this.officeName = officeName;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    @Override
    public String toString() {
        return "OfficeModel{" +
                "py='" + py + '\'' +
                ", officeId='" + officeId + '\'' +
                ", officeName='" + officeName + '\'' +
                ", canReg='" + canReg + '\'' +
                '}';
    }
}
