package hczx.hospital.hcmt.app.data.models;

/**
 * 首页图文: an illustrated item on the home page.
 */
public class ImageModel extends ColumnModel {
}
