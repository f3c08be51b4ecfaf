/*
 * Plain holder for a meeting's product type, room name and id, layout type, video number, fullType
 * and data-active flag. toString prints all of them except roomName and roomID.
 */
package com.drabefen.manager.model;

public class MeetingInfo {
    public MeetingModel.ProductType productType;   //对应点素服务器的产品类型

    public String roomName;
    public long roomID;

    public MeetingModel.LayoutType layoutType;
    public byte videoNumber;
    public MeetingModel.FullType fullType;

    //会议类型标识
    public MeetingModel.DataActive dataActive;

    @Override
    public String toString() {
        return "{ [ProductType:" + productType + "], layoutType:" + layoutType + ", videoNumber:" + videoNumber
                + ", fullType:" + fullType + ", dataActive:"  + dataActive + "}";
    }
}
