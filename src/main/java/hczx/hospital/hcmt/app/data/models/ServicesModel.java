/*
 * Wraps a list of ServiceModel records under clinSerReg, so a set of service records moves as one
 * Serializable object.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class ServicesModel implements Serializable {

    /**
     * This stays null until setClinSerReg runs. The setter keeps the caller's list reference.
     */
    private List<ServiceModel> clinSerReg;

    public List<ServiceModel> getClinSerReg() {
        return clinSerReg;
    }

    public void setClinSerReg(List<ServiceModel> clinSerReg) {
        this.clinSerReg = clinSerReg;
    }

    @Override
    public String toString() {
        return "ServicesModel{" +
                "clinSerReg=" + clinSerReg +
                '}';
    }
}
