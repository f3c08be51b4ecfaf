package hczx.hospital.hcmt.app.data.models;

/**
 * An in-patient payment detail (住院缴费明细).
 */
public class HosCostRecordListModel extends CostRecordListModel {
}
