/*
 * Shows a pull-to-refresh content list and a four-column grid of alarms, with two buttons that
 * switch every listed alarm on or off at once. On each resume the fragment asks its presenter for
 * alarm page 1. The reply comes back through getAlarms, which stores the alarms and page number,
 * sets the button states and rebuilds the grid adapter. The open and close buttons set the
 * presenter's flag to "1", send the whole id list to the server, and each success callback reloads
 * page 1, so the grid is rebuilt while the content list adapter is not refreshed. Opening also
 * binds WarnService and hands it the alarms; closing cancels each alarm's pending broadcast in
 * AlarmManager.
 */
package hczx.hospital.hcmt.app.view.waterwarn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.AlarmModel;
import hczx.hospital.hcmt.app.data.models.AlarmsModel;
import hczx.hospital.hcmt.app.data.models.request.RequestSwitchModel;
import hczx.hospital.hcmt.app.remote.AutoReceiver;
import hczx.hospital.hcmt.app.view.adapter.WaterClockAdapter;
import hczx.hospital.hcmt.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.hcmt.app.view.common.recyclerview.SimpleDividerDecoration;
import hczx.hospital.hcmt.app.view.warndetails.WarnDetailsActivity_;
import hczx.hospital.hcmt.app.view.warnservice.WarnService;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_water_warn)
public class WaterWarnFragment extends BaseFragment implements WaterWarnContract.View,
        PullRefreshRecyclerView.LoadingListener {
    @ViewById(R.id.water_sliding)
    WrappingSlidingDrawer mSlidingDrawer;
    @ViewById(R.id.water_handle_iv)
    ImageView mHandleIv;
    @ViewById(R.id.water_recycle)
    PullRefreshRecyclerView mWaterRecycle;
    @ViewById(R.id.water_recycle_clock)
    RecyclerView mClockRecycle;
    @ViewById(R.id.water_close)
    TextView mClose;
    @ViewById(R.id.water_open)
    TextView mOpen;
    @ViewById(R.id.water_details)
    TextView mDetails;
    WaterWarnContract.Presenter mPresenter;
    WaterClockAdapter waterClockAdapter;
    /**
     * Latest alarms from getAlarms; null until the first response, and both button handlers return
     * early while it is null.
     */
    private List<AlarmModel> alarms;
    private ServiceConnection connection = null;
    private WarnService.MyBinder binder;
    /**
     * Reused request list of alarm ids, cleared at the start of each button click so it holds only
     * the current alarms.
     */
    private List<RequestSwitchModel> list = new ArrayList<>();
    /**
     * Read by the service connection callback; only "1" makes it pass the alarms to the service.
     */
    private String type;
    /**
     * Page number of the last response, which onLoadMore adds one to.
     */
    private int page;
    /**
     * Set to "1" once onResume has requested alarms and back to "0" in onPause, so each resume
     * sends one request.
     */
    private String label="0";

    public static WaterWarnFragment newInstance() {
        return WaterWarnFragment_.builder().build();
    }

    @AfterViews
    void initViews() {
        mWaterRecycle.setPullRefreshEnabled(true);
        mWaterRecycle.setLoadingMoreEnabled(true);
        mWaterRecycle.setLoadingListener(this);
        mWaterRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        //添加Item分割线
        mWaterRecycle.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // The presenter's content adapter must exist before any alarm response arrives, because
        // the presenter's success handler writes into it.
        mWaterRecycle.setAdapter(mPresenter.getAdapter());
        mSlidingDrawer.animateOpen();
        init();

    }

    @Click(R.id.water_close)
    void mCloseClick() {
        // This check also guarantees waterClockAdapter exists, because getAlarms sets alarms and
        // the adapter in the same call.
        if (alarms == null) {
            return;
        }
        list.clear();
        // Flag "1" keeps the page-1 reload that follows the server reply from refilling the
        // content list adapter.
        mPresenter.mFlage("1");
        mOpen.setBackgroundResource(R.drawable.button_1_1);
        mClose.setBackgroundResource(R.drawable.button_3_1);
        mOpen.setClickable(true);
        mClose.setClickable(false);

        // cancel only removes an alarm whose PendingIntent matches this request code (almId as an
        // int), action and receiver class; a non-numeric almId makes Integer.valueOf throw
        // NumberFormatException.
        for (int i = 0; i < alarms.size(); i++) {
            RequestSwitchModel requestAlarmsModel = new RequestSwitchModel(alarms.get(i).getAlmId());
            list.add(requestAlarmsModel);
            ((AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(mActivity,
                    Integer.valueOf(alarms.get(i).getAlmId()), new Intent(mActivity, AutoReceiver.class).setAction("hczx.hospital.doctor.ACTION_NOTIFY"), 0));
        }
        mPresenter.oneCloseAlm(list);
        waterClockAdapter.notifyDataSetChanged();
    }

    @Click(R.id.water_open)
    void mOpenClick() {
        if (alarms == null) {
            return;
        }
        list.clear();
        mPresenter.mFlage("1");
        mClose.setBackgroundResource(R.drawable.button_1_1);
        mOpen.setBackgroundResource(R.drawable.button_3_1);
        // type must be set before binding, because onServiceConnected reads it to decide whether
        // to pass alarms to the service.
        type = "1";
        saveAlarm();
        mOpen.setClickable(false);
        mClose.setClickable(true);


        for (int i = 0; i < alarms.size(); i++) {
            RequestSwitchModel requestAlarmsModel = new RequestSwitchModel(alarms.get(i).getAlmId());
            list.add(requestAlarmsModel);

        }
        mPresenter.oneOpenAlm(list);

        waterClockAdapter.notifyDataSetChanged();
    }

    //绑定提醒服务，把闹钟数据交给服务
    public void saveAlarm() {
        // Unbinding the earlier connection first keeps repeated clicks from leaving several
        // bindings to the service.
        if (connection != null) {
            getActivity().unbindService(connection);
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (WarnService.MyBinder) service;
                // Runs when the bind completes, so it uses whatever alarms and type hold at that
                // moment, not at click time.
                switch (type) {
                    case "1":
                        binder.waterWarn(getContext(), alarms);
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
    }

    @Click(R.id.water_details)
    void mDetailsClick() {
        WarnDetailsActivity_.intent(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() must come before getAlarms, since it creates the repository that getAlarms
        // calls.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // Flag "0" lets the alarm response refill the content list.
        mPresenter.mFlage("0");
        if (label.equals("0")) {
            // Arguments are almCls, bigGrpCls, midGrpCls and page. Every resume asks for page "1"
            // again, so the list is refreshed rather than extended.
            mPresenter.getAlarms("1", "60", "60", "1");
            label="1";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        label="0";
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding left by the last saveAlarm call.
        if (connection != null) {
            mActivity.unbindService(connection);
        }
    }

    /**
     * 加载更多时，请求下一页提醒数据
     */
    @Override
    public void onLoadMore() {
        mPresenter.mFlage("0");
        // Example: after a response with page "2", this asks for page "3"; flag "0" makes the
        // presenter append those items to the content list.
        mPresenter.getAlarms("1", "60", "60", String.valueOf(page + 1));
    }

    @Override
    public void setPresenter(WaterWarnContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /*
         初始化控件
          */
    private void init() {

        mSlidingDrawer.setOnDrawerScrollListener(new SlidingDrawer.OnDrawerScrollListener() {
            @Override
            public void onScrollStarted() {

            }

            @Override
            public void onScrollEnded() {

            }
        });

        mSlidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {


                // The handle icon switches between two images as the drawer opens and closes.
                mHandleIv.setImageResource(R.drawable.shouqi_1);
            }
        });

        mSlidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                mHandleIv.setImageResource(R.drawable.zhankai_1);


            }
        });


    }

    /**********************************Callback***********************************/
    @Override
    public void updateViewComplete(boolean canLoadMore) {
        mWaterRecycle.reset();
        // canLoadMore is false when the last response had no content items, which stops further
        // load-more requests.
        mWaterRecycle.setNoMore(!canLoadMore);
    }

    @Override
    public void openAlmSuccess(Object object) {
        // Every switch success reloads page 1 so the grid and buttons show the server's new state.
        mPresenter.getAlarms("1", "60", "60", "1");
    }

    @Override
    public void closeAlmSuccess(Object object) {
        mPresenter.getAlarms("1", "60", "60", "1");

    }

    @Override
    public void oneOpenAlmSuccess(Object object) {
        mPresenter.getAlarms("1", "60", "60", "1");
    }

    @Override
    public void oneCloseAlmSuccess(Object object) {
        mPresenter.getAlarms("1", "60", "60", "1");

    }

    @Override
    public void getAlarms(AlarmsModel alarmsModel) {
        // Integer.valueOf throws NumberFormatException if the page string is not numeric.
        page = Integer.valueOf(alarmsModel.getPage());
        alarms = alarmsModel.getAlarms();
        // The first alarm whose openCls is "0" makes Open unclickable and Close clickable and ends
        // the loop; only if none is "0" do the buttons end the other way round. Example:
        // ["1","0","1"] stops at the second entry with Close clickable. An empty list leaves the
        // buttons as they were.
        for (int i = 0; i < alarms.size(); i++) {
            if (!alarms.get(i).getOpenCls().equals("0")) {
                mOpen.setBackgroundResource(R.drawable.button_1_1);
                mClose.setBackgroundResource(R.drawable.button_3_1);
                mOpen.setClickable(true);
                mClose.setClickable(false);
            } else {
                mClose.setBackgroundResource(R.drawable.button_1_1);
                mOpen.setBackgroundResource(R.drawable.button_3_1);
                mOpen.setClickable(false);
                mClose.setClickable(true);
                break;
            }
        }

        // A new adapter is built for every response, so the grid always shows the latest alarms.
        waterClockAdapter = new WaterClockAdapter(mActivity, alarms, mPresenter);
        mClockRecycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, true));
        // This replaces the linear manager set just before, so the grid lays out in four columns.
        mClockRecycle.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mClockRecycle.setAdapter(waterClockAdapter);


    }
}
