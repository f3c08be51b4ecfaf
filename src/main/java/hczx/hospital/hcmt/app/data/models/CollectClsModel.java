package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Whether an item is collected (收藏状态).
 */
public class CollectClsModel implements Serializable {
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }
}
