/*
 * Loads and cancels one queue entry through the doctor repository, which start creates on its
 * first call; getQueue, refresh and cancelQueue need start to have run first. A fetch asks for the
 * queue list with an empty first argument and the view's queue id. The success handler passes the
 * first returned entry to the view and ignores a null or empty list. A cancel sends the view's
 * queue id, and its success handler tells the view. The adapter is created lazily and kept.
 */
package hczx.hospital.hcmt.app.view.lineinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MyQueueModel;
import hczx.hospital.hcmt.app.data.models.MyQueuesModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.LineInfoAdapter;

public class LineInfoPresenterImpl extends BasePresenterClass implements LineInfoContract.Presenter {
    private LineInfoContract.View mView;
    private DoctorRepository mExamDataRepository;

    private LineInfoAdapter mLineInfoAdapter;


    LineInfoPresenterImpl(@NonNull LineInfoContract.View view) {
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
    public LineInfoAdapter getAdapter() {
        if (mLineInfoAdapter == null) {
            // One adapter per presenter. The fragment's setAdapter call and each later
            // setDataToView load act on the same instance.
            mLineInfoAdapter = new LineInfoAdapter();
        }
        return mLineInfoAdapter;
    }

    @Override
    public void refresh() {
        // Refresh is the same request as getQueue.
        getQueue();
    }

    @Override
    public void getQueue() {
        mExamDataRepository.getMyQueueList(this, "", mView.getQueueId());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_SEARCH_LINE_LIST)
    public void onGetQueueListSuccess(MyQueuesModel myQueuesModel) {
        if (myQueuesModel.getQueues() != null && myQueuesModel.getQueues().size() > 0) {
            // Only the first queue is used. The cast relies on the returned list holding
            // MyQueueModel entries.
            mView.setMyQueueModel((MyQueueModel) myQueuesModel.getQueues().get(0));
        }
    }

    @Override
    public void cancelQueue() {
        mExamDataRepository.putQueueCancel(this, mView.getQueueId());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_CANCEL_QUEUE)
    public void onCancelSuccess(Object data) {
        // The payload is ignored; reaching this handler is the only signal the view needs.
        mView.onCancelSuccess();
    }

}
