/*
 * Collects the user name and password, adds a registration id read from shared preferences, and
 * passes all three to the presenter. When the presenter reports success, finishView clears the
 * "data" preferences and saves the access token. It also marks the activity result OK, opens the
 * main screen on tab index 3, and stores five returned values.
 */
package hczx.hospital.hcmt.app.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.LoginModel;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.main.MainActivity_;
import hczx.hospital.hcmt.app.view.register.RegisterActivity_;
import hczx.hospital.hcmt.app.view.reset.ResetActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_login)
public class LoginFragment extends BaseFragment implements LoginContract.View {

    @ViewById(R.id.edittext_user_name)
    EditText etUserName;

    @ViewById(R.id.edittext_password)
    EditText etPassword;

    LoginContract.Presenter mPresenter;

    @Click(R.id.button_login)
    void login() {
        SharedPreferences sp = getContext().getSharedPreferences("fileName", Context.MODE_PRIVATE);
        // The id is an empty string when none has been stored, and login still proceeds with it.
        String jgRegId = sp.getString("registrationId", "");

        // Only the saved user name is trimmed; the presenter gets the untrimmed text.
        PrefUtils.saveUser(mActivity, etUserName.getText().toString().trim());
        mPresenter.login(etUserName.getText().toString(), etPassword.getText().toString(), jgRegId);
    }

    @Click(R.id.button_register)
    void clickReg() {
        RegisterActivity_.intent(this).start();
    }

    @Click(R.id.button_forget)
    void clickForget() {
        ResetActivity_.intent(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event registration comes before start here and is undone first in onPause.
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
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishView(LoginModel loginInfo) {

        SharedPreferences pref = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // The clear is applied first, so the later puts on the same editor go into an emptied
        // file, and only the five keys below remain.
        edit.clear();
        edit.apply();

        PrefUtils.saveAccessTokens(mActivity, loginInfo.getAccessToken());
        mActivity.setResult(Activity.RESULT_OK);
        MainActivity_.intent(this).selectTabIndex(3).start();
        edit.putString("education", loginInfo.getEducation());
        edit.putString("emergency", loginInfo.getEmergency());
        edit.putString("consultation", loginInfo.getConsultation());
        edit.putString("meeting", loginInfo.getMeeting());
        edit.putString("localroom", loginInfo.getLocalroom());
        edit.apply();
    }
}
