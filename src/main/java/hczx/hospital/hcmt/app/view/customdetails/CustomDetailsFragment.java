/*
 * Shows one alarm read-only until the modify menu item unlocks editing of content, date mode,
 * time, ringtone and memo. initViews copies the AlarmModel argument into string fields, and the
 * pickers overwrite them, keeping a display form (mDates, mTimes) for the on-device alarm and an
 * upload form (myDate, myTime) for the request. On save, the fragment binds WarnService to
 * schedule the alarm locally and sends one RequestSaveAlarmModel through the presenter. It also
 * records the repeat type and content in two preference files keyed by the alarm index, and
 * returnSuccess then closes the activity.
 */
package hczx.hospital.hcmt.app.view.customdetails;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.view.warnservice.WarnService;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_custom_details)
@OptionsMenu(R.menu.menu_warn_modify)
public class CustomDetailsFragment extends BaseFragment implements CustomDetailsContract.View {
    /**
     * Assigned through setPresenter; onResume and onPause call it, so it must be set before the
     * fragment resumes.
     */
    CustomDetailsContract.Presenter mPresenter;

    @ViewById(R.id.warn_details_cont)
    EditText mCont;          //用药内容
    @ViewById(R.id.warn_details_date)
    TextView mDate;         //日期
    @ViewById(R.id.warn_details_time)
    TextView mTime;         //时间
    @ViewById(R.id.warn_dateils_ring)
    TextView mRing;         //选择铃声
    @ViewById(R.id.warn_dateils_remark)
    EditText mRemark;        //备 注
    @ViewById(R.id.warn_custom_date)
    ImageView mDateIv;        //小箭头
    @ViewById(R.id.warn_custom_time)
    ImageView mTimeIv;
    @ViewById(R.id.warn_custom_ring)
    ImageView mRingIv;
    @ViewById(R.id.warn_deteils_ring_ly)
    LinearLayout mRingLy;           //选择ringtone
    @ViewById(R.id.warn_details_date_ly)
    LinearLayout mDateLy;
    @ViewById(R.id.warn_details_time_ly)
    LinearLayout mTimeLy;
    @ViewById(R.id.warn_details_save)
    Button mSave;

    @FragmentArg
    AlarmModel alarmModel;

    @Override
    public void setPresenter(CustomDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * almId and almCls are copied from the argument in initViews and sent back unchanged in the
     * save request.
     */
    private String almId;
    private String almCls;                  //类别
    private String almIndex;                //闹钟编号
    private String almMemo;                 //备注
    private String almContent;                 //内容
    /**
     * "1" means one specific date and "0" means every day; the date chooser sets it, initViews
     * copies the stored step, and saveAlarm branches on it.
     */
    private String mRepeatType;       //重复类型
    private String ringId;                      //自定义铃声名称
    private String mTimes;                    //闹钟时间
    private String mDates;                        //闹钟日期

    /**
     * myDate is written only when a specific date is chosen, so choosing every day afterwards
     * leaves any earlier value in place.
     */
    private String myDate;                      //上传的日期内容
    private String myTime;                      //上传的时间内容
    /**
     * Numeric form of almIndex, used as the alarm id passed to WarnService and as the preference
     * key.
     */
    private int id;                                  //闹钟编号
    /**
     * Set when WarnService connects and used only inside that callback.
     */
    private WarnService.MyBinder binder;
    private String autoDelay;
    private String delayTime;

    private static final int Ringtone = 0;        //铃声选择请求码
    private Uri pickedUri;     //选中的铃声
    /**
     * Holds the last picked date so the date picker reopens on it; it starts at the current day.
     */
    private Calendar c = Calendar.getInstance();
    private ServiceConnection connection = null;

    /**
     * Static, so every caller of plays shares one player.
     */
    public static MediaPlayer mMediaPlayer;  //铃声
    /**
     * Reused on each save; saveAlarm clears it first, so it always carries exactly one request.
     */
    private List<RequestSaveAlarmModel> list = new ArrayList<>();
    /**
     * Folder that bFolder must find or create before the ringtone picker opens.
     */
    private String strAlarmFolder = "/sdcard/music/alarms";


    @OptionsItem(R.id.warn_modify)
    void changeWarn() {
        // Reverses every lock set in initViews, making the inputs editable and showing the arrows
        // and the save button.
        mCont.setEnabled(true);
        mDateLy.setClickable(true);
        mTimeLy.setClickable(true);
        mRingLy.setClickable(true);
        mRemark.setEnabled(true);
        mDateIv.setVisibility(View.VISIBLE);
        mTimeIv.setVisibility(View.VISIBLE);
        mRingIv.setVisibility(View.VISIBLE);
        mSave.setVisibility(View.VISIBLE);

    }

    //选择 日期类别
    @Click(R.id.warn_details_date_ly)
    void mDateClick() {
        // The chooser offers two rows: every day sets repeat type "0", while custom opens a date
        // picker whose callback sets "1".
        View dialog_date = LayoutInflater.from(mActivity).inflate(R.layout.item_date_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.create();
        builder.setView(dialog_date);
        final Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout layoutEveryday = (LinearLayout) dialog_date.findViewById(R.id.alarm_dialog_leveryday);
        LinearLayout layoutCustom = (LinearLayout) dialog_date.findViewById(R.id.alarm_dialog_lcustom);
        layoutEveryday.setOnClickListener(v -> {
            mDate.setText(R.string.warn_custom_everyday);
            mRepeatType = "0";
            dialog.dismiss();
        });
        layoutCustom.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, day) -> {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);
                // The picker month is zero-based, so it is passed plus one; March arrives as month
                // 2 and is passed as 3. The new calendar replaces c, so the three set calls above
                // matter only until this line.
                c = CalendarUtils.createNewCalendar(year, month + 1, day);
                mDate.setText(CalendarUtils.toBirthdayString(getActivity(), c));
                mDates = CalendarUtils.toDateStr(c);
                myDate = CalendarUtils.toyyyyMMddString(c);
                mRepeatType = "1";
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            // The chooser closes at once while the date picker stays open; its result arrives
            // later in the callback.
            dialog.dismiss();
        });
    }

    //选择 时间段
    @Click(R.id.warn_details_time_ly)
    void mTimeClick() {
        // This local calendar shadows the field c, so picking a time leaves the chosen date
        // untouched, and only hour and minute are set on it.
        final Calendar c = Calendar.getInstance();
        // A time can be picked only when the date label holds text.
        if (mDate.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.warn_text_data, Toast.LENGTH_SHORT).show();
        } else {
            Calendar calendar = Calendar.getInstance();
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), (view, hour, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                mTimes = CalendarUtils.toTimeString(c);
                myTime = CalendarUtils.toHHmmString(c);
                mTime.setText(mTimes);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            timePickerDialog.show();
        }
    }

    //铃声选择
    @Click(R.id.warn_deteils_ring_ly)
    void mRingClick() {
        // The system ringtone picker opens only when the alarm folder exists or could be created;
        // otherwise the tap does nothing.
        if (bFolder(strAlarmFolder)) {
            Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);      //调用闹钟
            String nRingTitle = getString(R.string.warn_text_title);
            i.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, nRingTitle);
            startActivityForResult(i, Ringtone);
        }
    }

    @Click(R.id.warn_details_save)
    void mSaveClick() {
        // Checks run in the order content, date, time; the first empty field shows its own message
        // and nothing is saved.
        if (mCont.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.warn_text_content, Toast.LENGTH_SHORT).show();
        } else if (mDate.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.warn_text_data, Toast.LENGTH_SHORT).show();
        } else if (mTime.getText().toString().equals("")) {
            Toast.makeText(getActivity(), R.string.warn_text_time, Toast.LENGTH_SHORT).show();
        } else {
            saveAlarm();
            // The saved message appears as soon as the request is handed to the presenter, before
            // any result comes back.
            Toast.makeText(getActivity(), R.string.warn_text_time_save, Toast.LENGTH_SHORT).show();
        }
    }

    //字段初始化
    @AfterViews
    void initViews() {
        // The screen opens read-only; changeWarn unlocks these same views.
        mCont.setEnabled(false);
        mDateLy.setClickable(false);
        mTimeLy.setClickable(false);
        mRingLy.setClickable(false);
        mRemark.setEnabled(false);
        mDateIv.setVisibility(View.GONE);
        mTimeIv.setVisibility(View.GONE);
        mRingIv.setVisibility(View.GONE);
        mSave.setVisibility(View.GONE);

        almId = alarmModel.getAlmId();
        almCls = alarmModel.getAlmCls();
        almIndex = alarmModel.getAlmIndex();
        almMemo = alarmModel.getAlmMemo();
        almContent = alarmModel.getAlmContent();
        mRepeatType = alarmModel.getAlmStep();
        ringId = alarmModel.getRingId();
        mTimes = alarmModel.getAlmTime();
        // The stored time is parsed and reformatted, so myTime holds the upload form even if the
        // user never picks a time.
        Calendar c = CalendarUtils.HHmmCalendar(alarmModel.getAlmTime());
        myTime = CalendarUtils.toHHmmString(c); //显示上报格式
        // Only the specific-date mode carries a date; for any other step, mDates and myDate stay
        // unset here.
        if ("1".equals(mRepeatType)) {
            Calendar calendar = CalendarUtils.yyyyMMddToCalendar(alarmModel.getAlmDate());
            mDates = CalendarUtils.toDateStr(calendar);
            myDate = alarmModel.getAlmDate();
        }

        mCont.setText(alarmModel.getAlmContent());
        // An empty step or any value other than "1" shows the every-day label, matching the branch
        // above.
        if (TextUtils.isEmpty(alarmModel.getAlmStep()) || !alarmModel.getAlmStep().equals("1")) {
            mDate.setText(R.string.warn_custom_everyday);
        } else {
            Calendar calendar = CalendarUtils.yyyyMMddToCalendar(alarmModel.getAlmDate());
            mDate.setText(CalendarUtils.toBirthdayString(getActivity(), calendar));
        }
        mTime.setText(alarmModel.getAlmTime());
        mRing.setText(alarmModel.getRingId());
        mRemark.setText(alarmModel.getAlmMemo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause undoes these two calls in the same order.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    /**
     * 保存自定义模式闹钟设置
     */
    public void saveAlarm() {
        list.clear();
        almContent = mCont.getText().toString();
        almMemo = mRemark.getText().toString();
        // Integer.valueOf throws NumberFormatException for a non-numeric index. The round trip
        // normalises the value, so index "07" becomes id 7 and almIndex "7".
        id = Integer.valueOf(alarmModel.getAlmIndex());
        almIndex = String.valueOf(id);

        // Releases the binding from an earlier save first, so only one connection is held at a
        // time.
        if (connection != null) {
            mActivity.unbindService(connection);
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                binder = (WarnService.MyBinder) iBinder;
                // Scheduling runs only once the service connects, asynchronously after saveAlarm
                // returns; a repeat type other than "1" or "0" schedules nothing.
                switch (mRepeatType) {
                    case "1":
                        // 具体年月日闹铃设置
                        binder.setSingleAlarm(getContext(), mTimes, mDates, id);
                        break;
                    case "0":
                        // 每一天某一时间段闹铃设置
                        binder.setEveryCustom(getContext(), mTimes, id);
                        break;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        Intent intent = new Intent(getActivity(), WarnService.class);
        // BIND_AUTO_CREATE starts WarnService if it is not already running.
        getActivity().bindService(intent, connection, mActivity.BIND_AUTO_CREATE);
        RequestSaveAlarmModel requestSaveAlarmModel = new RequestSaveAlarmModel(almId, almCls, mRepeatType,
                myDate, myTime, almMemo, almContent, ringId, autoDelay, delayTime, almIndex);
        list.add(requestSaveAlarmModel);
        mPresenter.saveAlarm(list);
        // Two preference files are both keyed by the id string, for example "7": one maps it to
        // the repeat type, the other to the medication content. commit writes each one
        // synchronously.
        SharedPreferences dataBase = getActivity().getSharedPreferences("AlarmPreferences", mActivity.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = dataBase.edit();
        mEditor.putString(String.valueOf(id), mRepeatType);   //保存用来区分每天|具体时间
        mEditor.commit();
        SharedPreferences nameBase = getActivity().getSharedPreferences("AlarmPreferencesContent", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor naemEditor = nameBase.edit();
        naemEditor.putString(String.valueOf(id), almContent);   //用药内容
        naemEditor.commit();
    }

    @Override
    public void returnSuccess(Object result) {
        // 保存闹钟设置，结束当前Activity
        mActivity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last connection made by saveAlarm when the fragment goes away.
        if (connection != null) {
            mActivity.unbindService(connection);
        }
    }

    /***
     * 判断指定文件夹是否存在，如果不存在指定的文件夹，创建指定的文件夹
     * @param strFolder
     * @return true or false
     */
    private boolean bFolder(String strFolder) {
        // Returns true when the folder already exists or mkdirs succeeds, and false only when
        // creation fails.
        boolean btmp = false;
        File f = new File(strFolder);
        if (!f.exists()) {
            if (f.mkdirs()) {
                btmp = true;
            }
        } else {
            btmp = true;
        }
        return btmp;
    }

    //重写onActivityResult()来返回用户选择的响铃
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Every result is handled the same way regardless of requestCode and resultCode; if
            // reading it throws, the exception is ignored and the label below shows the previous
            // ringId.
            pickedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            RingtoneManager manager = new RingtoneManager(getActivity());
            manager.setType(RingtoneManager.TYPE_ALARM);
            Cursor cursor = manager.getCursor();
            // The loop stops at the row whose uri matches the picked one and takes its title.
            while (cursor != null && cursor.moveToNext()) {
                if (pickedUri != null && pickedUri.equals(manager.getRingtoneUri(cursor.getPosition()))) {
                    ringId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    break;
                }
            }
            // 保存选中的铃声
            if (pickedUri != null) {
                // The picked uri also becomes the system default alarm sound, which plays later
                // reads back through getDefaultUri.
                RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_ALARM, pickedUri);
            }
        } catch (Exception e) {
        }
        mRing.setText(ringId);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //用来试听闹钟铃声功能
    public static void plays(Context context) {
        // The player is created once and then kept in the static field.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        //设置声音文件
        try {
            mMediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
        // Playback starts only when the alarm stream volume is above zero, and it then loops.
        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mMediaPlayer.setLooping(true);
            try {
                mMediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer.start();
        }
    }
}
