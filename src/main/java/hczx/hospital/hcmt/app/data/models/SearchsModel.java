/*
 * Pairs a page value with a list of ColumnModel entries, so one page of results can be held and
 * serialized as a single object.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

public class SearchsModel implements Serializable {

    /**
     * The page is kept as a String, so callers must parse it before doing any page arithmetic.
     */
    private String page;
    private List<ColumnModel> conts;

    public String getPage() {
        return page;
    }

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
        return "SearchsModel{" +
                "page=" + page + "conts=" + conts +
                '}';
    }
}
