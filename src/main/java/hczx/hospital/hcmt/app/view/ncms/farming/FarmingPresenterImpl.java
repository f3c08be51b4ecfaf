/*
 * Loads column and search pages from the repository and merges them into one list that backs the
 * farming adapter. Each request passes this presenter as the callback. Results come back through
 * the methods marked with the API success and failure annotations. Those methods replace or extend
 * the list, refresh the adapter, and tell the view whether more pages exist. start() must run
 * before any request, because it creates the repository from the view's context. Tapping a row
 * opens a web page built from that row's fields.
 */
package hczx.hospital.hcmt.app.view.ncms.farming;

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
import hczx.hospital.hcmt.app.view.adapter.MyFarmingAdapter;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class FarmingPresenterImpl extends BasePresenterClass implements FarmingContract.Presenter {
    /**
     * Column and search results share this list. A page-"1" response clears it and any other page
     * appends, so rows build up across load-more calls.
     */
    private List<ColumnModel> mDataSource = new ArrayList<>();

    private CalendarDataRepository mRepository;
    private FarmingContract.View mView;
    private MyFarmingAdapter myFarmingAdapter;

    public FarmingPresenterImpl(@NonNull FarmingContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // The presenter registers itself with the view, so building it is what connects the
        // fragment to it.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null)
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
    }

    @Override
    public MyFarmingAdapter getAdapter() {
        // The adapter is created once and reused. The click listener is installed again on every
        // call.
        if (myFarmingAdapter == null)
            myFarmingAdapter = new MyFarmingAdapter(mView.getContext());
        // The row position indexes mDataSource directly, so the adapter rows must be in the same
        // order as this list.
        myFarmingAdapter.setOnItemClickListener((view, position, data) ->
                Exclusive.Normal().tap(() -> mView.getContext().startActivity(WebActivity.createIntent(mView.getContext(),
                        mDataSource.get(position).getDtlUrl(),
                        mDataSource.get(position).getSubject(),
                        "99",
                        mDataSource.get(position).getId(),//content_id
                        mDataSource.get(position).getSubject(),
                        mDataSource.get(position).getAbs(),
                        mDataSource.get(position).getImgUrl(),
                        mDataSource.get(position).getViewCnt(), null))));
        return myFarmingAdapter;
    }

    @Override
    public void getColumn(String bigGrpCls, String midGrpCls, String page) {
        mRepository.getColumn(bigGrpCls, midGrpCls, page, this);
    }

    /**
     * 专栏内容
     */
    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(ColumnsModel columnsModel) {
        // Page "1" starts a fresh list, as on pull-to-refresh or a new keyword. Pages "2" and
        // above append.
        if (columnsModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        if (columnsModel.getConts() != null)
            mDataSource.addAll(columnsModel.getConts());
        myFarmingAdapter.setDataSource(mDataSource);
        myFarmingAdapter.notifyDataSetChanged();
        // A null or empty page counts as the end. canLoadMore becomes false and load-more is
        // turned off.
        mView.updateViewComplete(columnsModel.getConts() != null && columnsModel.getConts().size() != 0);

        // Reported last, after the adapter is refreshed, so the view's page counter moves only on
        // success.
        mView.getColumnSuccess(columnsModel);
    }

    @OnApiFailed(value = DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed() {
        // Load-more stays enabled on failure. Because the page number did not advance, the next
        // load-more requests the same page again.
        mView.updateViewComplete(true);
    }

    @Override
    public void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page) {
        mRepository.getSearch(bigGrpCls, midGrpCls, keyword, page, this);
    }

    /**
     * 搜索
     */
    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(SearchsModel searchsModel) {
        if (searchsModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        // Both null and empty results are skipped here. A page-"1" response with no rows still
        // leaves the list cleared.
        if (searchsModel.getConts() != null && searchsModel.getConts().size() > 0)
            mDataSource.addAll(searchsModel.getConts());
        myFarmingAdapter.setDataSource(mDataSource);
        myFarmingAdapter.notifyDataSetChanged();
        // The end-of-list rule is the same as for columns: no rows means no more pages.
        mView.updateViewComplete(searchsModel.getConts() != null && searchsModel.getConts().size() != 0);

        mView.getSearchSuccess(searchsModel);
    }

    @OnApiFailed(value = DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed() {
        // The failure path matches the column one: the loading state is reset and load-more stays
        // on.
        mView.updateViewComplete(true);
    }
}
