/*
 * Contract for the announcement list. The presenter owns the list adapter and loads pages either
 * by category or by keyword search. The view gets each successful response so it can track the
 * page, and is told when loading ends and whether more data may follow.
 */
package hczx.hospital.hcmt.app.view.announcemen;

import hczx.hospital.hcmt.app.base.BasePresenter;
import hczx.hospital.hcmt.app.base.BaseView;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.view.adapter.MyAdapter;

/**
 * @Description:公告
 */
public interface AnnouncemenContract {
    interface Presenter extends BasePresenter {
        /**
         * The view attaches this adapter to its list; the presenter fills it as pages arrive.
         */
        MyAdapter getAdapter();

        /**
         * 获取公告
         */
        void getColumn(String big_code,String mid_code,String page);

        /**
         * 搜索公告
         */
        void getSearch(String big_code,String mid_code,String keyowd,String page);
    }

    /**
     * Page numbers travel as strings in both directions; the view parses them back to track its
     * position.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 获取公告成功
         */
        void getColumnSuccess(ColumnsModel columnsModel);

        /**
         * 搜索公告成功
         */
        void getSearchSuccess(SearchsModel searchsModel);

        /**
         * 更新视图状态
         */
        void updateViewComplete(boolean hasMoreData);
    }
}
