/*
 * A read-only holder of seven Strings. Nothing in the class assigns them, so each stays null
 * unless set reflectively. Subclasses such as AdModel and MessageModel inherit all seven.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

/**
 * 栏目内容: one published item (article, notice, video) of a column.
 */
public class ColumnModel implements Serializable {
    private String id;
    private String subject;
    private String abs;
    private String imgUrl;
    private String dtlUrl;
    private String pubDate;
    /**
     * viewCnt is text, so numeric use means parsing it and handling null or non-digit values.
     */
    private String viewCnt;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getAbs() {
        return abs;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDtlUrl() {
        return dtlUrl;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getViewCnt() {
        return viewCnt;
    }
}
