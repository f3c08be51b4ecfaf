/*
 * Presenter that fetches paged column and search results from the calendar repository and merges
 * them into one list that backs the shared adapter. The repository is created lazily in start(),
 * which must run before getColumn or getSearch. Annotated success and failure handlers receive the
 * results, rebuild the adapter data, and tell the view whether more pages exist. A tapped item
 * opens a web page built from that item's fields.
 */
package hczx.hospital.hcmt.app.view.dynamic.text;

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

public class TextDynamicPresenterImpl extends BasePresenterClass implements TextDynamicContract.Presenter {

    private MyAdapter myAdapter;

    private TextDynamicContract.View mView;

    /**
     * One list holds both column and search results. Page 1 replaces its contents, and later pages
     * are appended.
     */
    private List<ColumnModel> mDataSource = new ArrayList<>();

    private CalendarDataRepository mRepository;

    public TextDynamicPresenterImpl(@NonNull TextDynamicContract.View view) {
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
        // The adapter is created once. The click listener is reattached on every call, so each
        // call replaces the previous listener.
        if (myAdapter == null) {
            myAdapter = new MyAdapter(mView.getContext());
        }
        myAdapter.setOnItemClickListener((View view, int position, Object data)->{
            Exclusive.Normal().tap(() ->{
                // The tapped position indexes mDataSource directly. This assumes the adapter shows
                // the same list that setDataSource last received.
                mView.getContext().startActivity(WebActivity.createIntent(mView.getContext(), mDataSource.get(position).getDtlUrl(),
                        mDataSource.get(position).getSubject(),"30",mDataSource.get(position).getId(),
                        mDataSource.get(position).getSubject(), mDataSource.get(position).getAbs(),
                        mDataSource.get(position).getImgUrl(),mDataSource.get(position).getViewCnt(),
                        null));
            });
        });
        return myAdapter;
    }

    @Override
    public void getColumn(String bigGrpCls, String midGrpCls, String page) {
        mRepository.getColumn(bigGrpCls,midGrpCls,page,this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(ColumnsModel columnsModel) {
        // getPage() must be non-null here. For example, page "1" with 10 items leaves 10 rows, and
        // a following page "2" with 10 items leaves 20 rows.
        if (columnsModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        if (columnsModel.getConts() != null) {
            mDataSource.addAll(columnsModel.getConts());
        }
        // Needs getAdapter() to have run already; otherwise myAdapter is null. The fragment calls
        // it in initViews.
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        // More pages are assumed whenever this page returned at least one item. A null or empty
        // page marks the end.
        mView.updateViewComplete(!(columnsModel.getConts() == null || columnsModel.getConts().size() == 0));
        mView.getColumnSuccess(columnsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed(ColumnsModel columnsModel){
        // After a failure the list still reports more pages, so the user can trigger load-more
        // again.
        mView.updateViewComplete(true);
    }

    @Override
    public void getSearch(String bigGrpCls, String midGrpCls, String keyword, String page) {
        mRepository.getSearch(bigGrpCls,midGrpCls,keyword,page,this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(SearchsModel searchsModel){
        if(searchsModel.getPage().equals("1")){
            mDataSource.clear();
        }
        // Unlike the column handler, empty result lists are skipped as well as null ones. Either
        // way nothing is added.
        if(searchsModel.getConts() != null && searchsModel.getConts().size()>0){
            mDataSource.addAll(searchsModel.getConts());
        }
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        mView.updateViewComplete(!(searchsModel.getConts() == null || searchsModel.getConts().size() == 0));
        mView.getSearchSuccess(searchsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed(ColumnsModel columnsModel){
        mView.updateViewComplete(true);
    }

}
