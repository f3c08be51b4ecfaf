/*
 * Shows user-defined alarms from AlarmModel entries and lets each row switch its alarm on or off.
 * onBindViewHolder passes the alarm to the holder and attaches a long-click handler. The holder
 * fills in the time, the content, and either the date or an everyday label, then sets the toggle
 * from the open flag. Switching the toggle first notifies the presenter held in
 * CustomWarnFragment's static field. It then either cancels the system alarm aimed at RingReceiver
 * or binds WarnService to schedule the alarm. The alarm index serves as the PendingIntent request
 * code, so a cancel matches only a broadcast made with that same number.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.view.customwarn.CustomWarnContract;
import hczx.hospital.hcmt.app.view.customwarn.CustomWarnFragment;
import hczx.hospital.hcmt.app.view.warnservice.RingReceiver;
import hczx.hospital.hcmt.app.view.warnservice.WarnService;

import java.util.Calendar;

/**
 * 功能描述：
 * 1.自定义闹钟适配器
 */

public class CustomWarnAdapter extends BaseRecyclerViewAdapter<CustomWarnAdapter.CustomWarnHolder, AlarmModel> {

    private LayoutInflater inflater;   //初始化它用来加载布局
    /**
     * Uses the long-click listener type declared by TraceListAdapter, not a type from this
     * adapter.
     */
    private TraceListAdapter.OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;

    //提供用来构造的Context
    Context context;

    public CustomWarnAdapter(Context context) {
        super(context);
        // The constructor's context is kept here as well as in the base class; onCreateViewHolder
        // inflates through this inflater rather than through the parent's context.
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CustomWarnAdapter.CustomWarnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_warn_custom, parent, false);
        return new CustomWarnHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(TraceListAdapter.OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(final CustomWarnHolder holder, int position) {
        AlarmModel alarmModel = mDatas.get(position);
        //设置item监听
        holder.bindData(mContext.get(), alarmModel, view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, alarmModel);
            }
        });

        // Without a long-click listener the long press is left unconsumed, so the item's click
        // listener also fires when the finger lifts.
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClick(v, position);
                return true;
            }
            return false;
        });
    }

    static class CustomWarnHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView mTime;
        private TextView mName;
        private TextView mDate;
        private ToggleButton mTogg;

        private AlarmManager customAlarmManager;
        private ServiceConnection connection = null;
        private WarnService.MyBinder binder;
        private String date;
        private String time;
        private String repeat;
        private int id;

        CustomWarnContract.Presenter mPresenter;

        CustomWarnHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTime = (TextView) itemView.findViewById(R.id.item_warn_time);
            mName = (TextView) itemView.findViewById(R.id.item_warn_name);
            mDate = (TextView) itemView.findViewById(R.id.item_warn_data);
            mTogg = (ToggleButton) itemView.findViewById(R.id.item_warn_toggbtn);
            // Reads the fragment's static presenter once, when the row view is created; a holder
            // made before that field is set keeps null.
            mPresenter = CustomWarnFragment.mPresenter;
        }

        void bindData(Context con, AlarmModel alarmModel, View.OnClickListener onClickListener) {
            itemView.invalidate();
            time = alarmModel.getAlmTime();
            // The stored date is parsed and re-formatted by CalendarUtils; setSingleAlarm later
            // receives this formatted string, not the raw value.
            Calendar calendar = CalendarUtils.yyyyMMddToCalendar(alarmModel.getAlmDate());
            date = CalendarUtils.toDateStr(calendar);
            // Integer.valueOf throws NumberFormatException if the index is not a decimal integer,
            // which aborts the whole bind.
            id = Integer.valueOf(alarmModel.getAlmIndex());
            repeat = alarmModel.getAlmStep();

            if (mTime != null) {
                mTime.setText(alarmModel.getAlmTime());
            }
            if (mName != null) {
                mName.setText(alarmModel.getAlmContent());
            }

            //根据提醒方式来显示日期
            if (alarmModel.getAlmStep().equals("1")) {
                if (mDate != null)
                    mDate.setText(date);
            } else {
                if (mDate != null)
                    mDate.setText(con.getString(R.string.warn_custom_everyday));
            }

            //复用的视图上仍挂着上一条数据的监听，先移除再设置状态
            mTogg.setOnCheckedChangeListener(null);
            // openCls equal to "1" shows the toggle off; null, empty or any other value shows it
            // on. For example, openCls "0" gives checked.
            if (TextUtils.isEmpty(alarmModel.getOpenCls()) || !alarmModel.getOpenCls().equals("1")) {
                mTogg.setChecked(true);
            } else {
                mTogg.setChecked(false);
            }
            // Because setChecked above ran with no listener attached, only a user switch reaches
            // the presenter and the alarm service.
            mTogg.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    mPresenter.closeAlarm(alarmModel.getAlmId());
                    customAlarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(con, RingReceiver.class);
                    // Rebuilds a broadcast intent to RingReceiver with the alarm index as request
                    // code and no flags, then cancels any alarm registered under it.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(con, id, intent, 0);
                    customAlarmManager.cancel(pendingIntent);
                } else {
                    mPresenter.openAlarm(alarmModel.getAlmId());
                    // Each switch-on creates a new connection and stores it in the field. The
                    // callback unbinds itself right after scheduling, so the binding lasts for one
                    // call only.
                    connection = new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            //获取服务对象
                            binder = (WarnService.MyBinder) service;
                            //按重复方式设置提醒
                            switch (repeat) {
                                // repeat, time, date and id are holder fields read when the
                                // service connects, so they hold the values of the latest bindData
                                // on this holder. A repeat value other than "1" or "0" schedules
                                // nothing.
                                case "1":
                                    binder.setSingleAlarm(con, time, date, id);
                                    break;
                                case "0":
                                    binder.setEveryCustom(con, time, id);
                                    break;
                            }
                            con.unbindService(this);
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {

                        }
                    };
                    Intent intent = new Intent(con, WarnService.class);
                    con.bindService(intent, connection, Context.BIND_AUTO_CREATE);

                }
            });

            // Set last, replacing any click listener left from the row's earlier binding.
            itemView.setOnClickListener(onClickListener);
        }
    }

}
