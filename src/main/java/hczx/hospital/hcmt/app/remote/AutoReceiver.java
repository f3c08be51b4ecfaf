/*
 * Posts a reminder notification when a broadcast with the action
 * hczx.hospital.doctor.ACTION_NOTIFY arrives. onReceive reads the reminder text from the
 * "WaterContent" preferences, using the "flag" extra as the key. It shows a notification that
 * opens SplashActivity_ and writes the "content" extra as a true flag through PrefUtils. A wake
 * lock is held around this work.
 */
package hczx.hospital.hcmt.app.remote;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.util.PrefUtils;
import hczx.hospital.hcmt.app.view.splash.SplashActivity_;

import java.util.Random;

public class AutoReceiver extends BroadcastReceiver {

    public static final String ID_FLAG = "flag";

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs before the action check, so the flag extra must hold a decimal integer string
        // even for broadcasts that are not handled below.
        int alarmId = Integer.parseInt(intent.getStringExtra(ID_FLAG));
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, so the reminder is
        // visible on an idle device.
        PowerManager.WakeLock mWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "Tag");
        mWakeLock.acquire();
        // 检查是否为指定Action
        if (intent.getAction().equals("hczx.hospital.doctor.ACTION_NOTIFY")) {
            String contentText = intent.getStringExtra("content");

            // notification text stored under the alarm id
            SharedPreferences nameBase = context.getSharedPreferences("WaterContent", Context.MODE_PRIVATE);
            String mContent = nameBase.getString(String.valueOf(alarmId), "");

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    new Intent(context, SplashActivity_.class),
                    0);
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setTicker(context.getResources().getString(R.string.notification_reminder_message))
                    .setContentTitle(context.getString(R.string.notification_reminder_title))
                    .setContentText(mContent)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            // The content extra serves as the preference key set to true, and it is written only
            // when the action matches.
            PrefUtils.writeBoolean(context, contentText, true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A random id means a new reminder normally adds a notification rather than replacing
            // the previous one.
            notificationManager.notify(new Random().nextInt(), notification);

        }
        // This runs on both the matching and non-matching paths, so a normal return never leaves
        // the lock held.
        mWakeLock.release();
    }
}
