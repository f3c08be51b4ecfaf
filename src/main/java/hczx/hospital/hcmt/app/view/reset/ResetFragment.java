/*
 * Collects the mobile number, code and two passwords, forwards each user action to the presenter,
 * and shows the results the presenter pushes back. A sent code starts a 60-second countdown on the
 * code button, and leaving the code field asks for the code to be checked. A successful reset logs
 * in with the new password and the stored registration id, then saves the user and token and opens
 * the main screen. setPresenter must run before onResume, because resume and pause call the
 * presenter directly.
 */
package hczx.hospital.hcmt.app.view.reset;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.LoginModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_forget)
public class ResetFragment extends BaseFragment implements ResetContract.View{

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
    @ViewById(R.id.button_replace)
    Button btnReplace;

    private ResetContract.Presenter mPresenter;

    private CountDownTimer timer;

    @Click(R.id.button_replace)
    void replace(){
        // Both password fields are passed unchanged; this method does not compare them.
        mPresenter.replace(editTextUserName.getText().toString(), etCode.getText().toString(), etPassword.getText().toString(), etRePassWord.getText().toString());
    }

    @Click(R.id.btn_get_code)
    void getCode(){
        mPresenter.sendReplaceCode(editTextUserName.getText().toString());
    }

    @FocusChange(R.id.et_code)
    void codeFocusChange(android.view.View view,boolean hasFocus){
        // The check runs only when focus leaves the code field, not on every keystroke.
        if(!hasFocus)
            mPresenter.checkReplaceCode(editTextUserName.getText().toString(), etCode.getText().toString());
    }

    @AfterViews
    void initViews(){
        // Caps the user name at 11 characters, the code at 4 and both passwords at 36. Each
        // setFilters call replaces any earlier filters on that field.
        editTextUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});

        etRePassWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(36)});

        // Counts down 60 seconds in 1-second ticks. It is created on each view setup and started
        // only by sendCodeView.
        timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button can already be null here, because onDestroyView clears the view
                // fields while the timer keeps running until onDestroy.
                if(btnGetCode != null){
                    // Whole seconds left, truncated: 45300 ms shows 45.
                    int times = (int) (millisUntilFinished / 1000);
                    btnGetCode.setText(getString(R.string.register_send_code_count, times));
                    btnGetCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                btnGetCode.setEnabled(true);
                btnGetCode.setText(R.string.register_get_code);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the presenter is started and receiving data events only while
        // the fragment is resumed.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(ResetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void sendCodeView() {
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks after the fragment is destroyed.
        timer.cancel();
    }

    @Override
    public void sendCodeFailView(String s) {
        tvUserMemo.setVisibility(android.view.View.VISIBLE);
        tvUserMemo.setTextColor(Color.RED);
        tvUserMemo.setText(s);
    }

    @Override
    public void checkCodeView() {
        tvCodeMemo.setVisibility(android.view.View.VISIBLE);
        tvCodeMemo.setText(R.string.register_code_right);
        tvCodeMemo.setTextColor(Color.GREEN);
    }

    @Override
    public void checkCodeFailView(String s) {
        tvCodeMemo.setVisibility(android.view.View.VISIBLE);
        tvCodeMemo.setTextColor(Color.RED);
        tvCodeMemo.setText(s);
    }

    @Override
    public void replaceView() {
        // Reads the saved registration id, or an empty string when none was stored, to send with
        // the automatic login.
        String regId = getContext().getSharedPreferences("fileName", Context.MODE_PRIVATE).getString("registrationId", "");

        // Logs in with the password just entered, so a successful reset signs the user straight
        // in.
        mPresenter.login(editTextUserName.getText().toString(), etPassword.getText().toString(),regId);
    }

    @Override
    public void replaceFailView(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.register_dialog_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.register_send_code_fail_change, (dialog, which) ->dialog.dismiss());
        builder.show();
    }

    @Override
    public void loginView(LoginModel loginInfo) {
        // Kept as the login screen and the register screen keep them, for the login judge.
        PrefUtils.saveUser(mActivity, editTextUserName.getText().toString());
        PrefUtils.saveAccessTokens(mActivity, loginInfo.getAccessToken());
        // Opens the main screen and finishes the hosting activity so that back does not return to
        // the reset screen.
        MainActivity_.intent(this).start();
        mActivity.finish();
    }
}
