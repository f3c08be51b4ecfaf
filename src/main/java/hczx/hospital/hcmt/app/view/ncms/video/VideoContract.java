/*
 * Defines how the video list screen and its presenter talk: the view asks for a column listing or
 * a keyword search by category codes and page, and the presenter answers through the three view
 * callbacks.
 */
package hczx.hospital.hcmt.app.view.ncms.video;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;

public interface VideoContract {

    interface Presenter extends BasePresenter {
        void getColumn(String bigGrpCls, String midGrpCls, String page);

        void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page);
    }

    interface View extends BaseView<Presenter> {
        void updateViewComplete(boolean canLoadMore);

        void getColumnSuccess(ColumnsModel columnsModel);

        void getSearchSuccess(SearchsModel searchsModel);
    }
}
