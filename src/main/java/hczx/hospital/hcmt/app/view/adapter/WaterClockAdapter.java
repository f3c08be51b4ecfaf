/*
 * Lists alarms with their time and an image chosen by their openCls code, and toggles an alarm
 * when its row is tapped. A tap sends the change to the presenter and also acts on the system
 * directly. Closing cancels the AlarmManager broadcast for that alarm id. Opening binds
 * WarnService and has its binder schedule a daily alarm at the row's time. The alarms list belongs
 * to the caller and is read again at every bind and tap.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.remote.AutoReceiver;
import hczx.hospital.hcmt.app.view.warnservice.WarnService;
import hczx.hospital.hcmt.app.view.waterwarn.WaterWarnContract;

import java.util.List;

public class WaterClockAdapter extends RecyclerView.Adapter<WaterClockAdapter.MyViewHolder> {


    /**
     * The caller's list itself, not a copy; getItemCount and every bind read its current contents.
     */
    List<AlarmModel> alarms;
    Context context;
    private LayoutInflater inflater;
    WaterWarnContract.Presenter mPresenter;
    private AlarmManager waterAlarmManager;

    private ServiceConnection connection = null;
    private WarnService.MyBinder binder;


    public WaterClockAdapter(Context c, List<AlarmModel> alarm,WaterWarnContract.Presenter Presenter) {
        this.context = c;
        this.alarms = alarm;
        mPresenter=Presenter;
        inflater = LayoutInflater.from(context);

        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_water_clock, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mTvWater.setText(alarms.get(position).getAlmTime());
        // openCls "0" picks on_3_1 and, in the tap handler, the closing branch; any other value
        // picks off_3_1 and the opening branch.
        if (alarms.get(position).getOpenCls().equals("0")) {
            holder.mIvWater.setImageResource(R.drawable.on_3_1);
        } else {
            holder.mIvWater.setImageResource(R.drawable.off_3_1);
        }
        holder.mTvWater.setText(alarms.get(position).getAlmTime());
        // The listener reads alarms.get(position) when the row is tapped, not when it is bound, so
        // it acts on whatever entry sits at that index by then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.mFlage("1");
                if (alarms.get(position).getOpenCls().equals("0")) {
                    mPresenter.closeAlm(alarms.get(position).getAlmId());
                    waterAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(context, AutoReceiver.class);
                    intent.setAction("hczx.hospital.doctor.ACTION_NOTIFY");
                    // AlarmManager.cancel removes only an alarm whose PendingIntent matches this
                    // one, so the request code (the alarm id parsed as an int) and the intent's
                    // action and target must equal those used when the alarm was set. A
                    // non-numeric id makes Integer.valueOf throw.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Integer.valueOf(alarms.get(position).getAlmId()), intent, 0);
                    waterAlarmManager.cancel(pendingIntent);
                } else {
                    mPresenter.openAlm(alarms.get(position).getAlmId());
                    restartAlarm(alarms.get(position).getAlmTime(),alarms.get(position).getAlmId());
                }
                // Redraws every row; each image follows openCls in alarms, which this adapter
                // itself does not change.
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return alarms.size();
    }


    /**
     * 绑定提醒服务，并重新设置每日提醒
     */

    public void restartAlarm(final String time, final String id) {
        // Each call makes a new connection and replaces the field; time and id are captured for
        // the callback.
        connection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds only when WarnService's onBind returns its MyBinder.
                binder = (WarnService.MyBinder) service;
                try {
                    // Scheduling happens here, after the bind completes, so the daily alarm is not
                    // yet set when restartAlarm returns.
                    binder.setEverydayAlarm(WaterClockAdapter.this.context, time, Integer.valueOf(id));
                } finally {
                    // Unbinding in finally ends the binding once scheduling is done, even if the
                    // id parse or setEverydayAlarm throws.
                    WaterClockAdapter.this.context.unbindService(this);
                }
            }
        };

        Intent intent = new Intent(context, WarnService.class);
        // BIND_AUTO_CREATE starts the service if it is not running, and onServiceConnected runs
        // later on the main thread.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvWater;
        TextView mTvWater;

        public MyViewHolder(View itemView) {
            super(itemView);

            mIvWater = (ImageView) itemView.findViewById(R.id.item_water_iv);
            mTvWater = (TextView) itemView.findViewById(R.id.item_water_tv);
        }
    }


}
