/*
 * Declares the two roles for the office list screen. The view renders OfficeModel rows and opens
 * an office's web page. The presenter owns the adapter, loads a hospital's offices, maps a pinyin
 * letter to a row index and fetches an office's detail page.
 */
package hczx.hospital.hcmt.app.view.office;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.listview.BaseListAdapter;
import hczx.hospital.hcmt.app.base.listview.BaseListView;
import hczx.hospital.hcmt.app.data.models.OfficeModel;
import hczx.hospital.hcmt.app.data.models.WebModel;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface OfficeListContract {
    interface View extends BaseListView<Presenter, OfficeModel> {
        void showData();
        void showWebView(WebModel data);
    }

    interface Presenter extends BasePresenter {
        BaseListAdapter<OfficeModel> getAdapter();
        void getData(String hosId, String searchName);
        /**
         * The position counts the inserted group header rows, matching the adapter's positions.
         */
        OfficeModel getOfficeData(int position);
        /**
         * The implementation returns -1 when no group exists for the letter.
         */
        int getIndexOf(String py);
        void getOfficeDetail(String hosId, String officeId);
    }
}
