package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * Doctor information (医生信息).
 */
public class DoctorInfoModel implements Serializable {
}
