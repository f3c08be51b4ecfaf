/*
 * Presenter for the nurse list. It gathers the loaded records in mDataSource and feeds them to one
 * lazily built adapter. Repository results come back through methods tagged with their API event
 * type. A tap on a row stores that record's fields and requests its details, using the identity
 * saved in the "save" preferences. When the details arrive, a WebActivity starts with them and the
 * stored fields; getDoctor needs start() to have run first.
 */
package hczx.hospital.hcmt.app.view.nurse;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.DetailsModel;
import hczx.hospital.hcmt.app.data.models.DoctorModel;
import hczx.hospital.hcmt.app.data.models.DoctorsModel;
import hczx.hospital.hcmt.app.data.models.HospitalsModel;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository;
import hczx.hospital.hcmt.app.data.repository.CalendarDataRepository_;
import hczx.hospital.hcmt.app.util.Exclusive;
import hczx.hospital.hcmt.app.view.adapter.DoctorAdapter;
import hczx.hospital.hcmt.app.view.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class NursePresenterImpl extends BasePresenterClass implements NurseContract.Presenter {

    private NurseContract.View mView;
    private CalendarDataRepository mRepository;

    private DoctorAdapter doctorAdapter;

    private List<DoctorModel> mDataSource = new ArrayList<>();

    private DoctorModel mDoctorModel;

    /**
     * Fields of the last tapped record, held between the details request and getDetailsSuccess,
     * which reads them back; a second tap before the response overwrites them.
     */
    private String id;
    private String sub;
    private String abs;
    private String imgUrl;
    private String viewCnt;

    NursePresenterImpl(@NonNull NurseContract.View view) {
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
    public DoctorAdapter getAdapter() {
        if (doctorAdapter == null) {
            doctorAdapter = new DoctorAdapter(mView.getContext());
        }
        // The listener is set again on every call, replacing the previous one; it reads
        // mDataSource by position, so the adapter must show that same list.
        doctorAdapter.setOnItemClickListener((View view, int position, Object data) -> {
            Exclusive.Normal().tap(() -> {
                id = mDataSource.get(position).getId();
                sub = mDataSource.get(position).getName();
                abs = mDataSource.get(position).getIntro();
                imgUrl = mDataSource.get(position).getPhoto();
                mDoctorModel = mDataSource.get(position);
                SharedPreferences sp = mView.getContext().getSharedPreferences("save", Context.MODE_PRIVATE);
                // Missing preference values fall back to empty strings.
                String idCardNo = sp.getString("idCardNo", "");
                String name = sp.getString("name", "");
                mRepository.getDetails(this, mDataSource.get(position).getHosId(), "2", mDataSource.get(position).getId(), idCardNo, name);
            });
        });
        return doctorAdapter;
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_DETAILS)
    public void getDetailsSuccess(DetailsModel detailsModel) {
        // A null model starts nothing; otherwise the web screen gets the detail data, the
        // doctor-details title, the type code "12" and the fields stored at tap time.
        if (detailsModel != null)
            mView.getContext().startActivity(WebActivity.createIntent(mView.getContext(), detailsModel.getData(), mView.getContext().getString(R.string.doctor_details), "12", id, sub, abs, imgUrl, "", mDoctorModel));

    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_DETAILS)
    public void getDetailsFailed() {
        mView.updateViewComplete(true);
    }

    @Override
    public void getDoctor(String hosId, String officeId, String keyword, String userType, int page) {
        mRepository.getDoctor(hosId, officeId, keyword, userType, page, this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_DOCTOR)
    public void getDoctorSuccess(DoctorsModel doctorsModel) {
        // Page "1" marks a fresh query or refresh, so the old rows are dropped; later pages
        // append, e.g. 10 rows and then 10 more give 20.
        if (doctorsModel.getPage().equals("1")) {
            mDataSource.clear();
        }
        if (doctorsModel.getDoctors() != null)
            mDataSource.addAll(doctorsModel.getDoctors());
        // doctorAdapter must already exist here, created by getAdapter when the fragment built its
        // views.
        doctorAdapter.setDataSource(mDataSource);
        doctorAdapter.notifyDataSetChanged();
        // An empty or missing batch reports that no more can load, which turns off load-more in
        // the view.
        mView.updateViewComplete(doctorsModel.getDoctors() != null && doctorsModel.getDoctors().size() != 0);
        mView.getDoctorSuccess(doctorsModel);
    }

    @OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_DOCTOR)
    public void getHospitalFailed(HospitalsModel hospitalsModel) {
        mView.updateViewComplete(true);
    }
}
