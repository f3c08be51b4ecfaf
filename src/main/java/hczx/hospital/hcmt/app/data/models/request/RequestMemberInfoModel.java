/*
 * Request body of personal details. Sex and birthday are plain strings whose format is whatever
 * the caller passes, and no field is validated.
 */
package hczx.hospital.hcmt.app.data.models.request;

/**
 * Saves the personal information (保存个人信息).
 */
public class RequestMemberInfoModel {
    private String name;
    private String sex;
    private String birthday;
    private String idCardNo;
    private String heaCardNo;

    public RequestMemberInfoModel(String name, String sex, String birthday, String idCardNo, String heaCardNo) {
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.idCardNo = idCardNo;
        this.heaCardNo = heaCardNo;
    }
}
