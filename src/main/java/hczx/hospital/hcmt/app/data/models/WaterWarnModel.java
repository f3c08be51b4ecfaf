package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * A drinking-water reminder (喝水提醒).
 */
public class WaterWarnModel implements Serializable {
}
