/*
 * Pairs the policies view with its presenter: the presenter runs paged column listings or keyword
 * searches and owns the list adapter, and reports back through the view's completion and success
 * callbacks.
 */
package hczx.hospital.hcmt.app.view.policies;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.adapter.MyAdapter;

public interface PoliciesContract {

    interface View extends BaseView<Presenter> {
        /**
         * A false canLoadMore turns off further paging in the list.
         */
        void updateViewComplete(boolean canLoadMore);

        void getSearchSuccess(SearchsModel searchsModel);

        void getColumnSuccess(ColumnsModel ColumnsModel);
    }

    interface Presenter extends BasePresenter {
        void getSearch(String count, String gubun, String keyword, String page);

        void getColumn(String count, String type, String page);

        MyAdapter getAdapter();
    }
}
