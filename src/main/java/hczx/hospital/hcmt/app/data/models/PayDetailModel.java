package hczx.hospital.hcmt.app.data.models;

/**
 * A detail of a pay order (待缴费明细).
 */
public class PayDetailModel {
}
