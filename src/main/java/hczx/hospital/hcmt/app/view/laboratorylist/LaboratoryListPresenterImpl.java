/*
 * Loads lab records through DoctorRepository and feeds them to one of two adapters. Each flow runs
 * in order: the view gets its adapter, start creates the repository, a fetch passes this presenter
 * to the repository, and the matching @OnApiSuccess method fills the backing list, refreshes the
 * adapter and reports the model to the view. mDataSource backs the plain adapter and mData backs
 * the hospital one; each is cleared and refilled in place on every result.
 */
package hczx.hospital.hcmt.app.view.laboratorylist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.HosLabModel;
import hczx.hospital.hcmt.app.data.models.HosLabsModel;
import hczx.hospital.hcmt.app.data.models.LabListModel;
import hczx.hospital.hcmt.app.data.models.LabListsModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.view.adapter.HosLabListAdapter;
import hczx.hospital.hcmt.app.view.adapter.LaboratoryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LaboratoryListPresenterImpl extends BasePresenterClass implements LaboratoryListContract.Presenter {
    /**
     * The same list instance is handed to the adapter on every result, so a refill replaces the
     * earlier rows rather than adding to them.
     */
    private List<LabListModel> mDataSource = new ArrayList<>();
    private List<HosLabModel> mData = new ArrayList<>();
    DoctorRepository mRepository;
    LaboratoryListContract.View mView;
    private LaboratoryListAdapter mLaboratoryListAdapter;
    private HosLabListAdapter mHosLabListAdapter;

    LaboratoryListPresenterImpl(@NonNull LaboratoryListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            // Created lazily once; later starts keep the same repository.
            mRepository = DoctorRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public LaboratoryListAdapter getAdapter() {
        if (mLaboratoryListAdapter == null) {
            mLaboratoryListAdapter = new LaboratoryListAdapter(mView.getContext());
        }
        // Set again on each call; the listener only forwards the row index, and the view looks up
        // the record in its stored model.
        mLaboratoryListAdapter.setOnItemClickListener((view, position, data) -> mView.clickItem(position));
        return mLaboratoryListAdapter;
    }

    @Override
    public void getLabDetail(String clinicNo, String checkNo) {
        // Requires start to have run, since mRepository is only created there.
        mRepository.getLabDetail(this, clinicNo, checkNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_LABDETL)
    public void getSuccess(LabListsModel labListsModels) {
        // Clearing first means a repeated fetch replaces the rows, and a null record list leaves
        // zero rows. For example, results of 3 records and then 2 records leave 2 rows.
        mDataSource.clear();
        if (labListsModels.getLabDetailRecord() != null) {
            mDataSource.addAll(labListsModels.getLabDetailRecord());
        }
        // Requires getAdapter to have been called first, as the fragment's initViews does.
        mLaboratoryListAdapter.setDataSource(mDataSource);
        mLaboratoryListAdapter.notifyDataSetChanged();
        mView.getFinish(labListsModels);
    }

    @Override
    public HosLabListAdapter getHosAdapter() {
        if (mHosLabListAdapter == null) {
            mHosLabListAdapter = new HosLabListAdapter(mView.getContext());
        }
        mHosLabListAdapter.setOnItemClickListener((view, position, data) -> mView.clickHosItem(position));
        return mHosLabListAdapter;
    }

    @Override
    public void getHosLabDetail(String hosNo, String checkNo) {
        mRepository.getHosLabDetail(this, hosNo, checkNo);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_HOSLABDETL)
    public void getSuccess(HosLabsModel hosLabsModel) {
        // Follows the same pattern as the plain flow: clear, copy the non-null records, refresh
        // the adapter, then report to the view.
        mData.clear();
        if (hosLabsModel.getLabDetRecords() != null) {
            mData.addAll(hosLabsModel.getLabDetRecords());
        }
        // mHosLabListAdapter exists only after getHosAdapter has run.
        mHosLabListAdapter.setDataSource(mData);
        mHosLabListAdapter.notifyDataSetChanged();
        mView.getHosFinish(hosLabsModel);
    }
}
