/*
 * Couples a paged list screen with the presenter that feeds it. The view asks for column or
 * keyword-search pages and for the list adapter, and the presenter reports each loaded page back
 * so the view can track paging.
 */
package hczx.hospital.hcmt.app.view.ncms.farming;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.adapter.MyFarmingAdapter;

public interface FarmingContract {
    interface View extends BaseView<Presenter> {
        /**
         * Called after every load, successful or failed; false means the last page came back
         * empty.
         */
        void updateViewComplete(boolean canLoadMore);

        void getColumnSuccess(ColumnsModel columnsModel);

        void getSearchSuccess(SearchsModel searchsModel);
    }

    interface Presenter extends BasePresenter {
        void getColumn(String bigGrpCls, String midGrpCls, String page);

        void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page);

        MyFarmingAdapter getAdapter();
    }
}
