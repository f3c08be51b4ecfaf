/*
 * Wraps the list of evaluation records under the field name evas; the list reference is stored and
 * returned as given, with no copy or null check.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 我的评价
 *
 */

public class MyEvaluationsModel implements Serializable {
    private List<MyEvaluationModel> evas;

    public List<MyEvaluationModel> getEvas() {
        return evas;
    }

    public void setEvas(List<MyEvaluationModel> evas) {
        this.evas = evas;
    }

    @Override
    public String toString() {
        return "MyEvaluationsModel{" +
                "evas=" + evas +
                '}';
    }
}
