/*
 * Fetches column and search pages for the graphic screen and keeps them in one growing list shown
 * by MyAdapter. Requests go through the repository with this presenter as the callback. The
 * annotated success and failure methods then update the list, refresh the adapter, and signal the
 * view about more pages. start() must come before any request, since it creates the repository
 * lazily. Row taps open a web page filled from the tapped item's fields.
 */
package hczx.hospital.hcmt.app.view.ncms.graphic;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.ColumnModel;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository_;
import hczx.hospital.hcmt.app.util.Exclusive;
import hczx.hospital.hcmt.app.view.adapter.MyAdapter;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文
 */
public class GraphicPresenterImpl extends BasePresenterClass implements GraphicContract.Presenter {
    /**
     * One list serves both modes. Page "1" replaces its contents and later pages are appended.
     */
    private List<ColumnModel> mDataSource = new ArrayList<>();
    /**
     * Fixed value passed as the fourth argument of WebActivity.createIntent for every row opened
     * here. The farming presenter passes "99" in the same place.
     */
    private static final String TYPE = "30";

    private CalendarDataRepository mRepository;
    private GraphicContract.View mView;
    private MyAdapter myAdapter;

    public GraphicPresenterImpl(@NonNull GraphicContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // The presenter hands itself to the view, which is how the fragment gets its presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null)
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
    }

    @Override
    public MyAdapter getAdapter() {
        // Built on the first call and kept afterwards. The click listener below is set again on
        // every call.
        if (myAdapter == null)
            myAdapter = new MyAdapter(mView.getContext());
        // The clicked position reads mDataSource directly, which matches the adapter because the
        // adapter is given this same list.
        myAdapter.setOnItemClickListener((view, position, data) ->
                Exclusive.Normal().tap(() -> mView.getContext().startActivity(WebActivity.createIntent(mView.getContext(),
                        mDataSource.get(position).getDtlUrl(),
                        mDataSource.get(position).getSubject(),
                        TYPE, mDataSource.get(position).getId(),//content_id
                        mDataSource.get(position).getSubject(),
                        mDataSource.get(position).getAbs(),
                        mDataSource.get(position).getImgUrl(),
                        mDataSource.get(position).getViewCnt(), null))));
        return myAdapter;
    }

    @Override
    public void getColumn(String bigGrpCls, String midGrpCls, String page) {
        mRepository.getColumn(bigGrpCls, midGrpCls, page, this);
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(ColumnsModel columnsModel) {
        // A page-"1" response, from a refresh or a new search, discards the earlier rows.
        if (columnsModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        if (columnsModel.getConts() != null)
            mDataSource.addAll(columnsModel.getConts());
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        // An empty or missing page tells the view there is nothing more to load.
        mView.updateViewComplete(columnsModel.getConts() != null && columnsModel.getConts().size() != 0);

        // The view learns the page number only after the list is updated. Failures never call
        // this, so its counter does not move.
        mView.getColumnSuccess(columnsModel);
    }

    @OnApiFailed(value = DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed() {
        // Load-more stays enabled on failure, and the next attempt repeats the same page number.
        mView.updateViewComplete(true);
    }

    @Override
    public void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page) {
        mRepository.getSearch(bigGrpCls, midGrpCls, keyword,page, this);
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(SearchsModel searchsModel) {
        if (searchsModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        // Null and empty results are both skipped. An empty page "1" still leaves the list
        // cleared.
        if (searchsModel.getConts() != null && searchsModel.getConts().size()>0)
            mDataSource.addAll(searchsModel.getConts());
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        mView.updateViewComplete(searchsModel.getConts() != null && searchsModel.getConts().size() != 0);

        mView.getSearchSuccess(searchsModel);
    }

    @OnApiFailed(value = DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed() {
        // The loading state is reset, and paging stays available to retry the same page.
        mView.updateViewComplete(true);
    }
}
