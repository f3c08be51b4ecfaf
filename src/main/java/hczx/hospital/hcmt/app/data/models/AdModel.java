package hczx.hospital.hcmt.app.data.models;

/**
 * 首页广告: a banner item on the home page.
 */
public class AdModel extends ColumnModel {
}
