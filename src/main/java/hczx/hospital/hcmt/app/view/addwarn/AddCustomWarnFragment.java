/*
 * Lets the user compose one alarm (content, remark, repeat mode, date, time and ring) and saves it
 * both through WarnService and through the presenter. The date and time pickers fill string fields
 * that saveAlarm reads later, so a date must be chosen before a time, and content, date and time
 * must all be set before saving. On save, the fragment binds WarnService and, once connected,
 * passes a single or daily alarm to its binder under a random id. It also sends a
 * RequestSaveAlarmModel to the presenter and stores the repeat type and content in two
 * SharedPreferences files keyed by that id. A ring picked in the system picker becomes the default
 * alarm ringtone, which the static plays method sounds.
 */
package hczx.hospital.hcmt.app.view.addwarn;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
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
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_add_custom)
public class AddCustomWarnFragment extends BaseFragment implements AddCustomWarnContract.View{

    /**
     * Request code for the ringtone picker; onActivityResult does not check it.
     */
    private static final int Ringtone=0;
    @ViewById(R.id.warn_cont)
    EditText mCont;
    @ViewById(R.id.warn_date)
    TextView mDate;
    @ViewById(R.id.warn_time)
    TextView mTime;
    @ViewById(R.id.warn_remark)
    EditText mRemark;
    /**
     * Display and request forms of the chosen time and date: mTimes and mDates go to the
     * WarnService binder, while myDate and myTime go into the request model.
     */
    private String mTimes;
    private String mDates;
    private Calendar c = Calendar.getInstance();
    private String myDate;
    private String myTime;
    private String ringId;
    @ViewById(R.id.warn_ring)
    TextView mRing;
    /**
     * "0" means every day and "1" means one chosen date; saveAlarm switches on it once the service
     * connects.
     */
    private String mRepeatType;
    private WarnService.MyBinder binder;
    /**
     * Random alarm id shared by the binder call, the request's almIndex and both preference keys.
     */
    private int id;
    private String almCls;
    private ServiceConnection connection=null;
    /**
     * Cleared at the start of every save, so the presenter always receives exactly one request.
     */
    private List<RequestSaveAlarmModel> list=new ArrayList<>();
    /**
     * almId, autoDelay and delayTime are never assigned in this class, so each request carries
     * null for them.
     */
    private String almId=null;
    private String autoDelay=null;
    private String delayTime=null;
    AddCustomWarnContract.Presenter mPresenter;
    /**
     * Static, so one player is shared across all instances and calls to plays.
     */
    public static MediaPlayer mMediaPlayer;
    @Click(R.id.warn_date)
    void mDateClick(){
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_date_dialog,null);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mActivity);
        builder.create();
        builder.setView(view);
        Dialog dialog = builder.show();
        //使点击外部退出
        dialog.setCanceledOnTouchOutside(true);
        // Two choices: every day, which leaves mDates and myDate unchanged, or a specific date
        // picked in a DatePickerDialog.
        LinearLayout layoutEveryday = (LinearLayout) view.findViewById(R.id.alarm_dialog_leveryday);
        LinearLayout layoutCustom = (LinearLayout) view.findViewById(R.id.alarm_dialog_lcustom);
        layoutEveryday.setOnClickListener(v -> {
            mDate.setText(R.string.warn_custom_everyday);
            mRepeatType="0";

            dialog.dismiss();
        });
        layoutCustom.setOnClickListener(v -> {
            // The picker opens on the last chosen date, because the field c carries over between
            // uses.
            final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view1, year, month, dayOfMonth) -> {
                mRepeatType="1";
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The picker's month is zero-based, so month + 1 is passed; for example, a March
                // pick arrives as 2 and is passed as 3. The new calendar replaces c, so the set
                // calls above have no lasting effect.
                c=CalendarUtils.createNewCalendar(year, (month + 1), dayOfMonth);
                mDate.setText(CalendarUtils.toBirthdayString(getActivity(), c));
                mDates=CalendarUtils.toDateStr(c);
                myDate= CalendarUtils.toyyyyMMddString(c);
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
            dialog.dismiss();
        });
    }

    @Click(R.id.warn_time)
    void mTimeClick(){
        // A local calendar that shadows the field c; the date in the field is not touched when the
        // time is chosen.
        Calendar c = Calendar.getInstance();
        // A date is required first, because the label being non-empty shows that a repeat type has
        // been set.
        if(mDate.getText().toString().equals("")){
            Toast.makeText(getActivity(),R.string.warn_text_data,Toast.LENGTH_SHORT).show();
        }else {
            Calendar mCalendar = Calendar.getInstance();
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), (view, hourOfDay, minute) -> {
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                mTimes = CalendarUtils.toTimeString(c);
                myTime=CalendarUtils.toHHmmString(c);
                mTime.setText(mTimes);
            }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), false);
            timePickerDialog.show();
        }
    }

    @Click(R.id.warn_ring)
    void mRingClick(){
        String strAlarmFolder = "/sdcard/music/alarms";
        // The picker opens only if the folder exists or could be created; otherwise the tap does
        // nothing.
        if (bFolder(strAlarmFolder)) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.warn_text_title));

            startActivityForResult(intent, Ringtone);
        }
    }

    @Click(R.id.warn_save)
    void mSave(){
        // Checks content, then date, then time, and shows a toast for the first one that is empty.
        // The success toast appears as soon as saveAlarm returns, before the presenter reports any
        // result.
        if(mCont.getText().toString().equals("")){
            Toast.makeText(getActivity(),R.string.warn_text_content,Toast.LENGTH_SHORT).show();
        }else if(mDate.getText().toString().equals("")){
            Toast.makeText(getActivity(),R.string.warn_text_data,Toast.LENGTH_SHORT).show();
        }else if(mTime.getText().toString().equals("")){
            Toast.makeText(getActivity(),R.string.warn_text_time,Toast.LENGTH_SHORT).show();
        }else {
            saveAlarm();
            Toast.makeText(getActivity(),R.string.warn_text_time_save,Toast.LENGTH_SHORT).show();
        }
    }

    @AfterViews
    void initViews() {
        almCls="0";

    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is set only through setPresenter, so that call must happen before the
        // fragment resumes.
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
    public void setPresenter(AddCustomWarnContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    /**
     * Returns true if the folder already exists or mkdirs created it, and false if creation
     * failed.
     */
    private boolean bFolder(String strFolder) {
        boolean btmp = false;
        File f = new File(strFolder);
        if (!f.exists()) {
            if (f.mkdirs()) {
                btmp = true;
            } else;
        } else
            btmp = true;
        return btmp;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri pickedUri=null;

        try {
            pickedUri = (Uri)data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            //获取资源地址

            RingtoneManager manager=new RingtoneManager(getActivity());
            manager.setType(RingtoneManager.TYPE_ALARM);
            Cursor c=manager.getCursor();
            // The scan stops at the row whose uri matches the picked one, and ringId takes its title.
            while(c!=null&&c.moveToNext()){
                // If no row matches, or the URI is null, ringId keeps its earlier value, and the
                // label below shows it unchanged.
                if(pickedUri != null && pickedUri.equals(manager.getRingtoneUri(c.getPosition()))){
                    ringId= c.getString(c.getColumnIndex("title"));
                    break;
                }
            }
            if(pickedUri != null){
                // Setting the system default alarm ringtone is what makes plays, which reads the
                // default alarm URI, sound the chosen ring.
                RingtoneManager.setActualDefaultRingtoneUri(getActivity(),RingtoneManager.TYPE_ALARM, pickedUri);
            }
        } catch (Exception e) {


        }
        mRing.setText(ringId);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void plays(Context context){

        if (mMediaPlayer == null)
            mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(context,RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Plays only when the alarm stream volume is above zero, and loops until it is stopped
        // elsewhere.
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

    public void saveAlarm(){
        list.clear();
        String almContent=mCont.getText().toString();
        String almMemo=mRemark.getText().toString();
        // Math.random() is in [0,1), so id falls between 100000 and 999999; for example, 0.5 gives
        // (4.5 + 1) * 100000 = 550000.
        id=(int)(((Math.random()*9)+1)*100000);
        final String  almIndex=String.valueOf(id);
        // Replaced on each save after the previous connection is unbound. onDestroy unbinds the
        // most recent connection.
        if (connection!=null) {
            // Unbinds the connection from an earlier save before replacing it, so at most one
            // binding is held at a time.
            getActivity().unbindService(connection);
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (WarnService.MyBinder) service;
                // Runs only after the bind completes asynchronously, so it reads mTimes, mDates
                // and mRepeatType as they are at that moment, not as they were at save.
                switch (mRepeatType){
                    case "1":
                        binder.setSingleAlarm(getContext(),mTimes,mDates,id);
                        break;
                    case "0":
                        binder.setEveryCustom(getContext(),mTimes,id);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent = new Intent(getActivity(), WarnService.class);
        getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);


        RequestSaveAlarmModel requestSaveAlarmModel=new RequestSaveAlarmModel(almId,almCls,mRepeatType,myDate,myTime,
               almMemo,almContent,ringId,autoDelay,delayTime,almIndex);
        list.add(requestSaveAlarmModel);
        // The presenter's answer comes back through returnSuccess, which closes the screen.
        mPresenter.saveAlarm(list);
        SharedPreferences dataBase = getActivity().getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = dataBase.edit();
        // commit writes synchronously; both files use the same id key, so the repeat type and
        // content of one alarm can be looked up together.
        mEditor.putString(String.valueOf(id), mRepeatType);
        mEditor.commit();
        SharedPreferences nameBase = getActivity().getSharedPreferences("AlarmPreferencesContent", Context.MODE_PRIVATE);
        SharedPreferences.Editor naemEditor= nameBase.edit();
        naemEditor.putString(String.valueOf(id),almContent);
        naemEditor.commit();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connection!=null) {
            // Releases the last binding made by saveAlarm, if any.
            mActivity.unbindService(connection);
        }
    }

    @Override
    public void returnSuccess(Object o) {
        mActivity.finish();
    }

}
