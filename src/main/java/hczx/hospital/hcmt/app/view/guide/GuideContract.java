/*
 * Contract for the guide screen. The presenter fetches pages of column or keyword-search results
 * and supplies the list adapter. The view is told when a page has loaded and whether more pages
 * can follow.
 */
package hczx.hospital.hcmt.app.view.guide;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.adapter.MyAdapter;

public interface GuideContract {
    interface Presenter extends BasePresenter {

        MyAdapter getAdapter();

        void getColumn(String bigGrpCls, String midGrpCls, String page);

        void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page);
    }

    interface View extends BaseView<Presenter> {

        void updateViewComplete(boolean canLoadMore);

        void getColumnSuccess(ColumnsModel columnsModel);

        void getSearchSuccess(SearchsModel searchsModel);
    }
}
