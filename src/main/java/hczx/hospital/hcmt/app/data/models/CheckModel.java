package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Answer of a pay check (支付检查).
 */
public class CheckModel implements Serializable {
}
