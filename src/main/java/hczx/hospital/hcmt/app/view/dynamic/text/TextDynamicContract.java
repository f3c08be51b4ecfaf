/*
 * Declares the two-way contract for a paged text list: the view asks the presenter for column or
 * keyword-search pages, and the presenter reports each finished request and whether more pages
 * follow.
 */
package hczx.hospital.hcmt.app.view.dynamic.text;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.adapter.MyAdapter;

public interface TextDynamicContract {
    interface Presenter extends BasePresenter {
        MyAdapter getAdapter();

        /**
         * The page number is passed as a decimal string, such as "1" for the first page.
         */
        void getColumn(String bigGrpCls, String midGrpCls, String page);

        void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page);
    }

    interface View extends BaseView<Presenter> {
        void updateViewComplete(boolean hasNext);

        void getColumnSuccess(ColumnsModel columnsModel);

        void getSearchSuccess(SearchsModel searchsModel);
    }
}
