/*
 * Drives the doctor list: it fetches pages of doctors from the calendar repository, accumulates
 * them in one list shared with the adapter, and on a row tap requests that doctor's details before
 * opening them in a web page. Replies arrive through methods marked as success or failure handlers
 * for each API event. Because of this, the tapped doctor's fields are kept in members until the
 * details reply comes back. start() must run before any request, since it creates the repository.
 */
package hczx.hospital.hcmt.app.view.doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.DetailsModel;
import hczx.hospital.hcmt.app.data.models.DoctorModel;
import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository_;
import hczx.hospital.hcmt.app.util.Exclusive;
import hczx.hospital.hcmt.app.view.adapter.DoctorAdapter;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

class DoctorPresenterImpl extends BasePresenterClass implements DoctorContract.Presenter {
    private DoctorContract.View mView;
    private CalendarDataRepository mRepository;
    private DoctorAdapter doctorAdapter;
    /**
     * Holds every loaded page in order; a page 1 reply replaces it and later pages append.
     */
    private List<DoctorModel> mDataSource = new ArrayList<>();

    DoctorPresenterImpl(@NonNull DoctorContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    /**
     * Fields of the last tapped doctor, held for getDetailsSuccess to pass on to the web page.
     */
    private String id;
    private String sub;
    private String abs;
    private String imgUrl;
    private DoctorModel mDoctorModel;

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = CalendarDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public DoctorAdapter getAdapter() {
        if (doctorAdapter == null) {
            doctorAdapter = new DoctorAdapter(mView.getContext());
        }
        // The click listener is installed again on every call. A tap reads the row's doctor by
        // position from the accumulated list. It then sends the saved ID card number and name, or
        // empty strings when none are saved, with the details request.
        doctorAdapter.setOnItemClickListener((view, position, data) -> Exclusive.Normal().tap(() -> {
            id=mDataSource.get(position).getId();
            sub=mDataSource.get(position).getName();
            abs=mDataSource.get(position).getIntro();
            imgUrl=mDataSource.get(position).getPhoto();
            mDoctorModel=mDataSource.get(position);
            SharedPreferences sharedPreferences = mView.getContext().getSharedPreferences("save", Context.MODE_PRIVATE);
            String idCardNo = sharedPreferences.getString("idCardNo", "");
            String name = sharedPreferences.getString("name", "");
            mRepository.getDetails(this,
                    mDataSource.get(position).getHosId(), "1", mDataSource.get(position).getId(), idCardNo, name);
        }));
        return doctorAdapter;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_DETAILS)
    public void getDetailsSuccess(DetailsModel detailsModel) {
        // Nothing opens when the reply is null.
        if (detailsModel != null) {
            mView.getContext().startActivity(WebActivity.createIntent(mView.getContext(), detailsModel.getData(), mView.getContext().getString(R.string.doctor_details),"11",id,sub,abs,imgUrl,"",mDoctorModel));
        }
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_DETAILS)
    public void getDetailsFailed() {
        // A failed details request only resets the list's refresh state and leaves load-more on.
        mView.updateViewComplete(true);
    }

    @Override
    public void getDoctor(String hosId, String officeId, String keyword, String userType, int page) {
        mRepository.getDoctor(hosId, officeId, keyword, userType, page, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_DOCTOR)
    public void getDoctorSuccess(DoctorsModel doctorsModel) {
        // Example: a reply for page "1" with 10 doctors replaces the list with those 10, while a
        // later page "2" with 0 doctors adds none and turns load-more off.
        if (doctorsModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        if (doctorsModel.getDoctors() != null) {
            mDataSource.addAll(doctorsModel.getDoctors());
        }

        // The adapter must already exist, which holds because the fragment fetches it when binding
        // views.
        doctorAdapter.setDataSource(mDataSource);
        doctorAdapter.notifyDataSetChanged();
        mView.updateViewComplete(doctorsModel.getDoctors() != null && doctorsModel.getDoctors().size() != 0);
        mView.getDoctorSuccess(doctorsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_DOCTOR)
    public void getHospitalFailed() {
        // A failed page leaves load-more enabled and keeps the loaded list.
        mView.updateViewComplete(true);
    }

}
