/*
 * Handles a fired reminder alarm by reading the alarm id from the intent, looking up its saved
 * text and opening the custom warning screen with that text. It then checks the alarm's stored
 * repeat type. When that type is "0", it arms the same alarm again through AlarmManager for the
 * same minute one day later, so a daily reminder keeps itself going one firing at a time.
 */
package hczx.hospital.hcmt.app.view.warnservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import hczx.hospital.hcmt.app.view.customwarn.CustomWarnActivity_;

import java.util.Calendar;

public class RingReceiver extends BroadcastReceiver
{
    /**
     * One day in milliseconds, 86,400,000, which still fits in an int.
     */
    private static final int ONE_DAY_TIME = 24* 60* 60* 1000;
    public static final String ID_FLAG = "flag";
    /**
     * Static, so the count is shared by every receiver instance and lasts only as long as the
     * process.
     */
    public static int num = 0;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The id arrives as a string extra. If it is absent or not numeric, parseInt throws and
        // nothing below runs.
        int alarmId = Integer.parseInt(intent.getStringExtra(ID_FLAG));
        SharedPreferences dataBase = context.getSharedPreferences("AlarmPreferencesContent", Context.MODE_PRIVATE);
        // Text is keyed by the id as a string, and an unknown id yields an empty message.
        String mContent = dataBase.getString(String.valueOf(alarmId),"");

        Intent mIntent = new Intent(context, CustomWarnActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putInt("prompt", 1);
        bundle.putString("mContent", mContent);
        bundle.putString("index", String.valueOf(alarmId));
        mIntent.putExtras(bundle);

        // 从广播中启动Activity需要新建task
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);

        num++;

        SharedPreferences configDataBase = context.getSharedPreferences("AlarmPreferences", Context.MODE_PRIVATE);
        String mRepeatType = configDataBase.getString(String.valueOf(alarmId),"");
        // An empty or any other repeat type leaves the alarm as a one-shot.
        switch (mRepeatType)
        {
            case "0":
                setRepeatAlarm(context , alarmId, ONE_DAY_TIME);
                break;
        }

    }


    /**
     * 设置按时间循环提醒
     */
    private void setRepeatAlarm(Context mContext , int id, int gapTime)
    {
        // Computes the next firing from the current minute rather than the scheduled one. For
        // example, an alarm delivered a few seconds late at 08:00:12 is re-armed for 08:00:00 the
        // next day.
        long mTimeInfo;

        Calendar c = Calendar.getInstance();

        // 获取当前年月日时分，秒置0
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), 0);

        mTimeInfo = c.getTimeInMillis() + gapTime;

        int currentWeekOfDay = c.get(Calendar.DAY_OF_WEEK);

        Intent i = new Intent(mContext, RingReceiver.class);
        i.putExtra(ID_FLAG, Integer.toString(id));
        // The request code is the id the alarm was first set with, so closing or deleting it cancels
        // this one too. FLAG_UPDATE_CURRENT reuses any PendingIntent with that code.
        PendingIntent pi = PendingIntent.getBroadcast(mContext, id, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager mAlarmManger = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        // 在4.4版本之后提供了一个新的API来执行精确定时
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAlarmManger.setExact(AlarmManager.RTC_WAKEUP, mTimeInfo, pi);
        } else {
            mAlarmManger.set(AlarmManager.RTC_WAKEUP, mTimeInfo, pi);
        }
    }
}
