package hczx.hospital.hcmt.app.view.pedometer;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import hczx.hospital.hcmt.app.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts today's steps from the step-counter sensor and keeps the count in the "basepedo"
 * database. The sensor reports a running total, so each event adds its rise over the previous
 * event; the first event after start only sets that base. A message with what 0 is answered with
 * what 1 carrying today's count under "step".
 */
public class StepService extends Service implements SensorEventListener {

    private String today;
    private int step;
    private float lastTotal = -1;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0 && msg.replyTo != null) {
            Message reply = Message.obtain(null, 1);
            Bundle data = new Bundle();
            data.putInt("step", step);
            reply.setData(data);
            try {
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                LogUtils.e("StepService : reply failed.", e);
            }
        }
        return true;
    }));

    @Override
    public void onCreate() {
        super.onCreate();
        DbUtils.createDb(this, "basepedo");
        loadToday();
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private static String date() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Starts the count of the current day from what is stored for it.
     */
    private void loadToday() {
        today = date();
        StepData stored = DbUtils.getStepData(today);
        step = stored == null ? 0 : Integer.parseInt(stored.getStep());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float total = event.values[0];
        if (!today.equals(date())) {
            loadToday();
        }
        // A lower total means the counter restarted (a reboot): it only becomes the new base.
        if (lastTotal >= 0 && total > lastTotal) {
            step += (int) (total - lastTotal);
            DbUtils.save(new StepData(today, String.valueOf(step)));
        }
        lastTotal = total;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        super.onDestroy();
    }
}
