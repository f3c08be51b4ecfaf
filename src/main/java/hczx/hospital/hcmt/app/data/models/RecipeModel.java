/*
 * Holds one prescription item: project name, open date, cost class and amount, plus row labels and
 * values. The amount stays a String, so any sum or comparison needs parsing first. The two lists
 * are not checked for equal size.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A prescription item (处方信息) with its key/value rows.
 */
public class RecipeModel implements Serializable {
    private String hospProName;
    private String openDate;
    private String costCls;
    private String money;
    private List<String> keys;
    private List<String> values;

    public String getHospProName() {
        return hospProName;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getCostCls() {
        return costCls;
    }

    public String getMoney() {
        return money;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getValues() {
        return values;
    }
}
