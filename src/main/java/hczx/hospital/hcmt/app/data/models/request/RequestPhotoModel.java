/*
 * Holds two strings, photo and photoData, stored and returned without any encoding or size check.
 */
package hczx.hospital.hcmt.app.data.models.request;

public class RequestPhotoModel {
    private String photo;
    private String photoData;

    /**
     * Arguments are stored in the order given; both are Strings, so swapping them compiles.
     */
    public RequestPhotoModel(String photo, String photoData) {
        this.photo = photo;
        this.photoData = photoData;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoData() {
        return photoData;
    }

    public void setPhotoData(String photoData) {
        this.photoData = photoData;
    }

    @Override
    public String toString() {
        // Both fields are quoted in the output; if photoData is large the whole string is printed.
        return "RequestPhotoModel{" +
                "photo='" + photo + '\'' +
                ", photoData='" + photoData + '\'' +
                '}';
    }
}
