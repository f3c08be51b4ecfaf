/*
 * Holds the registration being shown, fetches a fresh copy through the doctor repository and
 * builds the info list adapter. The constructor binds itself to the view. start lazily obtains the
 * repository, which initData and cancelRegistration both need. A successful fetch replaces the
 * model and tells the view to redraw. Cancelling sends the view's pay id, and success closes the
 * page. Responses arrive through callbacks annotated with their API event type.
 */
package hczx.hospital.hcmt.app.view.registrationinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiFailed;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MyRegisterModel;
import hczx.hospital.hcmt.app.data.models.MyRegistersModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository_;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.view.adapter.RegistrationInfoAdapter;

import java.util.HashMap;

/**
 * Description: 预约详情的Presenter
 *
 */

public class RegistrationInfoPresenterImpl extends BasePresenterClass implements RegistrationInfoContract.Presenter {

	private RegistrationInfoAdapter mAdapter;

	/**
	 * Reused across getAdapter calls; each call overwrites the same five keys.
	 */
	private HashMap<String, String> mDataSource;

	private MyRegisterModel myRegisterModel;
	private RegistrationInfoContract.View mView;

	private DoctorRepository mExamDataRepository;

	RegistrationInfoPresenterImpl(@NonNull RegistrationInfoContract.View view, MyRegisterModel myRegisterModel) {
		// Throws NullPointerException for a null view. Otherwise the view is handed this presenter
		// immediately.
		mView = Preconditions.checkNotNull(view);
		mView.setPresenter(this);
		mDataSource = new HashMap<>();
		this.myRegisterModel = myRegisterModel;
	}

	@Override
	public void start() {
		super.start();
		// Created on the first start and reused by later starts.
		if (mExamDataRepository == null) {
			mExamDataRepository = DoctorRepository_.getInstance_(mView.getContext());
		}
	}

	@Override
	public void stop() {
		super.stop();
	}

	@Override
	public RegistrationInfoAdapter getAdapter() {
		// The adapter is created once, but every call reloads its data from the current model.
		if (mAdapter == null) {
			mAdapter = new RegistrationInfoAdapter();
		}

		mDataSource.put("officeName", myRegisterModel.getOfficeName());

		String doctorLevel = myRegisterModel.getDoctorLevel();
		// A null or empty level becomes "", so that a doctor named Wang with no level yields "Wang
		// ".
		if(TextUtils.isEmpty(doctorLevel)){
			doctorLevel = "";
		}
		mDataSource.put("name", myRegisterModel.getDoctorName() + " " +doctorLevel);

		// Converts the yyyyMMdd date into a display string through CalendarUtils.
		mDataSource.put("date", CalendarUtils.toyyyyMMddEEString(mView.getContext(), CalendarUtils.yyyyMMddToCalendar(myRegisterModel.getDate())));
		mDataSource.put("time", myRegisterModel.getTime());

		mDataSource.put("path", myRegisterModel.getRegPathName());

		mAdapter.setResource(mDataSource);
		// With no doctor id the adapter is told there is no doctor, matching the ordinary type in
		// the view.
		if (TextUtils.isEmpty(myRegisterModel.getDoctorId())) {
			mAdapter.noDoctor();
		}

		return mAdapter;
	}

    @Override
    public void initData() {
		// Depends on start having created the repository.
		mExamDataRepository.getSingleRegister(this,myRegisterModel.getRegId());
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_SINGLE_REGISTER_INFO)
	public void onGetSingleRegisterInfoSuccess(MyRegistersModel data) {
    	// A null or empty list takes the failure path. Otherwise only the first registration is
    	// kept.
    	if (null == data.getRegs() || data.getRegs().size() == 0) {
			onGetSingleRegisterInfoFailed();
		} else {
			myRegisterModel = data.getRegs().get(0);
			mView.onGetSingleInfoSuccess(data);
		}
	}

	@OnApiFailed(DataNotifyEvent.ApiEventType.API_GET_SINGLE_REGISTER_INFO)
    public void onGetSingleRegisterInfoFailed(){

	}

	@Override
	public void cancelRegistration() {
		// Uses the pay id held by the view's copy of the model.
		mExamDataRepository.putRegistrationCancel(this,mView.getPayId());
	}


	@OnApiSuccess(DataNotifyEvent.ApiEventType.API_REGISTRATION_CANCEL)
	public void onCancelRegisterSuccess(Object data){
		// Closes the page once the server accepts the cancellation.
		mView.finishPage();
	}

	@OnApiFailed(DataNotifyEvent.ApiEventType.API_REGISTRATION_CANCEL)
    public void onCancelRegisterFail(){
		// Passes the cancel failure on to the view.
		mView.onRequestFail();
    }

	@Override
	public MyRegisterModel getRegisterModel() {
		return myRegisterModel;
	}
}
