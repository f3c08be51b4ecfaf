/*
 * Holds one playback choice: a grade, a p value, the video URL and a share URL, all set once by
 * the constructor.
 */
package hczx.hospital.hcmt.app.video;

/**
 * 晰度
 */
public class Clarity {

    public String grade;

    public String p;

    public String videoUrl;

    public String shareUrl;

    public Clarity(String grade, String p, String url, String shareUrl) {
        this.grade = grade;
        this.p = p;
        this.videoUrl = url;
        this.shareUrl = shareUrl;
    }
}
