/*
 * Holds three text values, verInfo, adoptExam and downloadUrl, with plain getters and setters and
 * no logic. Since all three are Strings, the object is Serializable as a whole.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;

public class VersionModel implements Serializable {

    private String verInfo;
    /**
     * This value is kept as text. Nothing here converts it to another type, so callers must
     * interpret it themselves.
     */
    private String adoptExam;
    /**
     * The url is stored exactly as given. Nothing checks that it is well formed.
     */
    private String downloadUrl;

    public String getVerInfo() {
        return verInfo;
    }

    public void setVerInfo(String verInfo) {
        this.verInfo = verInfo;
    }

    public String getAdoptExam() {
        return adoptExam;
    }

    public void setAdoptExam(String adoptExam) {
        this.adoptExam = adoptExam;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String toString() {
        return "VersionModel{" +
                "verInfo='" + verInfo + '\'' +
                ", adoptExam='" + adoptExam + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
