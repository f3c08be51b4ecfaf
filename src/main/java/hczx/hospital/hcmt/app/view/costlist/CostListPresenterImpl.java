/*
 * Loads the cost list through DoctorRepository and feeds it to a CostListAdapter. start obtains
 * the repository once, and getCostInfo asks it for data with this presenter as the receiver. The
 * API_GET_COST_INFO success handler copies the model's cinfo entries into mDataSource, refreshes
 * the adapter and passes the full model back to the view. getCostInfo needs start to have run
 * first, and the handler needs getAdapter to have run.
 */
package hczx.hospital.hcmt.app.view.costlist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.CostModel;
import hczx.hospital.hcmt.app.data.models.CostsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.CostListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CostListPresenterImpl extends BasePresenterClass implements CostListContract.Presenter {
    /**
     * One list instance that is cleared and refilled on each success, so the adapter is always
     * handed the same reference.
     */
    private final List<CostModel> mDataSource = new ArrayList<>();
    DoctorRepository mRepository;
    CostListContract.View mView;
    //当前适配器
    private CostListAdapter mCostListAdapter;

    CostListPresenterImpl(@NonNull CostListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    /**
     * 获取界面适配器
     */
    @Override
    public CostListAdapter getAdapter() {
        if (mCostListAdapter == null) {
            mCostListAdapter = new CostListAdapter(mView.getContext());
        }
        // The listener is replaced on every call and forwards only the row index, which matches
        // the cinfo index the view later uses.
        mCostListAdapter.setOnItemClickListener((view, position, data) -> mView.clickItem(position));
        return mCostListAdapter;
    }

    @Override
    public void getCostInfo(String examNo, String perNo) {
        mRepository.getCostInfo(this, examNo, perNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COST_INFO)
    public void getSuccess(CostsModel data) {
        mDataSource.clear();
        // A null cinfo leaves the list empty instead of passing null to addAll.
        if (data.getCinfo() != null) {
            mDataSource.addAll(data.getCinfo());
        }
        mCostListAdapter.setDataSource(mDataSource);
        mCostListAdapter.notifyDataSetChanged();
        mView.getFinish(data);
    }
}
