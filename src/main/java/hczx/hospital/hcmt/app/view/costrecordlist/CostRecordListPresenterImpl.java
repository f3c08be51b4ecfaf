/*
 * Fetches the detailed cost lists for the cost-record list screen from DoctorRepository and feeds
 * them into one of two adapters, which it creates and owns along with their backing lists.
 * getCostDetail and getMoneyDetail hand this presenter to the repository. The methods tagged
 * OnApiSuccess for API_GET_COSTDETA and API_GET_MONEY replace the matching list, refresh the
 * adapter and pass the model to the view. start has to run before a load call because it sets the
 * repository.
 */
package hczx.hospital.hcmt.app.view.costrecordlist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.CostRecordListModel;
import hczx.hospital.hcmt.app.data.models.CostRecordListsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordListModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordListsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.CostRecordListAdapter;
import hczx.hospital.hcmt.app.view.adapter.HosCostRecordListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CostRecordListPresenterImpl extends BasePresenterClass implements CostRecordListContract.Presenter {
    CostRecordListContract.View mView;

    DoctorRepository mRepository;

    private CostRecordListAdapter mCostRecordListAdapter;

    private List<CostRecordListModel> mDataSource = new ArrayList<>();

    private HosCostRecordListAdapter mHosCostRecordListAdapter;

    private List<HosCostRecordListModel> mData = new ArrayList<>();

    /**
     * Registering with the view here is how the fragment gets its presenter.
     */
    CostRecordListPresenterImpl(@NonNull CostRecordListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        // The repository is looked up once, and later start calls from onResume reuse it.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public CostRecordListAdapter getAdapter() {
        // The adapter is created lazily and reused, while the listener is reattached on each call.
        // Taps forward just the position, and the view pairs it with the model it stored.
        if (mCostRecordListAdapter == null) {
            mCostRecordListAdapter = new CostRecordListAdapter(mView.getContext());
        }

        mCostRecordListAdapter.setOnItemClickListener((view, position, data) -> {
            mView.clickItem(position);
        });

        return mCostRecordListAdapter;
    }

    @Override
    public HosCostRecordListAdapter getHosAdapter() {
        if (mHosCostRecordListAdapter == null) {
            mHosCostRecordListAdapter = new HosCostRecordListAdapter(mView.getContext());
        }

        mHosCostRecordListAdapter.setOnItemClickListener((view, position, data) -> {
            mView.clickHosItem(position);
        });
        return mHosCostRecordListAdapter;
    }

    @Override
    public void getCostDetail(String outpatientNo) {
        mRepository.getCostDetail(this, outpatientNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COSTDETA)
    public void getSuccess(CostRecordListsModel data) {
        // Clearing first makes each load replace the rows, and a null getCostDetail leaves the
        // list empty. This depends on getAdapter having created mCostRecordListAdapter. The whole
        // model goes to the view so that it can be passed on when a row is tapped.
        mDataSource.clear();
        if (data.getCostDetail() != null) {
            mDataSource.addAll(data.getCostDetail());
        }
        mCostRecordListAdapter.setDataSource(mDataSource);
        mCostRecordListAdapter.notifyDataSetChanged();

        mView.getFinish(data);
    }

    @Override
    public void getMoneyDetail(String outpatientNo) {
        mRepository.getMoneyDetail(this, outpatientNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MONEY)
    public void getHosSuccess(HosCostRecordListsModel data) {
        // Same replace step for the Hos path, using getCostAccDetail and the adapter created by
        // getHosAdapter.
        mData.clear();
        if (data.getCostAccDetail() != null) {
            mData.addAll(data.getCostAccDetail());
        }
        mHosCostRecordListAdapter.setDataSource(mData);
        mHosCostRecordListAdapter.notifyDataSetChanged();

        mView.getHosFinish(data);
    }
}
