/*
 * Shows a list of water-reminder alarms as RecyclerView rows and lets the user edit one in a
 * dialog. Binding fills each row from its AlarmModel: the time, a bell icon chosen by openCls, the
 * content plus a fixed suffix string, the memo, and an image picked by time of day. Tapping a row
 * opens a dialog prefilled from that alarm, where two toggle areas set a "0"/"1" flag and an edit
 * box holds the content. Save sends a one-item RequestSaveAlarmModel list to the presenter's
 * saveAlarm. It then calls closeAlm or openAlm depending on the flag, and on the close path also
 * cancels the matching AlarmManager broadcast.
 */
package hczx.hospital.hcmt.app.view.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSaveAlarmModel;
import hczx.hospital.hcmt.app.remote.AutoReceiver;
import hczx.hospital.hcmt.app.util.CalendarUtils;
import hczx.hospital.hcmt.app.view.warndetails.WarnDetailsContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WaterDetailsAdapter extends RecyclerView.Adapter<WaterDetailsAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and every bind or click read whatever the
     * caller's list holds at that moment.
     */
    List<AlarmModel> alarms;
    List<RequestSaveAlarmModel> list = new ArrayList<>();
    Context context;
    private LayoutInflater inflater;
    WarnDetailsContract.Presenter mPresenter;
    /**
     * Obtained from the context only when a save takes the close path; it is null until then.
     */
    AlarmManager waterAlarmManager;

    public WaterDetailsAdapter(Context context, List<AlarmModel> alarms, WarnDetailsContract.Presenter mPresenter) {
        this.context = context;
        this.alarms = alarms;
        this.mPresenter = mPresenter;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_water_details, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The time is parsed and reformatted only to get a numeric form for choosing the image
        // below; Integer.valueOf throws NumberFormatException if that string is not all digits.
        Calendar calendar = CalendarUtils.HHmmCalendar(alarms.get(position).getAlmTime());
        String time = CalendarUtils.toHHmmString(calendar);
        // The row shows the raw almTime, not the reformatted string.
        holder.mTime.setText(alarms.get(position).getAlmTime());
        // The empty check guards against null; any openCls other than "1", including null, shows
        // bell_1_1.
        if (!TextUtils.isEmpty(alarms.get(position).getOpenCls())&&alarms.get(position).getOpenCls().equals("1")) {
            holder.mSwitch.setImageResource(R.drawable.bell_2_1);
        } else {
            holder.mSwitch.setImageResource(R.drawable.bell_1_1);
        }
        // String concatenation turns a null content into the text "null" before the suffix.
        holder.mCont.setText(alarms.get(position).getAlmContent()+context.getString(R.string.alarmclock_text_water));
        // time is the HHmm string read as a number, e.g. "07:15" becomes 715, which falls in
        // 631..830 and shows two_1. The bounds put each value from 0 to 2400 in exactly
        // one range; 0 (midnight) shows one_1.
        if (Integer.valueOf(time) >= 0 && Integer.valueOf(time) < 631) {
            holder.mRemarkIv.setImageResource(R.drawable.one_1);
        }
        if (630 < Integer.valueOf(time) && Integer.valueOf(time) < 831) {
            holder.mRemarkIv.setImageResource(R.drawable.two_1);
        }
        if (830 < Integer.valueOf(time) && Integer.valueOf(time) < 1101) {
            holder.mRemarkIv.setImageResource(R.drawable.three_1);
        }
        if (1100 < Integer.valueOf(time) && Integer.valueOf(time) < 1251) {
            holder.mRemarkIv.setImageResource(R.drawable.four_1_1);
        }
        if (1250 < Integer.valueOf(time) && Integer.valueOf(time) < 1501) {
            holder.mRemarkIv.setImageResource(R.drawable.five_1_1);
        }
        if (1500 < Integer.valueOf(time) && Integer.valueOf(time) < 1731) {
            holder.mRemarkIv.setImageResource(R.drawable.six_1);
        }
        if (1730 < Integer.valueOf(time) && Integer.valueOf(time) < 2401) {
            holder.mRemarkIv.setImageResource(R.drawable.seven_1);
        }
        holder.mRemark.setText(alarms.get(position).getAlmMemo());
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           // The flag lives in this listener instance, so it carries over between taps on the same
           // bound row. Each tap resets it from openCls before the dialog's toggles can change it.
           String flage="0";
           private String almId;
           private String myTime,mRepeatType,myDate;
           private String almMemo;
           private String almContent;
           private String ringId;
           private String autoDelay;
           private String delayTime;
           private String almIndex;
           private String almCls;
           @Override
           public void onClick(View v) {
               // These values are read at click time, so they reflect the alarm at the captured
               // position when the dialog opens, not when the row was bound.
               almId = alarms.get(position).getAlmId();
               almMemo = alarms.get(position).getAlmMemo();
               almIndex = alarms.get(position).getAlmIndex();
               Calendar calendar = CalendarUtils.HHmmCalendar(alarms.get(position).getAlmTime());
               myTime = CalendarUtils.toHHmmString(calendar);
               myDate = alarms.get(position).getAlmDate();

               LayoutInflater inflater = LayoutInflater.from(context);
               View view = inflater.inflate(R.layout.item_water_details_dialog, null);
               AlertDialog.Builder builder = new AlertDialog.Builder(context);
               builder.create();
               builder.setView(view);
               // The AlertDialog returned by show is kept so the cancel and save handlers can
               // dismiss it.
               final AlertDialog dialog = builder.show();
               dialog.setCanceledOnTouchOutside(true);

               LinearLayout mCloseLy;
               LinearLayout mOpenLy;
               LinearLayout mCancel;
               LinearLayout mSave;
               TextView mTime;
               TextView mOpenTv, mCloseTv, mRing;
               EditText mWater;
               ImageView mOpenIv, mCloseIv;
               mTime = (TextView) view.findViewById(R.id.item_details_time);
               mCloseLy = (LinearLayout) view.findViewById(R.id.item_details_close_ly);
               mCloseIv = (ImageView) view.findViewById(R.id.item_details_close_iv);
               mCloseTv = (TextView) view.findViewById(R.id.item_details_close_tv);
               mOpenLy = (LinearLayout) view.findViewById(R.id.item_details_open_ly);
               mOpenIv = (ImageView) view.findViewById(R.id.item_details_open_iv);
               mOpenTv = (TextView) view.findViewById(R.id.item_detailas_open_tv);
               mWater = (EditText) view.findViewById(R.id.item_details_water);
               mRing = (TextView) view.findViewById(R.id.item_details_ring);
               mCancel = (LinearLayout) view.findViewById(R.id.item_details_cancel);
               mSave = (LinearLayout) view.findViewById(R.id.item_details_save);
               mTime.setText(alarms.get(position).getAlmTime());
               // The constant-first equals is null-safe. An alarm whose openCls is "1" starts the
               // dialog with the flag at "1", the state that Save treats as close.
               if ("1".equals(alarms.get(position).getOpenCls())) {
                   flage = "1";
                   mCloseLy.setClickable(false);
                   mOpenLy.setClickable(true);
                   mCloseIv.setImageResource(R.drawable.on_2_1);
                   mOpenIv.setImageResource(R.drawable.off_2_1);
                   mCloseTv.setTextColor(Color.parseColor("#ffffff"));
                   mOpenTv.setTextColor(Color.parseColor("#2f8dbc"));
               } else {
                   flage = "0";
                   mCloseLy.setClickable(true);
                   mOpenLy.setClickable(false);
                   mCloseIv.setImageResource(R.drawable.off_1_1);
                   mOpenIv.setImageResource(R.drawable.on_1_1);
                   mCloseTv.setTextColor(Color.parseColor("#2f8dbc"));
                   mOpenTv.setTextColor(Color.parseColor("#ffffff"));
               }
               // Tapping the close side sets the flag to "1" and makes only the other side
               // clickable, so a second tap on the same side does nothing.
               mCloseLy.setOnClickListener(v1 -> {
                   flage = "1";
                   mCloseLy.setClickable(false);
                   mOpenLy.setClickable(true);
                   mCloseIv.setImageResource(R.drawable.on_2_1);
                   mOpenIv.setImageResource(R.drawable.off_2_1);
                   mCloseTv.setTextColor(Color.parseColor("#ffffff"));
                   mOpenTv.setTextColor(Color.parseColor("#2f8dbc"));
               });
               // This mirrors the close handler: the flag becomes "0" and the clickable side swaps
               // back.
               mOpenLy.setOnClickListener(v12 -> {
                   flage = "0";
                   mCloseLy.setClickable(true);
                   mOpenLy.setClickable(false);
                   mCloseIv.setImageResource(R.drawable.off_1_1);
                   mOpenIv.setImageResource(R.drawable.on_1_1);
                   mCloseTv.setTextColor(Color.parseColor("#2f8dbc"));
                   mOpenTv.setTextColor(Color.parseColor("#ffffff"));
               });
               // The edit box is prefilled with the current content; Save reads it back, trimmed.
               mWater.setText(alarms.get(position).getAlmContent());
               mCancel.setOnClickListener(v13 -> {
                  dialog.dismiss();
               });
               // Save always sends the request to saveAlarm first, then applies the open or close
               // state, then dismisses the dialog.
               mSave.setOnClickListener(v14 -> {
                   //现在在执行保存按钮
                   almContent = mWater.getText().toString().trim();
                   ringId = mRing.getText().toString().trim();
                   // Repeat type and class are fixed at "1" on every save. autoDelay and delayTime
                   // are not assigned in this listener, so they go into the request as null.
                   mRepeatType ="1";
                   almCls ="1";
                   RequestSaveAlarmModel requestSaveAlarmModel = new RequestSaveAlarmModel(almId,almCls,mRepeatType,myDate,myTime,almMemo,almContent,ringId,autoDelay,delayTime,almIndex);
                    // list is replaced with a fresh one on each save, so saveAlarm gets only this
                    // request.
                    list = new ArrayList<>();
                    list.add(requestSaveAlarmModel);
                    mPresenter.saveAlarm(list);
                   // Comparing the flag with equals is null-free here, because the flag is always
                   // set to "0" or "1" before Save can run.
                   if (flage.equals("1")){//关闭
                       mPresenter.closeAlm(alarms.get(position).getAlmId());

                       waterAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                       // cancel only matches a PendingIntent with the same component, action and
                       // request code, so these must agree with how the alarm was scheduled.
                       Intent intent = new Intent(context, AutoReceiver.class);
                       intent.setAction("hczx.hospital.doctor.ACTION_NOTIFY");
                       // The alarm id is used as the request code, so each alarm has its own
                       // broadcast; a non-numeric id throws NumberFormatException here, after
                       // closeAlm has already been called.
                       PendingIntent pending = PendingIntent.getBroadcast(context, Integer.valueOf(alarms.get(position).getAlmId()), intent, 0);
                       waterAlarmManager.cancel(pending);
                   }else {
                       // The open path only notifies the presenter; no AlarmManager alarm is
                       // scheduled in this adapter.
                       mPresenter.openAlm(alarms.get(position).getAlmId());

                   }
                   dialog.dismiss();
               });
           }
       });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size, so callers must call a notify method
        // after changing it.
        return alarms.size();
    }

    /**
     * Looks up each row's views once per inflated row, so rebinding only sets their contents.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mTime;
        ImageView mSwitch;
        TextView mCont;
        ImageView mRemarkIv;
        TextView mRemark;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTime = (TextView) itemView.findViewById(R.id.item_details_time);
            mSwitch = (ImageView) itemView.findViewById(R.id.item_details_switch);
            mCont = (TextView) itemView.findViewById(R.id.item_details_cont);
            mRemarkIv = (ImageView) itemView.findViewById(R.id.item_details_iv);
            mRemark = (TextView) itemView.findViewById(R.id.item_details_remark);
        }
    }
}
