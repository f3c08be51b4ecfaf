/*
 * Wraps a list of MyRegisterModel entries under the field name regs; the setter stores the given
 * list reference unchanged.
 */
package hczx.hospital.hcmt.app.data.models;

import java.util.List;

public class MyRegistersModel {

    private List<MyRegisterModel> regs;

    public List<MyRegisterModel> getRegs() {
        return regs;
    }

    public void setRegs(List<MyRegisterModel> regs) {
        this.regs = regs;
    }

    @Override
    public String toString() {
        return "MyRegistersModel{" +
                "regs=" + regs +
                '}';
    }
}
