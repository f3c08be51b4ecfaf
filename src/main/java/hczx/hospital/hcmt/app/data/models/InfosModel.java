package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Answer of the personal record query (个人档案).
 */
public class InfosModel implements Serializable {
    private InfoModel info;

    public InfoModel getInfo() {
        return info;
    }
}
