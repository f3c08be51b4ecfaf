/*
 * Pairs one NewsModel under newNews with one NewMessageModel under newMsg. Each is stored as given
 * and may be null independently of the other, and toString prints both through their own toString.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

public class MessageListModel implements Serializable {
    private NewsModel newNews;
    private NewMessageModel newMsg;

    public NewsModel getNewNews() {
        return newNews;
    }

    public void setNewNews(NewsModel newNews) {
        this.newNews = newNews;
    }

    public NewMessageModel getNewMsg() {
        return newMsg;
    }

    public void setNewMsg(NewMessageModel newMsg) {
        this.newMsg = newMsg;
    }

    @Override
    public String toString() {
        return "MessageListModel{" +
                "newNews=" + newNews +
                ", newMsg=" + newMsg +
                '}';
    }
}
