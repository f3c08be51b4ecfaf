/*
 * Holds one operation record: date, name, level and type as strings, plus two string lists, keys
 * and values. The lists are set separately, and the class neither pairs them nor checks that they
 * have the same length. All fields are passed through plain accessors without conversion.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 手术单
 *
 */

public class OperationModel implements Serializable {
    private String surDate; // 手术时间
    private String surName; // 手术名称
    private String surLevel; // 手术等级
    private String surType; // 手术类型
    /**
     * Set independently of values; nothing here keeps the two lists aligned or non-null.
     */
    private List<String> keys;
    private List<String> values;

    public String getSurDate() {
        return surDate;
    }

    public void setSurDate(String surDate) {
        this.surDate = surDate;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public String getSurLevel() {
        return surLevel;
    }

    public void setSurLevel(String surLevel) {
        this.surLevel = surLevel;
    }

    public String getSurType() {
        return surType;
    }

    public void setSurType(String surType) {
        this.surType = surType;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * The lists are printed through their own toString, and a list that was never set appears as
     * null.
     */
    @Override
    public String toString() {
        return "OperationModel{" +
                "surDate='" + surDate + '\'' +
                ", surName='" + surName + '\'' +
                ", surLevel='" + surLevel + '\'' +
                ", surType='" + surType + '\'' +
                ", keys=" + keys +
                ", values=" + values +
                '}';
    }
}
