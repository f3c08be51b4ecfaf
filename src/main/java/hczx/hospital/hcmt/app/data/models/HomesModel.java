/*
 * A home-page answer made of three lists, each returned as held and null when absent. ads and
 * images hold ColumnModel subclasses, while videos holds plain ColumnModel items.
 */
package hczx.hospital.hcmt.app.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * 首页内容: banners, illustrated items and videos.
 */
public class HomesModel implements Serializable {
    private List<AdModel> ads;
    private List<ImageModel> images;
    private List<ColumnModel> videos;

    public List<AdModel> getAds() {
        return ads;
    }

    public List<ImageModel> getImages() {
        return images;
    }

    public List<ColumnModel> getVideos() {
        return videos;
    }
}
