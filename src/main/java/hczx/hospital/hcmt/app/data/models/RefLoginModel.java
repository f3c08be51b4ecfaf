package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Result of the login judgement (登录判定).
 */
public class RefLoginModel implements Serializable {
    private String judge;

    public String getJudge() {
        return judge;
    }
}
