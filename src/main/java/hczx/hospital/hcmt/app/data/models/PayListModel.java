/*
 * Holds one prescription entry with its number, total, doctor, date and payment status, its
 * PayListDetailModel lines, and two UI-state flags for selection and edit mode. Because the flags
 * are stored on each entry, every entry keeps its own checked and editing state. The constructor
 * sets all fields but recipeSts, which is filled only through its setter.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 处方单
 *
 */

public class PayListModel implements Serializable {
    private String recipeNo; // 处方单标识
    private String total; // 总价
    private String hisMenCode;
    private String docName; // 医生名称
    private String operDate; // 就医时间
    /**
     * Written by both setChecked and setIsChecked; the two setters store the same value into this
     * one field.
     */
    private boolean isChecked; // 是否选中，默认没有选中
    private boolean isEditing; // 现在是否处于编辑模式
    private String recipeSts; // 交款状态
    private List<PayListDetailModel> details;

    /**
     * Parameter order differs from field order: total comes before recipeNo, and the two booleans
     * come last after details. recipeSts is not a parameter and stays null.
     */
    public PayListModel(String total, String recipeNo, String hisMenCode, String docName, String operDate, List<PayListDetailModel> details, boolean isChecked, boolean isEditing) {
        this.total = total;
        this.recipeNo = recipeNo;
        this.hisMenCode = hisMenCode;
        this.docName = docName;
        this.operDate = operDate;
        this.details = details;
        this.isChecked = isChecked;
        this.isEditing = isEditing;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRecipeNo() {
        return recipeNo;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    public String getHisMenCode() {
        return hisMenCode;
    }

    public void setHisMenCode(String hisMenCode) {
        this.hisMenCode = hisMenCode;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getOperDate() {
        return operDate;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }

    /**
     * Same effect as setIsChecked; either name can be used to change the selection.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<PayListDetailModel> getDetails() {
        return details;
    }

    public void setDetails(List<PayListDetailModel> details) {
        this.details = details;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public String getRecipeSts() {
        return recipeSts;
    }

    public void setRecipeSts(String recipeSts) {
        this.recipeSts = recipeSts;
    }

    /**
     * The two flags print as bare booleans after the nested details, unlike the quoted string
     * fields.
     */
    @Override
    public String toString() {
        return "PayListModel{" +
                "total='" + total + '\'' +
                ", recipeNo='" + recipeNo + '\'' +
                ", hisMenCode='" + hisMenCode + '\'' +
                ", docName='" + docName + '\'' +
                ", operDate='" + operDate + '\'' +
                ", recipeSts='" + recipeSts + '\'' +
                ", details=" + details +
                ", isChecked=" + isChecked +
                ", isEditing=" + isEditing +
                '}';
    }
}
