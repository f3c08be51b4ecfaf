/*
 * Arms reminder alarms through AlarmManager for clients bound to this service. Each binder method
 * parses an "hour:minute" time, plus a "year-month-day" date for single alarms, and builds the
 * calendar time with seconds at zero. If that moment is already past, it pushes the time one day
 * ahead, then schedules an exact wake-up on API 19 and later. Alarms built by getCustomIntent go
 * to RingReceiver, which can re-arm itself daily, and those built by getIntent go to AutoReceiver
 * with a fixed action. The request code is the position or alarm id, so arming the same id again
 * replaces the earlier alarm.
 */
package hczx.hospital.hcmt.app.view.warnservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.remote.AutoReceiver;

import java.util.Calendar;
import java.util.List;

public class WarnService extends Service {

    private final static int CONFIG_ONE = 0;
    private final static int CONFIG_TWO = 1;
    private final static int ONE_DAY_TIME = 24* 60* 60* 1000;

    private MyBinder myBinder = new MyBinder();
    /**
     * Static and reassigned from the caller's context on every scheduling call.
     */
    private static AlarmManager alarmManager;

    /**
     * Every bind returns the same binder, so all clients share its parse fields.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Each call overwrites the parse fields below, and they hold nothing needed between calls.
     */
    public static class MyBinder extends Binder {
        private int mYear;
        private int mMonth;
        private int mData;
        private int mHour;
        private int mMinute;
        private String[] mDataSplit;
        private String[] mTimeSplit;

        /**
         * Schedules one reminder delivered to RingReceiver. The date string's month is one-based,
         * hence the minus one, so a month part of "3" becomes Calendar index 2. Malformed input
         * throws from split indexing or parseInt before any alarm is set.
         */
        public void setSingleAlarm(Context context,String mTime , String date , int position)
        {
            mDataSplit = date.split("-");
            mTimeSplit = mTime.split(":");

            mYear = Integer.parseInt(mDataSplit[0]);
            mMonth = Integer.parseInt(mDataSplit[1]);
            mData = Integer.parseInt(mDataSplit[2]);
            mHour = Integer.parseInt(mTimeSplit[0]);
            mMinute = Integer.parseInt(mTimeSplit[1]);

            long mTimeInfo;
            //Calendar对象取得系统时间
            Calendar c = Calendar.getInstance();
            c.set(mYear, mMonth - 1, mData, mHour, mMinute, 0);

            mTimeInfo = c.getTimeInMillis();

            //设置闹钟，时间已过则推迟一天
            if(mTimeInfo <= System.currentTimeMillis())
            {
                // Only one day is added, which moves a time earlier today to the same time
                // tomorrow.
                mTimeInfo = mTimeInfo + ONE_DAY_TIME;
            }
            alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, mTimeInfo, getCustomIntent(CONFIG_ONE,context,position,0));
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, mTimeInfo, getCustomIntent(CONFIG_ONE,context,position,0));
            }
        }

        /**
         * Arms the next occurrence of the given time, today or tomorrow, for RingReceiver. Whether
         * it repeats after that depends on RingReceiver finding repeat type "0" for this position.
         */
        public void setEveryCustom(Context context,String mTime, int position)
        {
            mTimeSplit = mTime.split(":");

            mHour = Integer.parseInt(mTimeSplit[0]);
            mMinute = Integer.parseInt(mTimeSplit[1]);

            long mTimeInfo;
            //Calendar对象取得系统时间
            Calendar c = Calendar.getInstance();
            // Takes year, month and day from now and replaces only hour and minute. For "07:30"
            // run at 09:00, the time is already past, so the alarm lands at 07:30 tomorrow.
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH), mHour, mMinute, 0);

            mTimeInfo = c.getTimeInMillis();

            //设置闹钟，时间已过则推迟一天
            if(mTimeInfo <= System.currentTimeMillis())
            {
                mTimeInfo = mTimeInfo + ONE_DAY_TIME;
            }
            alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, mTimeInfo, getCustomIntent(CONFIG_ONE,context,position,0));
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, mTimeInfo, getCustomIntent(CONFIG_ONE,context,position,0));
            }
        }

        /**
         * Uses the same time computation as setEveryCustom, but the alarm goes to AutoReceiver
         * through getIntent.
         */
        public void setEverydayAlarm(Context context,String mTime, int position)
        {
            mTimeSplit = mTime.split(":");

            mHour = Integer.parseInt(mTimeSplit[0]);
            mMinute = Integer.parseInt(mTimeSplit[1]);

            long mTimeInfo;
            //Calendar对象取得系统时间
            Calendar c = Calendar.getInstance();
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH), mHour, mMinute, 0);

            mTimeInfo = c.getTimeInMillis();

            //设置闹钟，时间已过则推迟一天
            if(mTimeInfo <= System.currentTimeMillis())
            {
                mTimeInfo = mTimeInfo + ONE_DAY_TIME;
            }
            alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, mTimeInfo, getIntent(CONFIG_ONE,context,position,0));
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, mTimeInfo, getIntent(CONFIG_ONE,context,position,0));
            }
        }

        /**
         * For each model, saves its memo under its id in "WaterContent" and arms its time for
         * AutoReceiver, using the id as request code. An empty list does nothing.
         */
        public void waterWarn(Context context, List<AlarmModel> list){
            for (int i = 0; i < list.size(); i++){
                SharedPreferences dataBase = context.getSharedPreferences("WaterContent", Context.MODE_PRIVATE);
                SharedPreferences.Editor mEditor = dataBase.edit();
                mEditor.putString(list.get(i).getAlmId(),list.get(i).getAlmMemo());
                // commit writes synchronously, so the memo is stored before its alarm is armed.
                mEditor.commit();

                mTimeSplit = list.get(i).getAlmTime().split(":");

                mHour = Integer.parseInt(mTimeSplit[0]);
                mMinute = Integer.parseInt(mTimeSplit[1]);

                long mTimeInfo;
                //Calendar对象取得系统时间
                Calendar c = Calendar.getInstance();
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH), mHour, mMinute, 0);

                mTimeInfo = c.getTimeInMillis();

                //设置闹钟，时间已过则推迟一天
                if(mTimeInfo <= System.currentTimeMillis())
                {
                    mTimeInfo = mTimeInfo + ONE_DAY_TIME;
                }
                alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The id must be numeric, because Integer.valueOf throws otherwise and leaves
                    // the earlier items in the list already armed.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, mTimeInfo, getIntent(CONFIG_ONE,context,Integer.valueOf(list.get(i).getAlmId()),0));
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, mTimeInfo, getIntent(CONFIG_ONE,context,Integer.valueOf(list.get(i).getAlmId()),0));
                }
            }
        }

        /**
         * 封装一个根据类型获取的PendingIntent对象的方法
         */
        private PendingIntent getIntent(int config,Context context, int position, int clock) {
            // Targets AutoReceiver with a fixed action and passes the position as the "flag"
            // string extra. An unrecognised config returns null.
            PendingIntent mIntent = null;

            Intent i = new Intent(context, AutoReceiver.class);
            i.setAction("hczx.hospital.doctor.ACTION_NOTIFY");
            i.putExtra("flag", Integer.toString(position));

            switch (config)
            {
                case CONFIG_ONE:
                    // FLAG_CANCEL_CURRENT cancels any existing PendingIntent matching this code
                    // and intent, so an earlier alarm for the same position no longer fires.
                    mIntent = PendingIntent.getBroadcast(context, position + clock, i, PendingIntent.FLAG_CANCEL_CURRENT);
                    break;
                case CONFIG_TWO:
                    // FLAG_UPDATE_CURRENT keeps the existing PendingIntent and only replaces its
                    // extras.
                    mIntent = PendingIntent.getBroadcast(context, position + clock, i, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
            }
            return mIntent;
        }

        /**
         * Same as getIntent, but it targets RingReceiver under the extra key RingReceiver reads
         * and sets no action.
         */
        private PendingIntent getCustomIntent(int config,Context context, int position, int clock) {
            PendingIntent mIntent = null;

            Intent i = new Intent(context, RingReceiver.class);
            i.putExtra(RingReceiver.ID_FLAG,Integer.toString(position));

            switch (config)
            {
                case CONFIG_ONE:
                    // RingReceiver re-arms a daily alarm under this same code (clock is always 0
                    // here), so one cancel stops it.
                    mIntent = PendingIntent.getBroadcast(context, position + clock, i, PendingIntent.FLAG_CANCEL_CURRENT);
                    break;
                case CONFIG_TWO:
                    mIntent = PendingIntent.getBroadcast(context, position + clock, i, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
            }
            return mIntent;
        }

    }

    /**
     * Asks the system to start a fresh instance while this one is being destroyed.
     */
    @Override
    public void onDestroy() {
        Intent service = new Intent(this, WarnService.class);
        // 重新启动本服务
        startService(service);
        super.onDestroy();
    }
}
