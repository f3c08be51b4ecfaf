package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A page address to show in the web view.
 */
public class WebModel implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
