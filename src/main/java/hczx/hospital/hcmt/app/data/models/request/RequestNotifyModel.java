/*
 * Holds two string values, notify and news, set through the constructor or the setters and
 * returned unchanged by the getters.
 */
package hczx.hospital.hcmt.app.data.models.request;

public class RequestNotifyModel {
    private String notify;
    private String news;

    public RequestNotifyModel(String notify, String news) {
        this.notify = notify;
        this.news = news;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    @Override
    public String toString() {
        // Both values are printed quoted, so a null field shows as 'null' rather than being left
        // out.
        return "RequestNotifyModel{" +
                "notify='" + notify + '\'' +
                ", news='" + news + '\'' +
                '}';
    }
}
