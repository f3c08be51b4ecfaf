package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Answer of a queue confirmation (排队确认).
 */
public class QueueConfirmModel implements Serializable {
}
