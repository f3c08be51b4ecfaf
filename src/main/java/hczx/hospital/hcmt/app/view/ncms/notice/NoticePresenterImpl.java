/*
 * Loads notice rows from the repository and keeps them in one list that backs the adapter.
 * Requests pass this presenter as the receiver, and results come back through the methods
 * annotated with OnApiSuccess and OnApiFailed, matched by event type. A response for page "1"
 * replaces the list and later pages append to it. The presenter then tells the view whether more
 * pages may exist and which page arrived. Tapping a row opens WebActivity with that row's fields.
 */
package hczx.hospital.hcmt.app.view.ncms.notice;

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

public class NoticePresenterImpl extends BasePresenterClass implements NoticeContract.Presenter{

    private CalendarDataRepository mRepository;
    /**
     * Read by the click listener by position; column and search responses both fill this one list,
     * so a page-1 response of either kind replaces whatever is shown.
     */
    private List<ColumnModel> mDataSource = new ArrayList<>();
    private MyAdapter myAdapter;

    private NoticeContract.View mView;

    public NoticePresenterImpl(@NonNull NoticeContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Registering here is what gives the fragment its mPresenter, so the presenter must be
        // built before the fragment's views are bound.
        mView.setPresenter(this);
    }

    @Override public void start() {
        super.start();
        // getColumn and getSearch use mRepository, so start must have been called first.
        if (mRepository == null) {
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public MyAdapter getAdapter() {
        // One adapter is kept for the presenter's lifetime; only the click listener below is set
        // again on each call.
        if (myAdapter == null){
            myAdapter = new MyAdapter(mView.getContext());
        }
        // The position indexes mDataSource, so the adapter's rows must stay in the same order as
        // this list; the fixed "50" is passed where the policy screen passes "40".
        myAdapter.setOnItemClickListener((v, position, data) -> Exclusive.Normal().tap(()
                -> mView.getContext().startActivity(
                WebActivity.createIntent(mView.getContext(),
                        mDataSource.get(position).getDtlUrl(),
                        mDataSource.get(position).getSubject(),
                        "50",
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
        // The repository gets this presenter as the receiver for the annotated result handlers
        // below.
        mRepository.getColumn(bigGrpCls,midGrpCls,page,this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnSuccess(ColumnsModel columnsModel){
        // Example: page "1" with 10 rows leaves 10, page "2" with 10 more gives 20, and a new page
        // "1" response drops back to 10.
        if (columnsModel.getPage().equals("1")){
            mDataSource.clear();
        }
        if (columnsModel.getConts() != null){
            mDataSource.addAll(columnsModel.getConts());
        }

        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        // False when conts is null or empty, which makes the view show that no more pages exist.
        mView.updateViewComplete(columnsModel.getConts() != null && columnsModel.getConts().size() != 0);
        // Runs after the list is updated so that the view's next load-more asks for the page after
        // this one.
        mView.getColumnSuccess(columnsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_COLUMN)
    public void getColumnFailed(){
        // Passes true so the indicator resets without marking the end of the list.
        mView.updateViewComplete(true);
    }

    @Override
    public void getSearch(String bigGrpCls, String midGrpCls,String keyword, String page) {
        mRepository.getSearch(bigGrpCls,midGrpCls,keyword,page,this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchSuccess(SearchsModel searchsModel){
        // The same replace-or-append rule as the column listing applies, in the same shared list.
        if (searchsModel.getPage().equals("1")){
            mDataSource.clear();
        }
        if (searchsModel.getConts() != null && searchsModel.getConts().size() > 0){
            mDataSource.addAll(searchsModel.getConts());
        }
        myAdapter.setDataSource(mDataSource);
        myAdapter.notifyDataSetChanged();
        mView.updateViewComplete(searchsModel.getConts() != null && searchsModel.getConts().size() != 0);
        mView.getSearchSuccess(searchsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_SEARCH)
    public void getSearchFailed(){
        mView.updateViewComplete(true);
    }
}
