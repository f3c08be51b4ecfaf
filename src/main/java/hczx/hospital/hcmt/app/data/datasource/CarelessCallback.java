/*
 * A CallWrapper whose success and failure handlers do nothing and whose every constructor forces
 * ignoreError to true.
 */
package hczx.hospital.hcmt.app.data.datasource;

public class CarelessCallback extends CallWrapper {
    public CarelessCallback(int contextHashCode) {
        super(contextHashCode);
        // Assigned after super because the shorter CallWrapper constructors have no ignoreError
        // parameter.
        this.ignoreError = true;
    }

    public CarelessCallback(int contextHashCode, String identifier) {
        super(contextHashCode, identifier);
        this.ignoreError = true;
    }

    public CarelessCallback(int contextHashCode, String identifier, boolean needProgress) {
        super(contextHashCode, identifier, needProgress);
        this.ignoreError = true;
    }

    @Override
    public void onDataSuccess(Object datas) {

    }

    @Override
    public void onDataFailed() {

    }
}
