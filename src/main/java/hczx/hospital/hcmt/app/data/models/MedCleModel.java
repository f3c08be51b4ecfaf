/*
 * Holds one clsCode string, and MedClesModel gathers these entries in a list. toString shows the
 * code itself.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

public class MedCleModel implements Serializable {
    private String clsCode;  // 分诊码

    public String getClsCode() {
        return clsCode;
    }

    public void setClsCode(String clsCode) {
        this.clsCode = clsCode;
    }

    @Override
    public String toString() {
        return "MedCleModel{" +
                "clsCode='" + clsCode + '\'' +
                '}';
    }
}
