/*
 * Wraps the MedCleModel entries under medcles. The list is stored by reference, stays null until
 * set, and prints through each entry's toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class MedClesModel implements Serializable {
    private List<MedCleModel> medcles;

    public List<MedCleModel> getMedcles() {
        return medcles;
    }

    public void setMedcles(List<MedCleModel> medcles) {
        this.medcles = medcles;
    }

    @Override
    public String toString() {
        return "MedClesModel{" +
                "medcles=" + medcles +
                '}';
    }
}
