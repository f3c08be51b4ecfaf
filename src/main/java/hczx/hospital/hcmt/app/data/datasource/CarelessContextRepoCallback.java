/*
 * A ContextRepoCallback with empty handlers that can create CarelessCallback instances sharing its
 * context hash code.
 */
package hczx.hospital.hcmt.app.data.datasource;

public class CarelessContextRepoCallback extends ContextRepoCallback {
    public CarelessContextRepoCallback(int hashCode) {
        super(hashCode);
    }

    @Override
    public void onDataSuccess(Object datas) {

    }

    @Override
    public void onDataFailed() {

    }

    /**
     * Passes this callback's contextHashCode through, so both objects report the same context.
     */
    public CarelessCallback makeCarelessCallback(String identifier, boolean needProgress) {
        return new CarelessCallback(contextHashCode, identifier, needProgress);
    }
}
