/*
 * Presenter for the guide list. It asks the repository for column or search pages, passing itself
 * as the callback target, and merges each successful page into one shared list behind the adapter.
 * Page "1" replaces the list and later pages append to it; the view then learns whether load-more
 * stays on and which page arrived. start() must run before any fetch because it creates the
 * repository, and getAdapter() must run before a success callback because that callback uses the
 * adapter.
 */
package hczx.hospital.hcmt.app.view.guide;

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

public class GuidePresenterImpl extends BasePresenterClass implements GuideContract.Presenter {
    private GuideContract.View mView;
    private MyAdapter myAdapter;
    private CalendarDataRepository mRepository;
    private String page;

    /**
     * Rows accumulated across pages; the adapter and item clicks both index into this list, so an
     * adapter position is an index here.
     */
    private List<ColumnModel> mDataSource = new ArrayList<>();


    GuidePresenterImpl(@NonNull GuideContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Created lazily once and kept across later start calls.
        if (mRepository == null) {
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
        }

    }

    @Override
    public MyAdapter getAdapter() {
        if (myAdapter == null) {
            myAdapter = new MyAdapter(mView.getContext());
        }
        // Every click is wrapped in Exclusive.Normal().tap and opens a web page for the row at
        // that position, passing its URL, subject, id, abstract, image and view count along with
        // the literal "20".
        myAdapter.setOnItemClickListener((view, position, data) ->
                Exclusive.Normal().tap(() ->
                        mView.getContext().startActivity(
                                WebActivity.createIntent(mView.getContext(),
                                        mDataSource.get(position).getDtlUrl(),
                                        mDataSource.get(position).getSubject(),
                                        "20",
                                        mDataSource.get(position).getId(),
                                        mDataSource.get(position).getSubject(),
                                        mDataSource.get(position).getAbs(),
                                        mDataSource.get(position).getImgUrl(),
                                        mDataSource.get(position).getViewCnt(),
                                        null))));
        return myAdapter;
    }

    @Override
    public void getColumn(String bigGrpCls, String midGrpCls, String page) {
        // The reply arrives later through the annotated success or failure method below, chosen by
        // the API_GET_COLUMN event type.
        mRepository.getColumn(bigGrpCls, midGrpCls, page, this);
        this.page = page;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(final ColumnsModel columnsModel) {
        // For example, page "1" with 10 rows leaves exactly those 10, and a following page "2"
        // with 10 rows makes 20.
        if (columnsModel.getPage().equals("1")) {
            mDataSource.clear();
        }

        if (columnsModel.getConts() != null)
            mDataSource.addAll(columnsModel.getConts());
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        // A missing or empty page turns load-more off, since nothing can follow it.
        mView.updateViewComplete(columnsModel.getConts() != null && columnsModel.getConts().size() != 0);

        mView.getColumnSuccess(columnsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed(final ColumnsModel columnsModel) {
        // Resets the indicator and keeps load-more on; because the view's page number is
        // unchanged, the next load-more asks for the same page again.
        mView.updateViewComplete(true);
    }

    @Override
    public void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page) {
        // Same flow as getColumn, routed by the API_GET_SEARCH event type.
        mRepository.getSearch(bigGrpCls, midGrpCls, keyword, page, this);
        this.page = page;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(final SearchsModel searchsModel) {
        if (searchsModel.getPage().equals("1")) {
            mDataSource.clear();
        }

        if (searchsModel.getConts() != null && searchsModel.getConts().size() > 0) {
            mDataSource.addAll(searchsModel.getConts());
        }
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        mView.updateViewComplete(searchsModel.getConts() != null && searchsModel.getConts().size() != 0);
        mView.getSearchSuccess(searchsModel);

    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed(final ColumnsModel columnsModel) {
        mView.updateViewComplete(true);
    }


}
