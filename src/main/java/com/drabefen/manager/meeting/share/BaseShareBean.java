/*
 * Holds the title, data type, numeric id and shown flag of one shared item; the setters are
 * protected, so only this package or subclasses can change them.
 */
package com.drabefen.manager.meeting.share;

import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.RoomWndState;

public class BaseShareBean {

    protected String title;
    protected RoomWndState.DataType type;
    protected long id;
    protected boolean isShow = false;    //是否处于显示状态

    public RoomWndState.DataType getType() {
        return type;
    }

    protected void setType(RoomWndState.DataType type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    protected void setId(long id) {
        this.id = id;
    }

    public boolean isShow() {
        return isShow;
    }

    protected void setIsShow(boolean isShow) {
        // Logs type, title and the new flag under the tag "test" before storing it, so each show
        // or hide switch leaves a log line.
        LogUtil.i("test","Type: "+type+" title: "+title+" isShow: "+isShow);
        this.isShow = isShow;
    }

    public String getTitle() {
        return title;
    }

    protected void setTitle(String title) {
        this.title = title;
    }
}
