/*
 * Defines the two sides of the video-list screen: the presenter requests a column listing or a
 * keyword search for a given page, and the view receives each result model, or a completion call
 * when a request fails.
 */
package hczx.hospital.hcmt.app.view.dynamic.image;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;

public interface ImageDynamicContract {

    interface View extends BaseView<Presenter> {
        void updateViewComplete(boolean status);

        void getColumnSuccess(ColumnsModel columnsModel);

        void getSearchSuccess(SearchsModel searchsModel);

    }


    interface Presenter extends BasePresenter {

        void getColumn(String bigGrpCls, String midGrpCls, String page);

        void getSearch(String bigGrpCls, String midGrpCls, String content, String page);

    }
}
