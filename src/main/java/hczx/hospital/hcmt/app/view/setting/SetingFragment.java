/*
 * Settings screen that switches between logged-in and logged-out behaviour on each resume. With an
 * access token, the quit label opens a dialog to cancel, log out or exit, and two alarm lists are
 * fetched; without one, the label opens login. Logging out clears stored credentials and asks the
 * presenter to log out. On success, finishView cancels the scheduled alarm broadcasts for the
 * fetched lists, resets the "data" preferences and closes the activity. The alarm lists must
 * arrive before logout for their broadcasts to be cancelled.
 */
package hczx.hospital.hcmt.app.view.setting;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.RefLoginModel;
import hczx.hospital.hcmt.app.remote.AutoReceiver;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.util.SysApplication;
import hczx.hospital.hcmt.app.view.about.AboutActivity_;
import hczx.hospital.hcmt.app.view.advise.AdviseActivity_;
import hczx.hospital.hcmt.app.view.login.LoginActivity_;
import hczx.hospital.hcmt.app.view.warn.WarnActivity_;
import hczx.hospital.hcmt.app.view.warnservice.RingReceiver;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_seting)
public class SetingFragment extends BaseFragment implements SetingContract.View {
    SetingContract.Presenter mPresenter;
    @ViewById(R.id.setting_tv_quit)
    TextView tv_quit;
    @ViewById(R.id.setting_tv_about)
    TextView tv_about;
    /**
     * Built in initViews but attached to tv_quit in onResume only when an access token exists.
     */
    View.OnClickListener mClickListener;
    private AlarmManager alarmManager;
    /**
     * Alarms of class "0", whose broadcasts go to RingReceiver; set by getAlarms and read by
     * finishView.
     */
    private List<AlarmModel> alarms;
    /**
     * Alarms of class "1", whose broadcasts go to AutoReceiver and are matched by alarm id rather
     * than by index.
     */
    private List<AlarmModel> alarmsWater;
    private String type;
    private String warn = "0";
    @Click(R.id.setting_tv_about)
    void aboutClick() {
        AboutActivity_.intent(this).start();
    }

    @Click(R.id.setting_btn_about)
    void clickSetting() {
        // Login opens only when both stored token forms are empty; if either one is present, the
        // warning settings open instead.
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext()))
                && TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            LoginActivity_.intent(this).start();
        } else {
            WarnActivity_.intent(this).start();
        }
    }

    @Click(R.id.setting_btn_advice)
    void clickAdvice() {
        AdviseActivity_.intent(this).start();
    }

    @AfterViews
    void initViews() {
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
                builder.setMessage(R.string.make_sure_logout);
                // The positive button is the cancel choice and does nothing beyond closing the
                // dialog.
                builder.setPositiveButton(R.string.logout_false, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNegativeButton(R.string.logout, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Credentials are wiped before the server call, so they stay cleared even
                        // when logout fails and finishFalseView does nothing.
                        PrefUtils.saveAccessTokens(mActivity, "");
                        PrefUtils.saveUser(mActivity, "");
                        mPresenter.logout();
                    }
                });

                // Ends the app through SysApplication without logging out or clearing credentials.
                builder.setNeutralButton(R.string.logout_app, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SysApplication.getInstance().exit();
                    }
                });
                builder.show();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Only loadAccessToken is checked here, unlike clickSetting, which also accepts
        // loadAccessTokens.
        if (PrefUtils.loadAccessToken(getContext()) != null && !PrefUtils.loadAccessToken(getContext()).equals("")) {
            tv_quit.setText(getString(R.string.setting_login));
            tv_quit.setOnClickListener(mClickListener);
            // Both requests share group "60" and an empty page and differ only in class; getAlarms
            // sorts each reply by its first entry's class.
            mPresenter.getAlarms("0", "60", "60", "");
            mPresenter.getAlarms("1", "60", "60", "");

        } else {
            tv_quit.setText(getString(R.string.set_login));
            tv_quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    LoginActivity_.intent(mActivity).start();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(SetingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finishView() {
        alarmManager = (AlarmManager) mActivity
                .getSystemService(Context.ALARM_SERVICE);

        // AlarmManager.cancel only removes alarms whose PendingIntent has the same request code
        // and an equal intent, so the request code here is the alarm's index parsed to an int. A
        // list that is still null, because its fetch has not returned, cancels nothing.
        if (alarms != null) {
            Intent intents = new Intent(mActivity,
                    RingReceiver.class);
            for (int i = 0; i < alarms.size(); i++) {
                PendingIntent ifsStonePendingIntent = PendingIntent.getBroadcast(
                        mActivity,
                        Integer.valueOf(alarms.get(i).getAlmIndex()), intents, 0);
                alarmManager.cancel(ifsStonePendingIntent);
            }
        }
        if (alarmsWater != null) {
            Intent intent = new Intent(mActivity,
                    AutoReceiver.class);
            // Here the alarm id, not the index, serves as the request code.
            for (int i = 0; i < alarmsWater.size(); i++) {
                PendingIntent ifsStonePendingIntent = PendingIntent.getBroadcast(
                        mActivity,
                        Integer.valueOf(alarmsWater.get(i).getAlmId()), intent, 0);
                alarmManager.cancel(ifsStonePendingIntent);
            }
        }
        // Clears the whole "data" file, then writes five counters back as "0"; the activity closes
        // afterwards.
        SharedPreferences pref = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
        editor.putString("education", "0");
        editor.putString("emergency", "0");
        editor.putString("consultation", "0");
        editor.putString("meeting", "0");
        editor.putString("localroom", "0");
        editor.apply();
        mActivity.finish();
    }

    @Override
    public void finishFalseView() {

    }

    @Override
    public void refreshUserSuccess(RefLoginModel refLoginModel) {
        // Acts only when type is set. A non-empty judge shows a non-cancelable dialog whose only
        // button opens login: judge "1" and "2" pick the message, and any other value leaves it
        // null. An empty judge with type "3" opens the warning settings instead.
        if (!TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(refLoginModel.getJudge())) {
                String cont = null;
                if (refLoginModel.getJudge().equals("1")) {
                    cont = getString(R.string.login_cont);
                } else if (refLoginModel.getJudge().equals("2")) {
                    cont = getString(R.string.login_cont1);
                }
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(cont);
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LoginActivity_.intent(SetingFragment.this).start();
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            } else {
                if (type.equals("3")) {
                    WarnActivity_.intent(this).start();
                }

            }
        }
    }

    @Override
    public void getAlarms(AlarmsModel alarmsModel) {

        // The first alarm's almCls decides which field the list replaces; a null or empty list, or
        // another class, leaves both fields as they were.
        if (alarmsModel.getAlarms() != null && !alarmsModel.getAlarms().isEmpty() &&
                alarmsModel.getAlarms().get(0).getAlmCls().equals("0")) {
            alarms = alarmsModel.getAlarms();
        }
        if (alarmsModel.getAlarms() != null && !alarmsModel.getAlarms().isEmpty() &&
                alarmsModel.getAlarms().get(0).getAlmCls().equals("1")) {
            alarmsWater = alarmsModel.getAlarms();
        }
    }
}
