/*
 * Drives the queue search list. It lazily creates the adapter together with a backing result list
 * and runs keyword searches and removals through DoctorRepository. On each search response it
 * refills the result list, informs the view and hands the list to the adapter. The repository is
 * fetched in start, so start must run before startSearch or queueRemove.
 */
package hczx.hospital.hcmt.app.view.searchlinelist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MyQueueModel;
import hczx.hospital.hcmt.app.data.models.MyQueuesModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.SearchLineListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLineListPresenterImpl extends BasePresenterClass implements SearchLineListContract.Presenter {
    private SearchLineListAdapter mSearchLineListAdapter;
    private SearchLineListContract.View mView;
    private DoctorRepository mExamDataRepository;
    private List<MyQueueModel> mQueueDataSource;

    SearchLineListPresenterImpl(@NonNull SearchLineListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mExamDataRepository == null) {
            mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public SearchLineListAdapter getAdapter() {
        // The result list is created together with the adapter, so getAdapter must be called
        // before any search response arrives, as the fragment does in initViews.
        if (mSearchLineListAdapter == null) {
            mQueueDataSource = new ArrayList<>();
            mSearchLineListAdapter = new SearchLineListAdapter(mView.getContext());
        }
        return mSearchLineListAdapter;
    }

    @Override
    public void startSearch(String keyWord) {
        mExamDataRepository.getMyQueueList(this, keyWord);
    }

    @Override
    public void queueRemove(int position) {
        // position indexes the list from the latest search response, the same list the adapter
        // shows; for example, position 2 removes the third queue listed.
        mExamDataRepository.putQueueRemove(this, mQueueDataSource.get(position).getQueueId());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEARCH_LINE_LIST)
    public void onSearchApiResponse(MyQueuesModel myQueuesModel) {
        // Clearing before addAll keeps only the latest results, so the positions used by
        // queueRemove match this response.
        mQueueDataSource.clear();
        mQueueDataSource.addAll(myQueuesModel.getQueues());
        mView.getSearch(myQueuesModel);
        initData();
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_QUEUE_REMOVE)
    public void removeQueue(Object data) {
        mView.removeSuccess();
    }

    private void initData() {
        mSearchLineListAdapter.setDataSource(mQueueDataSource);
        mSearchLineListAdapter.notifyDataSetChanged();
    }
}
