/*
 * Shows the live step count and walked distance by polling a StepService through Messengers.
 * Binding sends a first request (what 0) carrying a reply Messenger. The service answers with what
 * 1 and a "step" value, which is displayed and then schedules what 2 after TIME_INTERVAL. What 2
 * sends the next request, so the loop runs until onDestroy clears the messenger and the pending
 * ticks.
 */
package hczx.hospital.hcmt.app.view.pedometer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.view.stephistory.StepHistoryActivity_;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_pedometer)
@OptionsMenu(R.menu.menu_step)
public class PedometerFragment extends BaseFragment implements PedometerContract.View, Handler.Callback {

  PedometerContract.Presenter mPresenter;

  @ViewById(R.id.pedometer_tv)
  TextView mStep;

  @ViewById (R.id.pedometer_num_tv)
  TextView mNum;

  private double m;
  private double km;

  /**
   * Delay in milliseconds between one step reply and the next request to the service.
   */
  private long TIME_INTERVAL = 500;

  private int step;
  private Handler delayHandler;

  private Messenger messenger;
  /**
   * Replies from the service come back through this Messenger into handleMessage, the same
   * callback that handles the delayHandler ticks.
   */
  private Messenger mGetReplyMessenger = new Messenger(new Handler(this));

  @AfterViews
  void initViews() {
    setupService();
    delayHandler = new Handler(this);

    DbUtils.createDb(mActivity, "basepedo");
  }

  @OptionsItem(R.id.pedometer_step)
  void stepHistory() {
    StepHistoryActivity_.intent(this).start();
  }

  @Override
  public void onResume() {
    super.onResume();
    mPresenter.start();
  }

  @Override
  public void onPause() {
    super.onPause();
    mPresenter.stop();
  }

  @Override
  public void setPresenter(PedometerContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        if (mStep != null && !TextUtils.isEmpty(String.valueOf(msg.getData().getInt("step")))) {
          step = msg.getData().getInt("step");
          mStep.setText(String.valueOf(step));

          // A step count of 0, which is also what getInt returns when the key is absent, leaves
          // the distance text unchanged.
          if (step > 0) {
            m = step * 0.75;        //每步*0.75米
            km = m / 1000;
            // Distance is kept to two decimals with a US locale so the formatted text uses '.' and
            // parses back with Double.valueOf; for example 2000 steps gives 1500 m, then 1.5 km,
            // formatted "1.50" and shown as "1.5".
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            double distanceKm = Double.valueOf(df.format(km));
            if (mNum != null && !TextUtils.isEmpty(String.valueOf(distanceKm))) {
              mNum.setText(String.valueOf(distanceKm));
            }
          }

        }
        // The next poll is scheduled only while the service connection is held; onDestroy sets
        // messenger to null, so a reply arriving after that ends the loop.
        if (messenger != null) {
          delayHandler.sendEmptyMessageDelayed(2, TIME_INTERVAL);
        }
        break;

      case 2:
        try {
          Message msg1 = Message.obtain(null, 0);
          msg1.replyTo = mGetReplyMessenger;
          messenger.send(msg1);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
        break;
    }
    return false;
  }

  private void setupService() {
    Intent intent = new Intent(mActivity, StepService.class);
    mActivity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    // The service is both bound and started, so it keeps running after this fragment unbinds in
    // onDestroy.
    mActivity.startService(intent);
  }

  ServiceConnection conn = new ServiceConnection() {
    /**
     * 在建立起于Service的连接时会调用该方法，目前Android是通过IBind机制实现与服务的连接。
     *
     * @param name    实际所连接到的Service组件名称
     * @param service 服务的通信信道的IBind，可以通过Service访问对应服务
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        // Wraps the service's binder, and the request sent right after it starts the polling loop.
        messenger = new Messenger(service);
        Message msg = Message.obtain(null, 0);
        msg.replyTo = mGetReplyMessenger;
        messenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
  };

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The order matters: the messenger is cleared first so that no late reply can schedule a new
    // tick, any pending tick is then removed, and the service is unbound last.
    messenger = null;
    delayHandler.removeMessages(2);
    mActivity.unbindService(conn);
  }

}
