/*
 * Loads member info for the my-information screen. start() asks the repository for member info
 * with this presenter as the callback target, and the method tagged API_GET_MEM_INFO caches the
 * result and hands it to the view. The constructor rejects a null view or repository and registers
 * itself with the view.
 */
package hczx.hospital.hcmt.app.view.myinformation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.hcmt.app.base.BasePresenterClass;
import hczx.hospital.hcmt.app.base.annotations.OnApiSuccess;
import hczx.hospital.hcmt.app.data.datasource.DataNotifyEvent;
import hczx.hospital.hcmt.app.data.models.MemberInfoModel;
import hczx.hospital.hcmt.app.data.repository.DoctorRepository;

public class MyInformationPresenterImpl extends BasePresenterClass implements MyInformationContract.Presenter {
	private DoctorRepository mRepository;
	private MyInformationContract.View mView;

	private MemberInfoModel mMemberInfoModel;

	MyInformationPresenterImpl(@NonNull MyInformationContract.View view, DoctorRepository repository) {
		mRepository = Preconditions.checkNotNull(repository);
		mView = Preconditions.checkNotNull(view);
		mView.setPresenter(this);
	}
	@Override
	public MemberInfoModel getMemberInfoModel() {
		return mMemberInfoModel;
	}

	@Override
	public void start() {
		super.start();

		mRepository.getMemInfo(this);
	}

	@OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_MEM_INFO)
	public void getSuccess(MemberInfoModel model){
		// Cached so the activity's edit action can pass the loaded model on.
		mMemberInfoModel = model;
		mView.finishView(model);
	}
}
