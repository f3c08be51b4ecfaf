/*
 * Filled by its eight-argument constructor, which stores each value as given without checks, so
 * null or empty Strings reach the getters unchanged.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * The member's personal information (会员个人信息).
 */
public class MemberInfoModel implements Serializable {
    /**
     * The fields are protected, so subclasses and classes in this package can change them after
     * construction. The class itself never does.
     */
    protected String name;
    protected String sex;
    protected String birthday;
    protected String idCardNo;
    protected String photo;
    protected String heaCardNo;
    protected String medCls;
    protected String userType;

    /**
     * All eight parameters are Strings, so a wrong order still compiles. Keep the order name, sex,
     * birthday, idCardNo, photo, heaCardNo, medCls, userType. There is no no-argument constructor,
     * so callers must pass all eight.
     */
    public MemberInfoModel(String name, String sex, String birthday, String idCardNo, String photo, String heaCardNo, String medCls, String userType) {
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.idCardNo = idCardNo;
        this.photo = photo;
        this.heaCardNo = heaCardNo;
        this.medCls = medCls;
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getHeaCardNo() {
        return heaCardNo;
    }

    public String getMedCls() {
        return medCls;
    }

    public String getUserType() {
        return userType;
    }
}
