/*
 * Backs the collection screen. It owns the list adapter, forwards load and delete requests to the
 * doctor repository, and receives the results in methods annotated as handlers for the matching
 * API events. A load refills the adapter's list and hands the model to the view. A delete only
 * notifies the view, which then asks for a reload. start must run before any request, because
 * start is where the repository is obtained.
 */
package hczx.hospital.hcmt.app.view.mycollection;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.CollectModel;
import hczx.hospital.hcmt.app.data.models.CollectsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveCollectModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.TraceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionPresenterImpl extends BasePresenterClass implements MyCollectionContract.Presenter {
    @NonNull
    MyCollectionContract.View mView;
    /**
     * Cleared and refilled on each load, so the adapter is always given this same list instance.
     */
    private List<CollectModel> mDataSource = new ArrayList<>();

    private TraceListAdapter mTraceListAdapter;
    DoctorRepository mRepository;

    MyCollectionPresenterImpl(@NonNull MyCollectionContract.View view) {
        mView = Preconditions.checkNotNull(view);
        // Registering here means the view holds its presenter as soon as the presenter is
        // constructed.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public TraceListAdapter getAdapter() {
        if (mTraceListAdapter == null) {
            mTraceListAdapter = new TraceListAdapter(mView.getContext());
        }
        // Each call sets the listener again, so every caller gets an adapter whose taps are passed
        // to the view's clickItem.
        mTraceListAdapter.setOnItemClickListener((View view, int position,
                                                  Object data) -> {
            mView.clickItem(position);
        });
        return mTraceListAdapter;
    }


    @Override
    public void getMyCollect(String colCls) {
        mRepository.getMyCollect(this, colCls);

    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COLLECT)
    public void getSuccess(CollectsModel data) {
        mDataSource.clear();
        // A response with no item list leaves the adapter empty instead of failing.
        if (data.getConts() != null) {
            mDataSource.addAll(data.getConts());
        }
        mTraceListAdapter.setDataSource(mDataSource);
        mTraceListAdapter.notifyDataSetChanged();
        mView.getFinish(data);
    }

    @Override
    public void deleteCollect(String colObjId, String colCls) {
        mRepository.deleteCollect(this, new RequestSaveCollectModel(colObjId, colCls));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_DEL_COLLECT)
    public void deleteSuccess(Object data) {
        mView.deleteFinish();
    }
}
