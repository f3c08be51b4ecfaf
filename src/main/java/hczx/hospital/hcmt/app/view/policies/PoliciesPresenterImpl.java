/*
 * Fetches policy items through the calendar repository and keeps them in one list that the adapter
 * shows and the item click reads by position. Replies come back through the annotated success and
 * failure handlers, matched by API event type. A reply for page "1" clears the list before adding,
 * and later pages append. The view is then told whether more can load and which page arrived. The
 * repository exists only after start and the adapter only after getAdapter, so both must run
 * before any request or reply.
 */
package hczx.hospital.hcmt.app.view.policies;

import android.support.annotation.NonNull;
import android.view.View;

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

class PoliciesPresenterImpl extends BasePresenterClass implements PoliciesContract.Presenter {

    private CalendarDataRepository mRepository;
    private PoliciesContract.View mView;
    /**
     * Shared by both request kinds, so column replies and search replies land in the same list.
     */
    private List<ColumnModel> mDataSource = new ArrayList<>();
    private MyAdapter myAdapter;


    PoliciesPresenterImpl(@NonNull PoliciesContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Looked up once and kept across later stop and start calls.
        if (mRepository == null)
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());

    }

    @Override
    public MyAdapter getAdapter() {
        if (myAdapter == null) {
            myAdapter = new MyAdapter(mView.getContext());
        }
        // The listener is registered again on each call. A click opens the web screen for the item
        // at that position in mDataSource, passing its detail URL, subject, id, abstract, image
        // URL and view count along with a fixed "40"; Exclusive.Normal().tap wraps the launch.
        myAdapter.setOnItemClickListener((View view, int position, Object data) -> Exclusive.Normal().tap(() -> mView.getContext().startActivity(WebActivity.createIntent(mView.getContext(), mDataSource.get(position).getDtlUrl(),
                mDataSource.get(position).getSubject(), "40", mDataSource.get(position).getId(),
                mDataSource.get(position).getSubject(), mDataSource.get(position).getAbs(), mDataSource.get(position).getImgUrl(), mDataSource.get(position).getViewCnt(), null))));
        return myAdapter;
    }

    @Override
    public void getColumn(String count, String type, String page) {
        mRepository.getColumn(count, type, page, this);
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(ColumnsModel ColumnsModel) {
        if (ColumnsModel.getPage().equals("1"))
            mDataSource.clear();
        if (ColumnsModel.getConts() != null)
            mDataSource.addAll(ColumnsModel.getConts());
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        // More can load only when this reply had at least one item; an empty or null list ends
        // paging.
        mView.updateViewComplete((ColumnsModel.getConts() != null && ColumnsModel.getConts().size() != 0));
        mView.getColumnSuccess(ColumnsModel);
    }

    @OnApiFailed(value = DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed() {
        mView.updateViewComplete(false);
    }

    @Override
    public void getSearch(String count, String type, String keyword, String page) {
        mRepository.getSearch(count, type, keyword, page, this);
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(SearchsModel searchsModel) {
        if (searchsModel.getPage().equals("1"))
            mDataSource.clear();
        if (searchsModel.getConts() != null && searchsModel.getConts().size() > 0)
            mDataSource.addAll(searchsModel.getConts());
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        mView.updateViewComplete((searchsModel.getConts() != null && searchsModel.getConts().size() != 0));
        mView.getSearchSuccess(searchsModel);
    }

    @OnApiFailed(value = DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed() {
        // Unlike the column failure handler, this one leaves load-more enabled.
        mView.updateViewComplete(true);
    }
}
