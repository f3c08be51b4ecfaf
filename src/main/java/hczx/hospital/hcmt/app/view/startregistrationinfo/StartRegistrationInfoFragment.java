/*
 * Shows the registration detail list, type, fee and the confirm and cancel buttons, and forwards
 * taps to the presenter. When the presenter reports a successful confirmation, the confirm button
 * is hidden, the payment area is shown and a 30-minute countdown starts. When the countdown ends,
 * the pay button is hidden and a flag makes further pay taps show a notice. The presenter's event
 * subscription and start/stop follow onResume and onPause.
 */
package hczx.hospital.hcmt.app.view.startregistrationinfo;

import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.choosepayway.ChoosePayWayActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_start_registration)
public class StartRegistrationInfoFragment extends BaseFragment implements StartRegistrationInfoContract.View {
    private StartRegistrationInfoContract.Presenter mPresenter;
    @ViewById(R.id.registration_info_list_view)
    ListView mRegistrationListView;
    @ViewById(R.id.registration_type_tv)
    TextView registrationTypeTv;
    @ViewById(R.id.registration_info_price_tv)
    TextView priceTv;

    @ViewById(R.id.registration_pay_time_countdown_tv)
    TextView countDownTv;
    @ViewById(R.id.registration_info_from_list_layout)
    LinearLayout payLayout;
    @ViewById(R.id.registration_go_pay_btn)
    TextView goPayTv;
    @ViewById(R.id.registration_confirm_btn)
    TextView registrationConfirmBtn;

    //倒计时
    private CountDownTimer timer;
    //倒计时是否结束
    private boolean ifCountOver = false;
    //确认挂号
    @Click(R.id.registration_confirm_btn)
    void onConfirmClick() {
        mPresenter.confirmRegistration();
    }
    //取消挂号
    @Click(R.id.registration_cancel_btn)
    void onCancelRegistrationClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.cancel_registration_notice);
        // Confirming the dialog sends the cancel request; the page closes only when the presenter
        // later reports success through finishPage.
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            dialog.dismiss();
            mPresenter.cancelRegistration();
        });
        // The negative button opens the pay-way screen with the confirmed registration instead of
        // only dismissing the dialog.
        builder.setNegativeButton(getString(R.string.cancel_registration_no), (dialog, which) ->
                ChoosePayWayActivity_.intent(StartRegistrationInfoFragment.this).mConfirmRegisterModel(mPresenter.getConfirmModel()).start());
        builder.show();
    }
    @Click(R.id.registration_go_pay_btn)
    void onPayClick() {
        // ifCountOver is set only in onFinish, so pay taps open the pay-way screen until the
        // countdown ends.
        if (ifCountOver){
            Toast.makeText(mActivity, R.string.pay_time_over, Toast.LENGTH_SHORT).show();
        } else {
            ChoosePayWayActivity_.intent(StartRegistrationInfoFragment.this).mConfirmRegisterModel(mPresenter.getConfirmModel()).start();
        }
    }
    @AfterViews
    void initViews(){
        // Relies on setPresenter having run before the view is created, since mPresenter is used
        // directly.
        mRegistrationListView.setAdapter(mPresenter.getAdapter());
        // The payment area stays hidden until onConfirmRegisterSuccess shows it.
        payLayout.setVisibility(android.view.View.GONE);
        // 1800000 ms is 30 minutes, with one tick every 1000 ms; the timer is only created here
        // and is started in onConfirmRegisterSuccess.
        timer = new CountDownTimer(1800000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // countDownTv is set to null when the view is destroyed, and a tick can still
                // arrive after that.
                if (countDownTv != null) {
                    // Example: with 125000 ms left, 125000 / 60 / 1000 gives 2 minutes and (125000
                    // / 1000) % 60 gives 5 seconds; integer division drops the leftover
                    // milliseconds.
                    countDownTv.setText(mActivity.getString(R.string.after_pay_time_notice_text) + millisUntilFinished / 60 / 1000 + getString(R.string.fen) + (millisUntilFinished / 1000) % 60 + getString(R.string.miao));
                }
            }
            @Override
            public void onFinish() {
                ifCountOver = true;
                overdue();
            }
        };
    }
    private void overdue() {
        // Writes zero minutes and zero seconds explicitly, because the last onTick can leave a
        // value above zero on screen.
        countDownTv.setText(getString(R.string.after_pay_time_notice_text) + "0" + getString(R.string.fen) + "0" + getString(R.string.miao));
        goPayTv.setVisibility(android.view.View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // start() also creates the repository on its first call, and confirmRegistration needs
        // that repository.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any further ticks after destruction; cancelling a timer that never started does
        // nothing.
        timer.cancel();
    }
    //MVP的方法
    @Override
    public void setPresenter(StartRegistrationInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
    @Override
    public void setTextForType(int resId) {
        registrationTypeTv.setText(resId);
    }
    @Override
    public void setTextForRegistrationFee(String fee) {
        priceTv.setText(fee);
    }
    @Override
    public void onConfirmRegisterSuccess() {
        registrationConfirmBtn.setVisibility(android.view.View.GONE);
        payLayout.setVisibility(android.view.View.VISIBLE);
        // The countdown begins only after the server accepted the registration.
        timer.start();
    }
    @Override
    public void onRequestFail() {
    }
    @Override
    public void finishPage() {
        mActivity.finish();
    }



}
