/*
 * Holds one fee-standard item as strings. Type and price are not parsed here, so type must be
 * matched as a string and price parsed by whoever needs a number.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 收费标准 item; type "0" is a medicine.
 */
public class StdModel implements Serializable {
    private String type;
    private String name;
    private String specs;
    private String price;
    private String rateType;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSpecs() {
        return specs;
    }

    public String getPrice() {
        return price;
    }

    public String getRateType() {
        return rateType;
    }
}
