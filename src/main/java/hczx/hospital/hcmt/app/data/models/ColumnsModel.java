/*
 * Holds one page of column entries: a page value as text and a list of ColumnModel items. Both are
 * passed through plain getters and setters and stay null until set.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class ColumnsModel implements Serializable {
    //页数
    private String page;
    private List<ColumnModel> conts;

    public String getPage() {
        return page;
    }

    /**
     * The page number is kept as a String, so any arithmetic on it, such as moving to the next
     * page, needs parsing first.
     */
    public void setPage(String page) {
        this.page = page;
    }

    public List<ColumnModel> getConts() {
        return conts;
    }

    public void setConts(List<ColumnModel> conts) {
        this.conts = conts;
    }

    @Override
    public String toString() {
        return "ColumnsModel{" +
                "page=" + page +
                "conts=" + conts +
                '}';
    }
}
