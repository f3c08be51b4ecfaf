/*
 * Holds a single menCode string, which is set by the constructor and can be replaced later through
 * the setter.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 挂号的信息实体类
 */
public class MenCodeModel implements Serializable {

    private String menCode;  // 分诊码

    public MenCodeModel(String menCode) {
        this.menCode = menCode;
    }

    public String getMenCode() {
        return menCode;
    }

    public void setMenCode(String menCode) {
        this.menCode = menCode;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so the output shows the class name and hash code instead
        // of menCode.
        return super.toString();
    }
}
