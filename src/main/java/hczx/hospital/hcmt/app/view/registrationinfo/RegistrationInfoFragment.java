/*
 * Shows one registration in detail: the info list, the type, the fee, the creation and pay times,
 * and a pay section whose state depends on the pay and registration status codes. Everything is
 * read from the presenter's MyRegisterModel. initViews copies that model, builds the countdown
 * timer and then fills the views. Each onResume asks the presenter to refetch. On success the
 * presenter swaps in the new model and calls onGetSingleInfoSuccess, which runs initViews again.
 * setPresenter must be called before the views are set up, because initViews dereferences
 * mPresenter.
 */
package hczx.hospital.hcmt.app.view.registrationinfo;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.ConfirmRegisterModel;
import hczx.hospital.hcmt.app.data.models.MyRegisterModel;
import hczx.hospital.hcmt.app.data.models.MyRegistersModel;
import hczx.hospital.hcmt.app.data.models.TodayMenCodeModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.util.Constants;
import hczx.hospital.hcmt.app.view.choosepayway.ChoosePayWayActivity_;
import hczx.hospital.hcmt.app.view.lineinfo.LineInfoActivity_;
import hczx.hospital.hcmt.app.view.signline.SignLineActivity_;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * Description: 登记详情页
 *
 */
@EFragment(R.layout.fragment_registration_info)
public class RegistrationInfoFragment extends BaseFragment implements RegistrationInfoContract.View {

	@ViewById(R.id.registration_info_list_view)
	ListView mRegistrationListView;

	@ViewById(R.id.layout_reg_pay_time)
	LinearLayout reg_pay_time;
	@ViewById(R.id.tv_sts)
	TextView sts;

	@ViewById(R.id.layout_pay_time)
	LinearLayout layout_pay_time;


	@ViewById(R.id.registration_type_tv)
	TextView registrationTypeTv;

	@ViewById(R.id.registration_info_price_tv)
	TextView priceTv;

	@ViewById(R.id.registration_pay_time_countdown_tv)
	TextView countDownTv;

	@ViewById(R.id.registration_info_from_list_layout)
	LinearLayout payLayout;

	@ViewById(R.id.registration_cancel_btn)
	TextView cancelRegistrationTv;

	@ViewById(R.id.registration_go_pay_btn)
	TextView goPayTv;
	@ViewById(R.id.btn_queue)
	Button btnQueue;

	@ViewById(R.id.reg_time)
	TextView createTime;

	@ViewById(R.id.pay_time)
	TextView payTime;

	@ViewById(R.id.registration_count_down_layaout)
	LinearLayout countDownLayout;

	@FragmentArg
	@InstanceState
	TodayMenCodeModel mTodayMenCodeModel;

	/**
	 * Asks for confirmation first. Only the button placed in the negative slot (labelled confirm)
	 * triggers the cancel request. Dismissing the dialog in any other way does nothing.
	 */
	@Click(R.id.registration_cancel_btn)
	void onCancelRegistrationClick(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage(R.string.cancel_registration_notice);
		builder.setNegativeButton(R.string.confirm, (dialog, which) -> {
			dialog.dismiss();
			mPresenter.cancelRegistration();
		});
		builder.show();
	}

	/**
	 * Replaced on every initViews run, so after a refetch it refers to the presenter's new model.
	 */
	private MyRegisterModel myRegisterModel;

	@Click(R.id.registration_go_pay_btn)
	void onPayClick(){
		// Opens pay-method selection with the pay id and registration id of the model currently
		// shown.
		ChoosePayWayActivity_.intent(this)
				.mConfirmRegisterModel(new ConfirmRegisterModel(myRegisterModel.getPayId(), myRegisterModel.getRegId()))
				.start();
	}


	private RegistrationInfoContract.Presenter mPresenter;

	@AfterViews
	void initViews(){
		// Must be read first, because initTimer and setViewData both use it.
		myRegisterModel = mPresenter.getRegisterModel();
		// A NullPointerException thrown by any step ends the remaining steps. For example, if
		// setViewData throws, the list adapter is not set on this pass.
		try {
			initTimer();
			setViewData();
			mRegistrationListView.setAdapter(mPresenter.getAdapter());
		} catch (NullPointerException e) {

		}
	}

	private CountDownTimer mTimer;

	/**
	 * Cancels any earlier timer so a refresh never leaves two countdowns running. The new timer is
	 * only built here; setViewData decides whether to start it.
	 */
	private void initTimer() throws NullPointerException{
		if (mTimer != null) {
			mTimer.cancel();
		}
		// Counts down restSec seconds with one tick per second. For example, restSec 125 gives
		// 125000 ms.
		mTimer = new CountDownTimer(myRegisterModel.getRestSec() * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The widget references are cleared when the view is destroyed, so ticks arriving
				// after that are skipped.
				if (null != countDownTv) {
					// Minutes are ms/60000 and seconds are ms/1000 % 60. For example, 125000 ms
					// shows 2, the fen string, 5 and the miao string.
					countDownTv.setText(getString(R.string.after_pay_time_notice_text)+millisUntilFinished/60/1000
							+ getString(R.string.fen)+ millisUntilFinished/1000 %60 +getString(R.string.miao));
				}
			}

			@Override
			public void onFinish() {
					overdue();
			}
		};
	}

	/**
	 * 过期处理
	 */
	private void overdue(){
		// countDownTv stands in for the presence of the view, which matters because this runs from
		// timer callbacks. It swaps the countdown row for the status row, clears the text and
		// hides both the cancel and the pay buttons.
		if (null != countDownTv) {
			layout_pay_time.setVisibility(View.GONE);
			reg_pay_time.setVisibility(View.VISIBLE);
			countDownTv.setText("");
			cancelRegistrationTv.setVisibility(View.GONE);
			goPayTv.setVisibility(View.GONE);
		}
	}

	/**
	 * The order of steps matters. The queue button comes first, then the pay section is chosen,
	 * then status codes 8 and 9 override parts of that choice, and the text fields are filled
	 * last.
	 */
	private void setViewData() throws NullPointerException{
		Calendar cal = CalendarUtils.yyyyMMddToCalendar(myRegisterModel.getDate());
		Constants.RegistrationStatus regSts = myRegisterModel.getRegistrationStatus();
		// The queue button is shown only for a registration dated today with paySts "1", whose
		// status is NOT_DIAGNOSE, or QUEUE with a non-empty queue id.
		if(CalendarUtils.isToday(cal) && TextUtils.equals(myRegisterModel.getPaySts(), "1") && (regSts == Constants.RegistrationStatus.NOT_DIAGNOSE || (regSts == Constants.RegistrationStatus.QUEUE && !TextUtils.isEmpty(myRegisterModel.getQueueId())))){
			btnQueue.setVisibility(View.VISIBLE);
			btnQueue.setText(regSts == Constants.RegistrationStatus.NOT_DIAGNOSE ? R.string.pay_queue : R.string.toolbar_sign_line_info);
			// The lambda captures regSts at setup time. Because initViews reruns after each
			// refetch, the listener is replaced with the fresh status.
			btnQueue.setOnClickListener(v -> {
				switch (regSts){
					case NOT_DIAGNOSE:
						// Builds the model for the sign-in screen from the current registration's
						// id, code, office, date and time.
						TodayMenCodeModel menCodeModel = new TodayMenCodeModel(myRegisterModel.getRegId(), myRegisterModel.getMenCode(), myRegisterModel.getOfficeName(), myRegisterModel.getDate(), myRegisterModel.getTime());
						SignLineActivity_
								.intent(mActivity)
								.mMenCodeModel(menCodeModel)
								.start();
						break;
					case QUEUE:
						LineInfoActivity_
								.intent(mActivity)
								.mQueueId(myRegisterModel.getQueueId())
								.start();
						break;
				}
			});
		}else{
			btnQueue.setVisibility(View.GONE);
		}
		// Only the first matching branch runs. regSts "9" hides the pay section. paySts "1" hides
		// both the pay section and the countdown. "3" is handled as expired. "0" shows the
		// not-paid status and starts the timer. Any other paySts starts the timer only if time
		// remains. For example, paySts "2" with restSec 0 goes to overdue.
		if (myRegisterModel.getRegSts().equals("9")){
			payLayout.setVisibility(View.GONE);
		}else if (myRegisterModel.getPaySts().equals("1")){
			payLayout.setVisibility(View.GONE);
			countDownLayout.setVisibility(View.GONE);
		}else if(myRegisterModel.getPaySts().equals("3")){
			overdue();
		}else if(myRegisterModel.getPaySts().equals("0")){
			layout_pay_time.setVisibility(View.GONE);
			reg_pay_time.setVisibility(View.VISIBLE);
			sts.setText(getString(R.string.pay_not_pay_text));
				mTimer.start();
		}else if (myRegisterModel.getRestSec() > 0){
			mTimer.start();
		}else{
			overdue();
		}
		// Applied after the chain, so status "8" hides the pay section whichever pay branch ran.
		if (myRegisterModel.getRegSts().equals("8")){
			payLayout.setVisibility(View.GONE);
		}
		// Sets the cancelled text in the status row. The chain above only hid the pay section for
		// this code.
		if (myRegisterModel.getRegSts().equals("9")){
			layout_pay_time.setVisibility(View.GONE);
			reg_pay_time.setVisibility(View.VISIBLE);
			sts.setText(getString(R.string.pay_cancel_text));
		}
		// An empty doctor id means an ordinary registration; otherwise it is an expert one.
		setTypeText(TextUtils.isEmpty(myRegisterModel.getDoctorId()) ? R.string.register_common : R.string.register_expert);
		setTextForRegistrationFee(myRegisterModel.getPrice() + getString(R.string.price_unit));
		setTextTime(myRegisterModel.getCreateDate());
		setTextPayTime(myRegisterModel.getPaytime());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops ticks once the fragment is gone.
		mTimer.cancel();
	}

	@Override
	public void onGetSingleInfoSuccess(MyRegistersModel model) {
		// Redraws using the presenter's model, which has just been replaced; the model argument
		// itself is not read.
		initViews();
	}

	@Override
	public void onResume() {
		// Event reception and start, which creates the repository, must happen before initData
		// uses that repository. Every resume therefore refetches the registration.
		super.onResume();
		mPresenter.startReceiveDataEvent();
		mPresenter.start();
		mPresenter.initData();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops event reception while the page is not visible, mirroring onResume.
		mPresenter.stopReceiveDataEvent();
		mPresenter.stop();
	}

	@Override
	public void setPresenter(RegistrationInfoContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void setTypeText(int s) {
		registrationTypeTv.setText(s);
	}

	@Override
	public void setTextForRegistrationFee(String s) {
		priceTv.setText(s);

	}

	@Override
	public void setTextTime(String s) {
		createTime.setText(s);
	}

	@Override
	public void setTextPayTime(String paytime) {
		payTime.setText(paytime);
	}

	@Override
	public void onRequestFail() {
	}

    @Override
	public String getPayId() {
		// Read by the presenter when it sends the cancel request.
		return myRegisterModel.getPayId();
	}

	@Override
	public void finishPage() {
		// Called after a successful cancel and closes the host activity.
		mActivity.finish();
	}
}
