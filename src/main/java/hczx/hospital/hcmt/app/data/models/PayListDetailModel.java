/*
 * Holds one prescription line of the pay list plus two UI flags. The server fields come only from
 * deserialization. isChecked is the one field code can change afterwards, through setIsChecked.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 处方明细 item, with its selection state on the pay list.
 */
public class PayListDetailModel implements Serializable {
    private String id;
    private String itemName;
    private String cost;
    private String drugFlag;
    private String useMethod;
    private boolean isChecked;
    /**
     * Has no setter, so it keeps the value deserialization gave it, or false by Java default.
     */
    private boolean isEditing;

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCost() {
        return cost;
    }

    public String getDrugFlag() {
        return drugFlag;
    }

    public String getUseMethod() {
        return useMethod;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isEditing() {
        return isEditing;
    }
}
