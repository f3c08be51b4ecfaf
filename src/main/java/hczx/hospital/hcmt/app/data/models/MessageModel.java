package hczx.hospital.hcmt.app.data.models;

/**
 * 消息: one message of the member, with its read state.
 */
public class MessageModel extends ColumnModel {
    private String readCls;

    public String getReadCls() {
        return readCls;
    }
}
