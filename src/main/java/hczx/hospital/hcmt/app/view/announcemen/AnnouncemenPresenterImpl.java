/*
 * Presenter for the announcement list. It keeps the collected rows in mDataSource and shows them
 * through one MyAdapter. getColumn and getSearch forward page requests to CalendarDataRepository,
 * with this presenter as the callback target. Each success handler replaces the rows on page "1"
 * or appends them otherwise, refreshes the adapter, and tells the view whether more may follow,
 * then hands the model back for page tracking. Listing and search share mDataSource, so a mode
 * switch relies on its first page being "1" to clear the old rows. A tapped row opens WebActivity
 * with that row's details, and failures only end the loading state.
 */
package hczx.hospital.hcmt.app.view.announcemen;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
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
 * 公告
 */
class AnnouncemenPresenterImpl extends BasePresenterClass implements AnnouncemenContract.Presenter {
    private AnnouncemenContract.View mView;
    private CalendarDataRepository mRepository;
    /**
     * The same list goes to the adapter, and tapped positions index into it, so row order here
     * must match what is on screen.
     */
    private List<ColumnModel> mDataSource = new ArrayList<>();
    private MyAdapter myAdapter;

    AnnouncemenPresenterImpl(@NonNull AnnouncemenContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public MyAdapter getAdapter() {
        // The adapter is created once; the click listener below is set again on every call.
        if (myAdapter == null) {
            myAdapter = new MyAdapter(mView.getContext());
        }
        // 点击条目打开公告详情
        myAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, Object data) {
                Exclusive.Normal().tap(new Runnable() {
                    public void run() {
                        // The row is read by position when the runnable runs, and its fields are
                        // passed with the fixed value "50".
                        mView.getContext().startActivity(WebActivity.createIntent(
                                mView.getContext(),
                                mDataSource.get(position).getDtlUrl(),
                                mDataSource.get(position).getSubject(),
                                "50",
                                mDataSource.get(position).getId(),
                                mDataSource.get(position).getSubject(),
                                mDataSource.get(position).getAbs(),
                                mDataSource.get(position).getImgUrl(),
                                mDataSource.get(position).getViewCnt(),
                                null));
                    }
                });
            }
        });
        return myAdapter;
    }

    /**
     * 公告
     */
    @Override
    public void getColumn(String bigGrpCls, String midGrpCls, String page) {
        mRepository.getColumn(bigGrpCls, midGrpCls, page, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(ColumnsModel columnModel) {
        // A first page replaces the list, so a refresh on resume does not duplicate rows, while
        // later pages add to it.
        if (columnModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        if (columnModel.getConts() != null) {
            mDataSource.addAll(columnModel.getConts());
        }
        // myAdapter must already exist, which getAdapter ensures when the fragment sets up its
        // list.
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        // An empty or missing page means the end; for example, if page 3 comes back with no rows,
        // the view calls setNoMore(true).
        boolean hasMoreData = columnModel.getConts() != null && columnModel.getConts().size() != 0;
        mView.updateViewComplete(hasMoreData);
        // Sent after the list is updated so the view's page counter matches the rows shown.
        mView.getColumnSuccess(columnModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed() {
        // Passing true keeps load-more available so the user can retry after a failure.
        mView.updateViewComplete(true);
    }

    /**
     * 搜索
     */
    @Override
    public void getSearch(String bigGrpCls, String midGrpCls, String keyowd, String page) {
        mRepository.getSearch(bigGrpCls, midGrpCls, keyowd, page, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(SearchsModel searchModel) {
        if (searchModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        // Matches the listing handler; the size check only skips adding an empty list.
        if (searchModel.getConts() != null && searchModel.getConts().size() > 0) {
            mDataSource.addAll(searchModel.getConts());
        }
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        boolean hasMoreData = searchModel.getConts() != null && searchModel.getConts().size() != 0;
        mView.updateViewComplete(hasMoreData);
        mView.getSearchSuccess(searchModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed() {
        // As with listing failures, load-more stays enabled for a retry.
        mView.updateViewComplete(true);
    }
}
