/*
 * Wraps the MessageModel entries under msgs. The list is stored by reference, stays null until
 * set, and is printed through its own toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class MessagesModel implements Serializable {
    private List<MessageModel> msgs;

    public List<MessageModel> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MessageModel> msgs) {
        this.msgs = msgs;
    }

    @Override
    public String toString() {
        return "MessagesModel{" +
                "msgs=" + msgs +
                '}';
    }
}
