package hczx.hospital.hcmt.app.data.models;

/**
 * 提醒相关内容: an item shown with the alarms.
 */
public class ContentModel extends ColumnModel {
}
