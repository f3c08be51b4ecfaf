/*
 * Owns the hospital list data and adapter and fetches pages from CalendarDataRepository. Replies
 * for page "1" replace the list, and later pages are appended. Item taps are mapped back to the
 * stored list and forwarded to the view. start() must run before getHospital, and getAdapter()
 * must run before the first reply arrives, because the success handler uses the adapter.
 */
package hczx.hospital.hcmt.app.view.hospital;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.HospitalModel;
import hczx.hospital.hcmt.app.data.models.HospitalsModel;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository_;
import hczx.hospital.hcmt.app.util.Exclusive;
import hczx.hospital.hcmt.app.view.adapter.HospitalAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalPresenterImpl extends BasePresenterClass implements HospitalContract.Presenter {

    private HospitalAdapter hospitalAdapter;
    private CalendarDataRepository mRepository;
    private HospitalContract.View mView;
    /**
     * Accumulates every loaded page; the adapter is given this same list.
     */
    private List<HospitalModel> mDataSource = new ArrayList<>();
    private HospitalModel hospitalModel;

    HospitalPresenterImpl(@NonNull HospitalContract.View view) {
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
    public HospitalAdapter getAdapter() {
        if (hospitalAdapter == null) {
            hospitalAdapter = new HospitalAdapter(mView.getContext());
        }
        // The click listener is set again on each call; Exclusive.Normal().tap wraps the handler
        // so the tap is routed through it.
        this.hospitalAdapter.setOnItemClickListener((view, position, data) -> Exclusive
            .Normal()
            .tap(() -> {
                // Position indexes mDataSource, the list that was handed to the adapter.
                hospitalModel = mDataSource.get(position);
                mView.clickItem(hospitalModel);
            }));
        return hospitalAdapter;
    }

    @Override
    public void getHospital(String keyword, String page) {
        mRepository.getHospital(keyword, page, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_HOSPITAL)
    public void getHospitalSuccess(HospitalsModel hospitalsModel) {
        // Page "1" is a new search or the first load, so earlier results are dropped before
        // adding.
        if (hospitalsModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        if (hospitalsModel.getHoss() != null) {
            mDataSource.addAll(hospitalsModel.getHoss());
        }
        hospitalAdapter.setDataSource(mDataSource);
        hospitalAdapter.notifyDataSetChanged();
        // More can be loaded only if this page returned at least one hospital; an empty or null
        // list sets the no-more state.
        mView.updateViewComplete(hospitalsModel.getHoss() != null && hospitalsModel.getHoss().size() != 0);
        mView.getHospitalSuccess(hospitalsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_HOSPITAL)
    public void getHospitalFailed() {
        // On failure the spinner is cleared and load-more stays enabled so the user can retry.
        mView.updateViewComplete(true);
    }

}
