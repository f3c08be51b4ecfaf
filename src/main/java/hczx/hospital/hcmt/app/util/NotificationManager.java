/*
 * Rebuilds the reminder alarms in the background from the list passed as the first execute
 * argument. It first cancels the previous run's alarms, which use request codes 0 up to the count
 * stored through PrefUtils. It then saves the new list size and schedules one RTC_WAKEUP broadcast
 * to AutoReceiver for each entry that has an alarm offset and a future trigger time, using the
 * list index as the request code.
 */
package hczx.hospital.hcmt.app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.internal.$Gson$Preconditions;

import hczx.hospital.hcmt.app.data.models.MyCalendarModel;
import hczx.hospital.hcmt.app.remote.AutoReceiver;

import java.util.Calendar;
import java.util.List;

public class NotificationManager extends AsyncTask<List<MyCalendarModel.TimeInfo>, Integer, String> {

    private Context mContext;

    public NotificationManager(@NonNull Context context) {
        mContext = $Gson$Preconditions.checkNotNull(context);
    }

    @SafeVarargs
    @Override
    protected final String doInBackground(List<MyCalendarModel.TimeInfo>... params) {
        // 取消之前设置的所有提醒
        int oldData = PrefUtils.loadNotificationSize(mContext);
        // Cancel matches only when the action, target class and request code equal those used when
        // scheduling; extras are ignored in that match, so a bare intent is enough here.
        for (int i = 0; i < oldData; i++) {
            Intent intent = new Intent(mContext, AutoReceiver.class);
            intent.setAction("hczx.hospital.doctor.ACTION_NOTIFY");
            PendingIntent sender = PendingIntent.getBroadcast(mContext, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            am.cancel(sender);
        }

        // The full size is saved, including entries skipped below, so the next run cancels every
        // index that may have been used.
        PrefUtils.saveNotificationSize(mContext, params[0].size());
        List<MyCalendarModel.TimeInfo> list = params[0];
        for (int i = 0; i < list.size(); i++) {
            MyCalendarModel.TimeInfo timeInfo = list.get(i);
            String almTime = timeInfo.getAlmTime();
            if (TextUtils.isEmpty(almTime)) continue;

            Calendar cal = CalendarUtils.createNewCalendar(Long.valueOf(timeInfo.getTime()));

            Intent intent = new Intent(mContext, AutoReceiver.class);
            intent.setAction("hczx.hospital.doctor.ACTION_NOTIFY");
            intent.putExtra("reminders", mContext.getString(timeInfo.getScheduleTripType().getRemindersTitleRes()));
            intent.putExtra("content", CalendarUtils.toyyyyMMDDHHmmDateString(mContext, cal) + " " + list.get(i).getContent());
            PendingIntent sender = PendingIntent.getBroadcast(mContext, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 提前 almTime 分钟提醒
            cal.add(Calendar.MINUTE, -Integer.valueOf(timeInfo.getAlmTime()));
            AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            long currentTime = cal.getTimeInMillis();
            if (currentTime < System.currentTimeMillis()) continue;
            am.set(AlarmManager.RTC_WAKEUP, currentTime, sender);
        }
        return null;
    }

}
