/*
 * Holds two strings, colObjId and colCls, set together and returned unchanged; nothing checks that
 * they are present or match each other.
 */
package hczx.hospital.hcmt.app.data.models.request;

public class RequestSaveCollectModel {
    private String colObjId;
    private String colCls;

    /**
     * Both parameters are Strings; passing them in the wrong order compiles, so keep colObjId
     * first and colCls second.
     */
    public RequestSaveCollectModel(String colObjId, String colCls) {
        this.colObjId = colObjId;
        this.colCls = colCls;
    }

    public String getColObjId() {
        return colObjId;
    }

    public void setColObjId(String colObjId) {
        this.colObjId = colObjId;
    }

    public String getColCls() {
        return colCls;
    }

    public void setColCls(String colCls) {
        this.colCls = colCls;
    }

    @Override
    public String toString() {
        // Both values are quoted, so nulls print as 'null'.
        return "RequestSaveCollectModel{" +
                "colObjId='" + colObjId + '\'' +
                ", colCls='" + colCls + '\'' +
                '}';
    }
}
