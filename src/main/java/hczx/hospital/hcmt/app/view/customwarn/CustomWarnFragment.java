/*
 * Shows the user's custom alarms in a pull-to-refresh list backed by the presenter's adapter, and
 * also serves as the screen shown when an alarm goes off. A confirmed long press cancels the
 * matching RingReceiver broadcast in AlarmManager and then asks the presenter to delete the alarm
 * on the server, and deleteSuccess reloads the current page. Each resume reloads page 1 and takes
 * a wake lock that onPause releases. When the activity's extras carry prompt 1, it plays
 * AddCustomWarnFragment's shared sound and shows a dialog whose only way out stops playback and
 * finishes the activity.
 */
package hczx.hospital.hcmt.app.view.customwarn;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestOpenAlarmsModel;
import hczx.hospital.hcmt.app.view.addwarn.AddCustomWarnActivity_;
import hczx.hospital.hcmt.app.view.addwarn.AddCustomWarnFragment;
import hczx.hospital.hcmt.app.view.adapter.TraceListAdapter;
import hczx.hospital.hcmt.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;
import hczx.hospital.hcmt.app.view.warnservice.RingReceiver;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_custom_warn)
public class CustomWarnFragment extends BaseFragment implements CustomWarnContract.View, PullRefreshRecyclerView.LoadingListener{
    /**
     * Static and shared by every instance; initViews and onResume dereference it, so setPresenter
     * must have run before the views are built.
     */
    public static CustomWarnContract.Presenter mPresenter;
    /**
     * Replaced as a whole by each getAlarms callback; the long-press handler indexes it by adapter
     * position, so it must hold the same page the adapter shows.
     */
    private List<AlarmModel> alarms = new ArrayList<>();
    private RequestOpenAlarmsModel model;
    /**
     * Page number the server reported in the last response; onLoadMore asks for page + 1, and
     * deleteSuccess asks for this page again.
     */
    private int page;
    private String label = "0"; //编辑状态的标签
    @ViewById(R.id.warn_custom_recycle)
    PullRefreshRecyclerView mRecyclerView;

    // 定时音乐的参数
    int prompts;
    private String mContent;
    /**
     * First holds the "index" extra, then the value stored under that key in the AlarmDelayTime
     * preferences.
     */
    private String delayTime;
    private Bundle bundle;
    /**
     * A new lock is created on each onResume and released in onPause.
     */
    private PowerManager.WakeLock mWakelock;//屏幕支持常亮

    private AlarmManager customAlarmManager;
    /**
     * Kept so onDestroyView can re-enable the keyguard that initViews disables.
     */
    private KeyguardManager.KeyguardLock mKeyguardLock;

    @Click(R.id.iv_alarm)
    void mAdd(){
        // Returning from the add screen resumes this fragment, and onResume reloads the list.
        AddCustomWarnActivity_.intent(this).start();
    }

    @AfterViews
    void initViews(){
        mPresenter.getAdapter().setOnItemLongClickListener(new TraceListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // The request is built from the pressed row's id before the dialog opens, so the
                // confirm button deletes that row.
                model = new RequestOpenAlarmsModel(alarms.get(position).getAlmId());
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(getString(R.string.line_list_remove));
                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customAlarmManager = (AlarmManager) mActivity.getSystemService(mActivity.ALARM_SERVICE);
                        Intent intent = new Intent(mActivity, RingReceiver.class);
                        // The request code is the alarm's almIndex parsed as an int, and the
                        // intent targets RingReceiver, so the PendingIntent matches the alarm
                        // scheduled with the same code. A non-numeric almIndex throws
                        // NumberFormatException.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, Integer.valueOf(alarms.get(position).getAlmIndex()) , intent,0); // requestCode就是闹钟的id
                        // The local alarm is cancelled before the server delete is sent, so it
                        // stays cancelled even if the delete request fails.
                        customAlarmManager.cancel(pendingIntent);

                        mPresenter.deleteAlarm(model);
                    }
                });
                builder.setNegativeButton(getString(R.string.negative), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { //取消第二个对话框
                        dialog.dismiss(); //关闭dialog
                    }
                });
                builder.show();
            }
        });

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        // This fragment receives the list's load-more callbacks.
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // getAdapter caches its adapter, so this is the same instance the long-press listener was
        // attached to above.
        mRecyclerView.setAdapter(mPresenter.getAdapter());

        // Without extras, only the list is shown and no sound is played.
        bundle = mActivity.getIntent().getExtras();
        if(bundle != null){
            prompts = bundle.getInt("prompt");
            delayTime = bundle.getString("index");
            mContent = bundle.getString("mContent");//传过来的文本内容
            SharedPreferences dataBase=mActivity.getSharedPreferences("AlarmDelayTime", mActivity.MODE_PRIVATE);
            // Falls back to "" when nothing is stored under that key.
            delayTime = dataBase.getString(delayTime,"");
            // getInt returns 0 when the "prompt" extra is missing, so only an explicit 1 starts
            // the sound and the dialog.
            if (prompts == 1){//播放音乐的方法
                AddCustomWarnFragment.plays(mActivity);
                Dialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.alarmclock_text_prompt)
                        .setMessage(mContent + getString(R.string.alarmclock_text_time_content))
                        .setPositiveButton(R.string.alarmclock_text_close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The media player is a static field of AddCustomWarnFragment and
                                // may never have been created, hence the null check.
                                if (AddCustomWarnFragment.mMediaPlayer != null) {
                                    AddCustomWarnFragment.mMediaPlayer.stop();
                                }
                                mActivity.finish();
                            }
                        })
                        .create();
                // With outside touches and Back both disabled, the close button is the only way to
                // dismiss, so playback is always stopped through it.
                dialog.setCanceledOnTouchOutside(false);//可否点击外部取消
                dialog.setCancelable(false);//可否用后退键取消
                dialog.show();

            }
        }
        // These flags are added on every view creation, not only for an alarm prompt, letting the
        // activity appear over the lock screen and turn the screen on.
        Window win = getActivity().getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        KeyguardManager km = (KeyguardManager) mActivity.getSystemService(mActivity.KEYGUARD_SERVICE);
        mKeyguardLock = km.newKeyguardLock("unLock");
        //解锁
        mKeyguardLock.disableKeyguard();

        //获取电源管理器对象
        PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, so releasing it
        // right away is enough to light the screen.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        wl.acquire();
        //点亮屏幕
        wl.release();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Order matters: start() creates the repository that getAlarms uses, so it must come
        // before the request.
        mPresenter.startReceiveDataEvent();
        // 开启数据请求
        mPresenter.start();
        // page is reset to 0, so each resume asks for page "1".
        page = 0;
        // Arguments are almCls, bigGrpCls, midGrpCls and page, in the presenter's order.
        mPresenter.getAlarms("0", "60", "60", String.valueOf(page+1));

        //电源管理
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        mWakelock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "SimpleTimer");
        mWakelock.acquire();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the acquire in onResume.
        mWakelock.release();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
        // 每次回来都退出编辑状态
        label = "0";
    }

    @Override
    public void onDestroyView() {
        // Set to null afterwards so the keyguard is not re-enabled a second time.
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
            mKeyguardLock = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setPresenter(CustomWarnContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2 has loaded, page is 2 and this requests "3".
        mPresenter.getAlarms("0", "60", "60", String.valueOf(page+1));
    }

    @Override
    public void updateViewComplete(boolean canLoadMore) {
        mRecyclerView.reset();
        // When the presenter reports no more data, setNoMore(true) is called.
        mRecyclerView.setNoMore(!canLoadMore);
    }

    @Override
    public void getAlarms(AlarmsModel alarmsModel) {
        // Parses the server's page string; a non-numeric value throws NumberFormatException.
        page = Integer.valueOf(alarmsModel.getPage());
        alarms = alarmsModel.getAlarms();
    }

    @Override
    public void closeSuccess(Object object) {

    }

    @Override
    public void openSuccess(Object object) {

    }

    @Override
    public void deleteSuccess(Object object) {
        Toast.makeText(mActivity, R.string.add_schedule_delete_success, Toast.LENGTH_LONG).show();
        // Requests the same page rather than page + 1, so the list reloads the page the deleted
        // alarm was on.
        mPresenter.getAlarms("0", "60", "60", String.valueOf(page));
    }
}
