/*
 * Loads cost records for the cost-record screen through DoctorRepository and keeps two adapters,
 * one per codes path, each backed by a list owned here. getCost and getMoney pass this presenter
 * to the repository. The methods tagged OnApiSuccess for API_GET_COST and API_GET_HOSCOST refill
 * the matching list, refresh its adapter and tell the view. start must run before either load
 * call, since it sets the repository.
 */
package hczx.hospital.hcmt.app.view.costrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.CostRecordModel;
import hczx.hospital.hcmt.app.data.models.CostRecordsModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordModel;
import hczx.hospital.hcmt.app.data.models.HosCostRecordsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.CostRecordAdapter;
import hczx.hospital.hcmt.app.view.adapter.HosCostRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class CostRecordPresenterImpl extends BasePresenterClass implements CostRecordContract.Presenter {
    CostRecordContract.View mView;

    DoctorRepository mRepository;

    private CostRecordAdapter mCostRecordAdapter;

    private List<CostRecordModel> mDataSource = new ArrayList<>();

    private HosCostRecordAdapter mHosCostRecordAdapter;

    private List<HosCostRecordModel> mData = new ArrayList<>();

    /**
     * Registers itself with the view, so creating the presenter is what gives the fragment its
     * mPresenter.
     */
    CostRecordPresenterImpl(@NonNull CostRecordContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();

        // The repository is looked up once and reused by later start calls from onResume.
        if (mRepository == null) {
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public CostRecordAdapter getAdapter() {
        // The adapter is created lazily and reused, but the click listener is set again on each
        // call. A tap forwards only the row position to the view.
        if (mCostRecordAdapter == null) {
            mCostRecordAdapter = new CostRecordAdapter(mView.getContext());
        }

        mCostRecordAdapter.setOnItemClickListener((view, position, data) -> {
            mView.clickItem(position);
        });

        return mCostRecordAdapter;
    }

    @Override
    public HosCostRecordAdapter getHosAdapter() {
        if (mHosCostRecordAdapter == null) {
            mHosCostRecordAdapter = new HosCostRecordAdapter(mView.getContext());
        }

        mHosCostRecordAdapter.setOnItemClickListener((view, position, data) -> {
            mView.clickHosItem(position);
        });
        return mHosCostRecordAdapter;
    }

    @Override
    public void getCost(String outpatientNo) {
        mRepository.getCost(this, outpatientNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_COST)
    public void getSuccess(CostRecordsModel data) {
        // Clearing first makes a repeat load replace rows rather than append them, and a null
        // record list leaves the list empty. This relies on getAdapter having created
        // mCostRecordAdapter. The whole model, not the list, goes to the view.
        mDataSource.clear();
        if (data.getCostRecord() != null) {
            mDataSource.addAll(data.getCostRecord());
        }
        mCostRecordAdapter.setDataSource(mDataSource);
        mCostRecordAdapter.notifyDataSetChanged();

        mView.getFinish(data);
    }

    @Override
    public void getMoney(String outpatientNo) {
        mRepository.getMoney(this, outpatientNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_HOSCOST)
    public void getHosSuccess(HosCostRecordsModel costRecordsModel) {
        // Same replace-on-load step for the Hos path: it reads getCostAcc into mData for the
        // adapter created by getHosAdapter.
        mData.clear();
        if (costRecordsModel.getCostAcc() != null) {
            mData.addAll(costRecordsModel.getCostAcc());
        }
        mHosCostRecordAdapter.setDataSource(mData);
        mHosCostRecordAdapter.notifyDataSetChanged();

        mView.getHosFinish(costRecordsModel);
    }
}
