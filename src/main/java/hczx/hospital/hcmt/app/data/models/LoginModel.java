/*
 * Extends MemberInfoModel with the token data and the per-feature permission values returned at
 * login. It can also split the inherited profile back out as a plain MemberInfoModel. The
 * inherited fields are read directly through super, so they must stay visible to subclasses. The
 * permission values are strings that this class never interprets.
 */
package hczx.hospital.hcmt.app.data.models;

import android.text.TextUtils;

/**
 * 会议的个人信息实体类
 */
public class LoginModel extends MemberInfoModel {
    // token信息
    private String accessToken;
    /**
     * These values travel together with accessToken. expireIn is text, so any expiry calculation
     * must parse it first.
     */
    private String tokenType;
    private String expireIn;
    private String refreshToken;

    // 权限信息
    private String education;     // 选课申请
    private String emergency;  // 紧急求助
    private String consultation; // 远程会诊
    /**
     * Stored as an uninterpreted string, like the other permission fields around it.
     */
    private String meeting;
    private String localroom;   // 会议申请

    /**
     * The constructor only forwards the profile values to MemberInfoModel. The token and
     * permission fields stay null until their setters are called.
     */
    public LoginModel(String name, String sex, String birthday, String idCardNo, String photo,
                      String heaCardNo, String medCls, String userType) {
        super(name, sex, birthday, idCardNo, photo, heaCardNo, medCls, userType);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(String expireIn) {
        this.expireIn = expireIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEmergency() {
        return emergency;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public String getConsultation() {
        return consultation;
    }

    public void setConsultation(String consultation) {
        this.consultation = consultation;
    }

    public String getMeeting() {
        return meeting;
    }

    public void setMeeting(String meeting) {
        this.meeting = meeting;
    }

    public String getLocalroom() {
        return localroom;
    }

    public void setLocalroom(String localroom) {
        this.localroom = localroom;
    }

    /**
     * Returns null when name, sex, birthday, idCardNo, photo and heaCardNo are all null or empty,
     * since TextUtils.isEmpty treats both cases as empty. medCls and userType are not checked, so
     * a model with only those two set still returns null. In every other case it builds a new
     * MemberInfoModel from all eight inherited values. For example, a model with only name set
     * returns a profile whose other fields are null.
     */
    public MemberInfoModel getMemberInfo() {
        if (TextUtils.isEmpty(super.name) && TextUtils.isEmpty(super.sex)
                && TextUtils.isEmpty(super.birthday) && TextUtils.isEmpty(super.idCardNo)
                && TextUtils.isEmpty(super.photo) && TextUtils.isEmpty(super.heaCardNo)) {
            return null;
        }
        return new MemberInfoModel(name, sex, birthday, idCardNo, photo, heaCardNo, medCls, userType);
    }

    @Override
    public String toString() {
        // Prints only the token and permission fields. The inherited profile values do not appear
        // in this output.
        return "LoginModel{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", expireIn='" + expireIn + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", education='" + education + '\'' +
                ", emergency='" + emergency + '\'' +
                ", consultation='" + consultation + '\'' +
                ", meeting='" + meeting + '\'' +
                ", localroom='" + localroom + '\'' +
                '}';
    }
}
