/*
 * Pairs the office list view with its presenter. The view renders rows and reacts once data is
 * ready, while the presenter owns the adapter, the row list and a letter-to-position index.
 */
package hczx.hospital.hcmt.app.view.officelist;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.listview.BaseListAdapter;
import hczx.hospital.hcmt.app.base.listview.BaseListView;
import hczx.hospital.hcmt.app.data.models.OfficeModel;

/**
 * 科室合同
 */
public interface OfficeContract {
    interface View
            extends BaseListView<OfficeContract.Presenter, OfficeModel> {

        /**
         * 在完成数据的获取、转换并更新到DataSource后，对页面中特定的控件进行处理
         */
        void showData();

        void showWebView(String url);
    }

    interface Presenter
            extends BasePresenter {

        /**
         * 把ListView显示的Adapter返回View
         */
        BaseListAdapter<OfficeModel> getAdapter();

        /**
         * In OfficePresenterImpl this returns the position of the header row for a letter, or -1
         * when there is none.
         */
        int getIndexOf(String letter);

        /**
         * The index is an adapter position, header rows included.
         */
        OfficeModel getOfficeData(int index);

        void getData(String keyword);

        void getOfficeDetail(String officeId);
    }
}
