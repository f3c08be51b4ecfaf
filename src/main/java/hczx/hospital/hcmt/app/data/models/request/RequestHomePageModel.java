/*
 * Plain mutable holder for five string values (ysptId, userType, memo, advantage, evaType), all
 * set together through the constructor and each with its own getter and setter. No value is
 * checked or parsed, so null or empty strings are stored and returned unchanged.
 */
package hczx.hospital.hcmt.app.data.models.request;

public class RequestHomePageModel {
    private String ysptId;
    private String userType;
    private String memo;
    private String advantage;
    private String evaType;

    /**
     * Every parameter is a String, so swapping two arguments still compiles; callers must pass
     * them in the order the fields are declared.
     */
    public RequestHomePageModel(String ysptId, String userType, String memo, String advantage, String evaType) {
        this.ysptId = ysptId;
        this.userType = userType;
        this.memo = memo;
        this.advantage = advantage;
        this.evaType = evaType;
    }

    public String getYsptId() {
        return ysptId;
    }

    public void setYsptId(String ysptId) {
        this.ysptId = ysptId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getEvaType() {
        return evaType;
    }

    public void setEvaType(String evaType) {
        this.evaType = evaType;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''.
        return "RequestHomePageModel{" +
                "ysptId='" + ysptId + '\'' +
                ", userType='" + userType + '\'' +
                ", memo='" + memo + '\'' +
                ", advantage='" + advantage + '\'' +
                ", evaType='" + evaType + '\'' +
                '}';
    }
}
