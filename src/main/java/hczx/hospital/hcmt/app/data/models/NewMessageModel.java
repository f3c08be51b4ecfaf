package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * The newest message (最新消息).
 */
public class NewMessageModel implements Serializable {
}
