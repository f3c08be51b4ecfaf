package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * An evaluation of a doctor (评价).
 */
public class EvealModel implements Serializable {
}
