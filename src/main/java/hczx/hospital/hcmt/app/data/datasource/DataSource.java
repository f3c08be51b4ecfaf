/*
 * Groups the callback contracts. DataCallback and RepoCallback declare the same two methods but
 * are unrelated types, and ExcludeCallback adds identifier().
 */
package hczx.hospital.hcmt.app.data.datasource;

public interface DataSource {
    interface DataCallback<T> {
        void onDataSuccess(T datas);

        void onDataFailed();
    }

    interface ExcludeCallback<T> extends DataCallback<T> {
        String identifier();
    }

    interface RepoCallback<T> {
        void onDataSuccess(T datas);

        void onDataFailed();
    }
}
