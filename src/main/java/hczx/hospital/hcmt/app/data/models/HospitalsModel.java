/*
 * Holds one page of hospital results: the page value as a string, plus the HospitalModel entries
 * for that page in hoss.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 *医院列表
 */
public class HospitalsModel implements Serializable {
    /**
     * page is text, so paging arithmetic such as page + 1 needs parsing first.
     */
    private String page;
    private List<HospitalModel> hoss;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<HospitalModel> getHoss() {
        return hoss;
    }

    public void setHoss(List<HospitalModel> hoss) {
        this.hoss = hoss;
    }

    @Override
    public String toString() {
        return "HospitalsModel{" +
                "page="+page+
                "hoss=" + hoss +
                '}';
    }
}
