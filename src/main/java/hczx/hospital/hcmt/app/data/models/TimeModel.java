/*
 * Describes one bookable time slot: an id, the time period, a price, the maximum and current
 * counts, and a can-register flag. The single constructor fills all of these. Everything is held
 * as text, and getPriceNumber turns the price into a double for arithmetic.
 */
package hczx.hospital.hcmt.app.data.models;

import android.text.TextUtils;

import java.io.Serializable;

public class TimeModel implements Serializable {


    /**
     * 时间标识
     */
    private String timeId;
    /**
     * 挂号时间段
     */
    private String time;
    /**
     * 挂号价格
     */
    private String price;
    /**
     * 最大挂号人数
     */
    private String maxCnt;
    /**
     * 当前挂号人数
     */
    private String curCnt;
    /**
     * 能否挂号
     */
    private String canReg;

    /**
     * This is the only constructor, so every instance is built with all six values in this order.
     * Each argument is stored as given, and null is allowed.
     */
    public TimeModel(String timeId, String time, String price, String maxCnt, String curCnt, String canReg) {
        this.timeId = timeId;
        this.time = time;
        this.price = price;
        this.maxCnt = maxCnt;
        this.curCnt = curCnt;
        this.canReg = canReg;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty and returns 0 for them. Otherwise
     * Double.valueOf parses the text, so "25.5" gives 25.5. Text that is not a number makes
     * Double.valueOf throw NumberFormatException.
     */
    public double getPriceNumber() {
        return TextUtils.isEmpty(price) ? 0 : Double.valueOf(price);
    }

    public String getMaxCnt() {
        return maxCnt;
    }

    public void setMaxCnt(String maxCnt) {
        this.maxCnt = maxCnt;
    }

    /**
     * curCnt and maxCnt are both plain Strings. The class never compares them and never derives
     * canReg from them, so canReg keeps whatever value was passed in or set.
     */
    public String getCurCnt() {
        return curCnt;
    }

    public void setCurCnt(String curCnt) {
        this.curCnt = curCnt;
    }

    public String getCanReg() {
        return canReg;
    }

    public void setCanReg(String canReg) {
        this.canReg = canReg;
    }

    @Override
    public String toString() {
        return "TimeModel{" +
                "timeId='" + timeId + '\'' +
                ", time='" + time + '\'' +
                ", price='" + price + '\'' +
                ", maxCnt='" + maxCnt + '\'' +
                ", curCnt='" + curCnt + '\'' +
                ", canReg='" + canReg + '\'' +
                '}';
    }
}
