/*
 * Registration screen where the user enters a mobile number, requests and enters a verification
 * code, sets a password and submits. Leaving the code field checks the code. The get-code button
 * starts a 60-second countdown only after the send succeeds. The register button works only while
 * the checkbox is checked. A successful registration logs in at once with the same mobile and
 * password; on login success the user and token are stored and the main screen opens. The
 * presenter is started and receives data events from onResume to onPause.
 */
package hczx.hospital.hcmt.app.view.register;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.LoginModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.rule.RuleActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

/**
 * 注册
 */
@EFragment(R.layout.fragment_register)
public class RegisterFragment extends BaseFragment implements RegisterContract.View{

    /**
     * The bound fields are set by RegisterFragment_ after the view is created and nulled in its
     * onDestroyView, so they are usable only while the view exists.
     */
    @ViewById(R.id.edittext_user_name)
    EditText editTextUserName;
    @ViewById(R.id.et_password)
    EditText etPassword;
    @ViewById(R.id.et_password_again)
    EditText etRePassWord;
    @ViewById(R.id.textview_user_name_memo)
    TextView tvUserMemo;
    @ViewById(R.id.textview_code_memo)
    TextView tvCodeMemo;
    @ViewById(R.id.btn_get_code)
    Button btnGetCode;
    @ViewById(R.id.et_code)
    EditText etCode;
    @ViewById(R.id.button_register)
    Button btnRegister;
    /**
     * Set through setPresenter by RegisterPresenterImpl's constructor, which must have run before
     * any handler here calls it.
     */
    RegisterContract.Presenter mPresenter;

    public static RegisterFragment newInstance() {
        return RegisterFragment_.builder().build();
    }
    @Click(R.id.button_register)
    void register(){
        // Passes the four fields in the order putRegister expects: mobile, code, password,
        // confirmation.
        mPresenter.putRegister(editTextUserName.getText().toString(),
                etCode.getText().toString(),
                etPassword.getText().toString(),
                etRePassWord.getText().toString());
    }
    @Click(R.id.btn_get_code)
    void getCode(){
        // Sends only the mobile; the countdown starts later in sendCodeView, after the send
        // succeeds, so a failed send leaves the button usable.
        mPresenter.sendRegisterCode(editTextUserName.getText().toString());
    }

    @Click(R.id.textview_rule)
    void lookRules(){
        RuleActivity_.intent(this).start();
    }

    @FocusChange(R.id.edittext_user_name)
    void mobileFocusChange(View v, boolean hasFocus){
        // Leaving the mobile field asks the server whether the mobile can still be registered.
        if (!hasFocus){
            mPresenter.checkRegisterMobile(editTextUserName.getText().toString());
        }
    }

    @FocusChange(R.id.et_code)
    void codeFocusChange(View v, boolean hasFocus){
        // Losing focus on the code field sends both the mobile and the code for checking; onPause
        // also reaches this by clearing focus.
        if (!hasFocus){
            mPresenter.checkRegisterCode(editTextUserName.getText().toString(), etCode.getText().toString());
        }
    }
    @CheckedChange(R.id.checkbox_register)
    void registerCheckedChange(boolean isChecked){
        // initViews disables the button first, so it stays off until the checkbox is first
        // checked.
        btnRegister.setEnabled(isChecked);
    }
    @AfterViews
    void initViews(){
        // Caps input lengths: 11 characters for the mobile, 4 for the code and 36 for each
        // password.
        editTextUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});
        etRePassWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});
        btnRegister.setEnabled(false);
        // A 60,000 ms countdown with a tick every 1,000 ms; it is created here but started only by
        // sendCodeView.
        timer = new CountDownTimer(60*1000, 1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // A tick can arrive after onDestroyView has nulled the button, so that tick is
                // skipped.
                if(btnGetCode != null) {
                    // Whole seconds left, by integer division; e.g. 45,700 ms shows 45.
                    int times = (int) (millisUntilFinished / 1000);
                    btnGetCode.setText(getString(R.string.register_send_code_count, times));
                    btnGetCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its original label once the minute is up.
                btnGetCode.setEnabled(true);
                btnGetCode.setText(R.string.register_get_code);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // start creates the repository on its first run, so it must have run before any field or
        // button reaches a presenter method.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (etCode != null) {
            // Clearing focus here fires codeFocusChange with hasFocus false, so the code check is
            // sent while events are still received, before stopReceiveDataEvent below.
            if (etCode.hasFocus()) {
                etCode.clearFocus();
            }
        }
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();

    }
    private CountDownTimer timer;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no ticks run after the fragment is destroyed.
        timer.cancel();
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishView() {
        // Shows the mobile memo in green with the register_user_different text.
        tvUserMemo.setVisibility(View.VISIBLE);
        tvUserMemo.setText(R.string.register_user_different);
        tvUserMemo.setTextColor(Color.GREEN);
    }

    @Override
    public void finishFalseView() {
    }

    @Override
    public void sendCodeView() {
        // Starts the lockout countdown only once the code has been sent successfully.
        timer.start();
        tvUserMemo.setVisibility(View.VISIBLE);
        tvUserMemo.setText(R.string.register_user_different);
        tvUserMemo.setTextColor(Color.GREEN);
    }

    @Override
    public void sendCodeFailView() {
    }

    @Override
    public void checkCodeView() {
        tvCodeMemo.setVisibility(View.VISIBLE);
        tvCodeMemo.setText(R.string.register_code_right);
        tvCodeMemo.setTextColor(Color.GREEN);
    }

    @Override
    public void checkCodeFailView() {
        // Hides the code memo instead of showing a failure message.
        tvCodeMemo.setVisibility(View.GONE);
    }

    @Override
    public void registerView() {
        //从SharedPreferences获取registrationId
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("fileName", MODE_PRIVATE);
        // The stored registration id becomes the third login argument; the given default is used
        // when none has been saved.
        String rid = sharedPreferences.getString("registrationId", "");
        // Logs in right after registering, with the mobile and password still in the fields.
        mPresenter.login(editTextUserName.getText().toString(),
                etPassword.getText().toString(),
                rid);
    }

    @Override
    public void registerFailView() {
    }

    @Override
    public void loginView(LoginModel loginInfo) {
        // Saves the mobile as the user and the token from the login reply, then opens the main
        // screen and finishes the host activity so Back does not return to registration.
        PrefUtils.saveUser(mActivity, editTextUserName.getText().toString());
        PrefUtils.saveAccessTokens(mActivity, loginInfo.getAccessToken());
        MainActivity_.intent(this).start();
        mActivity.finish();
    }
}
