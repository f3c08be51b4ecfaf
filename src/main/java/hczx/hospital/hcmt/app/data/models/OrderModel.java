/*
 * Holds one order with identifier, title, status, type, price, remark, date and number as strings,
 * and the list of PayListModel entries it contains. Status, type and price are not parsed here, so
 * comparisons or arithmetic on them are left to callers. The class is Serializable, and so is its
 * element type PayListModel, so a whole order with its entries can be serialized together.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 订单
 *
 */

public class OrderModel implements Serializable {
    private String recOrdId;      //订单标识
    private String recOrdTitle;      //处方单名称
    private String recOrdSts;      //状态
    private String trtCls;         //类型
    /**
     * Stored independently of the totals inside recList; nothing here sums the entries into this
     * value.
     */
    private String recOrdPrc;         //价格
    private String recOrdRmk;      //备注
    private String recOSubmisDate; // 订单日期
    private String recOrdNo; // 订单号
    /**
     * Held by reference; setRecList replaces the whole list rather than merging entries.
     */
    private List<PayListModel> recList; // 处方列表

    public String getRecOrdId() {
        return recOrdId;
    }

    public void setRecOrdId(String recOrdId) {
        this.recOrdId = recOrdId;
    }

    public String getRecOrdTitle() {
        return recOrdTitle;
    }

    public void setRecOrdTitle(String recOrdTitle) {
        this.recOrdTitle = recOrdTitle;
    }

    public String getRecOrdSts() {
        return recOrdSts;
    }

    public void setRecOrdSts(String recOrdSts) {
        this.recOrdSts = recOrdSts;
    }

    public String getTrtCls() {
        return trtCls;
    }

    public void setTrtCls(String trtCls) {
        this.trtCls = trtCls;
    }

    public String getRecOrdPrc() {
        return recOrdPrc;
    }

    public void setRecOrdPrc(String recOrdPrc) {
        this.recOrdPrc = recOrdPrc;
    }

    public String getRecOrdRmk() {
        return recOrdRmk;
    }

    public void setRecOrdRmk(String recOrdRmk) {
        this.recOrdRmk = recOrdRmk;
    }

    public String getRecOSubmisDate() {
        return recOSubmisDate;
    }

    public void setRecOSubmisDate(String recOSubmisDate) {
        this.recOSubmisDate = recOSubmisDate;
    }

    public String getRecOrdNo() {
        return recOrdNo;
    }

    public void setRecOrdNo(String recOrdNo) {
        this.recOrdNo = recOrdNo;
    }

    public List<PayListModel> getRecList() {
        return recList;
    }

    public void setRecList(List<PayListModel> recList) {
        this.recList = recList;
    }

    /**
     * Nested entries are printed through PayListModel.toString, so one order's text includes every
     * entry and its detail lines.
     */
    @Override
    public String toString() {
        return "OrderModel{" +
                "recOrdId='" + recOrdId + '\'' +
                ", recOrdTitle='" + recOrdTitle + '\'' +
                ", recOrdSts='" + recOrdSts + '\'' +
                ", trtCls='" + trtCls + '\'' +
                ", recOrdPrc='" + recOrdPrc + '\'' +
                ", recOrdRmk='" + recOrdRmk + '\'' +
                ", recOSubmisDate='" + recOSubmisDate + '\'' +
                ", recOrdNo='" + recOrdNo + '\'' +
                ", recList=" + recList +
                '}';
    }
}
