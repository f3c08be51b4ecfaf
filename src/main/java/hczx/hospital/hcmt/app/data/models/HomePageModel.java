/*
 * Holds eleven String values for a home page record: a data string, a collected flag, the hospital
 * level and name, the department name, memo and advantage text, the user id and type, the
 * evaluation type and a doctor id. Each value has a plain getter and setter with no checks, and
 * the class is Serializable so a whole record can be stored or passed along.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

public class HomePageModel implements Serializable {
    private String data;
    //是否收藏
    private String isCollect;
    //医院级别
    private String levelName;
    //医院名字
    private String hospName;
    //科室名字
    private String offName;
    private String memo;
    private String advantage;
    //用户Id
    private String userId;
    //评价类型
    private String evaType;
    //医生Id
    private String ysptId;
    //用户类型
    private String userType;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIsCollect() {
        return isCollect;
    }

    /**
     * isCollect is text rather than a boolean, so toggling it means writing whatever value the
     * data source uses; nothing here defines that value.
     */
    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOffName() {
        return offName;
    }

    public void setOffName(String offName) {
        this.offName = offName;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEvaType() {
        return evaType;
    }

    public void setEvaType(String evaType) {
        this.evaType = evaType;
    }

    public String getYsptId() {
        return ysptId;
    }

    /**
     * ysptId is a separate field from userId, and because the two are set independently, nothing
     * checks that they agree.
     */
    public void setYsptId(String ysptId) {
        this.ysptId = ysptId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Prints each field in quotes in declaration order, so a null value shows as 'null'.
        return "HomePageModel{" +
                "data='" + data + '\'' +
                ", isCollect='" + isCollect + '\'' +
                ", levelName='" + levelName + '\'' +
                ", hospName='" + hospName + '\'' +
                ", offName='" + offName + '\'' +
                ", memo='" + memo + '\'' +
                ", advantage='" + advantage + '\'' +
                ", userId='" + userId + '\'' +
                ", evaType='" + evaType + '\'' +
                ", ysptId='" + ysptId + '\'' +
                ", userType='" + userType + '\'' +
                '}';
    }
}
