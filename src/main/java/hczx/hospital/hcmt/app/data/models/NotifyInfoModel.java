package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 通知设置: whether notifications and news are on ("1").
 */
public class NotifyInfoModel implements Serializable {
    private String notify;
    private String news;

    public String getNotify() {
        return notify;
    }

    public String getNews() {
        return news;
    }
}
