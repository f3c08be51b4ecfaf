package hczx.hospital.hcmt.app.data.models;

/**
 * Address of a doctor detail page.
 */
public class DetailsModel extends WebModel {
}
