/*
 * Abstract RepoCallback that records a context hash code for its subclasses to read.
 */
package hczx.hospital.hcmt.app.data.datasource;

public abstract class ContextRepoCallback<T> implements DataSource.RepoCallback<T> {
    /**
     * Private, so subclasses must go through the hash-code constructor.
     */
    @SuppressWarnings("unused")
    private ContextRepoCallback() {
        super();
    }

    public int contextHashCode;

    public ContextRepoCallback(int hashCode) {
        contextHashCode = hashCode;
    }
}
