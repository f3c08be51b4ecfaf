/*
 * Defines the view–presenter pair for the paged graphic list. The view receives each loaded column
 * or search page and the end-of-list signal. The presenter sends page requests and supplies the
 * list adapter.
 */
package hczx.hospital.hcmt.app.view.ncms.graphic;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.adapter.MyAdapter;

public interface GraphicContract {
    interface View extends BaseView<Presenter> {
        /**
         * Sent after every load; false means the response had no rows.
         */
        void updateViewComplete(boolean canLoadMore);

        void getColumnSuccess(ColumnsModel columnsModel);

        void getSearchSuccess(SearchsModel searchsModel);
    }

    interface Presenter extends BasePresenter {
        void getColumn(String bigGrpCls, String midGrpCls, String page);

        void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page);

        MyAdapter getAdapter();
    }
}
