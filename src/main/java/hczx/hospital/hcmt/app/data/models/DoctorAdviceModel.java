/*
 * Describes one doctor's order: the related diagnosis name, the order name and type, the number of
 * medication days as text, and two parallel lists of keys and values. Everything passes through
 * plain getters and setters with no checks.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class DoctorAdviceModel implements Serializable {
    //关联的诊断名称
    private String relDoc;
    //医嘱名称
    private String docAdvName;
    //医嘱类型分类
    private String docAdvType;
    //用药天数
    private String useMedDays;
    //键
    private List<String> keys;
    //值
    private List<String> values;

    public String getRelDoc() {
        return relDoc;
    }

    public void setRelDoc(String relDoc) {
        this.relDoc = relDoc;
    }

    public String getDocAdvName() {
        return docAdvName;
    }

    public void setDocAdvName(String docAdvName) {
        this.docAdvName = docAdvName;
    }

    public String getDocAdvType() {
        return docAdvType;
    }

    public void setDocAdvType(String docAdvType) {
        this.docAdvType = docAdvType;
    }

    /**
     * The day count is a String, so a value such as 7 must be parsed before any date or dose
     * arithmetic.
     */
    public String getUseMedDays() {
        return useMedDays;
    }

    public void setUseMedDays(String useMedDays) {
        this.useMedDays = useMedDays;
    }

    public List<String> getKeys() {
        return keys;
    }

    /**
     * keys and values are set by separate calls, and nothing checks that they have equal length. A
     * reader pairing keys.get(i) with values.get(i) must bound i by the shorter list; for example,
     * three keys and two values leave the third key with no value.
     */
    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "DoctorAdviceModel{" +
                "relDoc='" + relDoc + '\'' +
                ", docAdvName='" + docAdvName + '\'' +
                ", docAdvType='" + docAdvType + '\'' +
                ", useMedDays='" + useMedDays + '\'' +
                ", keys=" + keys +
                ", values=" + values +
                '}';
    }
}
