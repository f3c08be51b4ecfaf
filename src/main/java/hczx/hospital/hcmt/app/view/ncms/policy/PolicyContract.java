/*
 * Declares the two-way contract for the policy list screen: the view receives column-listing and
 * search responses plus a load-finished signal, and the presenter supplies the list adapter and
 * starts paged column or keyword-search requests.
 */
package hczx.hospital.hcmt.app.view.ncms.policy;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.adapter.MyAdapter;

public interface PolicyContract {

    interface View extends BaseView<Presenter>{
        void getColumnSuccess(ColumnsModel columnsModel);

        void getSearchSuccess(SearchsModel searchsModel);

        /**
         * b is true when the response held at least one item or the request failed, and false when
         * the list should show that no more pages exist.
         */
        void updateViewComplete(boolean b);
    }

    interface Presenter extends BasePresenter{
        MyAdapter getAdapter();

        void getColumn(String bigGrpCls,String midGrpCls,String page);

        void getSearch(String bigGrpCls,String midGrpCls,String keyword,String page);
    }
}
