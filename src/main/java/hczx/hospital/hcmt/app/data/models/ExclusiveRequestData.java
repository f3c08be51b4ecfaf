package hczx.hospital.hcmt.app.data.models;

/**
 * Request data of an exclusive daily-steps call.
 */
public class ExclusiveRequestData {
}
